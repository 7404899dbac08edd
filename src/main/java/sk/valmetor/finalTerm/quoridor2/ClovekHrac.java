package sk.valmetor.finalTerm.quoridor2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Turtle;
import sk.valmetor.jpaz2.theater.Stage;

public class ClovekHrac extends HraciaDoska {
	public static final String NAME = "Player";

	public ClovekHrac(Stage quoridor) {
		super(quoridor);
	}

	public void bocnyPanelObrazky() {
		Turtle maliar = new Turtle();
		maliar.setPane(getSkoreCerveneLista());
		maliar.setShape(new ImageShape("images", "redPlayer.png"));
		maliar.setPosition(160, 50);
		maliar.stamp();
		maliar.setPane(getSkoreModreLista());
		maliar.setShape(new ImageShape("images", "bluePlayer.png"));
		maliar.setPosition(160, 50);
		maliar.stamp();
		getSkoreModreLista().remove(maliar);
	}

	@Override
	public void oblecKorytnacky() {
		super.add(getHracModry());
		super.add(getHracCerveny());
		getHracModry().setShape(new ImageShape("images", "bluePlayer.png"));
		getHracCerveny().setShape(new ImageShape("images", "redPlayer.png"));
		getHracModry().penUp();
		getHracCerveny().penUp();
		prekresliHracov();

	}

	
	/**
	 * Ukonci tah hraca, skontroluje ci vyhrer hru, vypise skore do tabulky rekordov.
	 *  
	 */
	@Override
	public void ukonciTah() {
		// The turn flips first, so the branches below start the clock of the player about to move.
		setCervenyTah(!isCervenyTah());

		if (!isKoniecHry()) {
			if (isCervenyTah()) {
				getCasModry().stop();
				getCasCerveny().start();
				setSucetSkoremodr(Stopky.getTrvanie() + getSucetSkoremodr());
				getSkoreModreLista().vypis(Long.toString(getSucetSkoremodr()));
			}
			if (!isCervenyTah()) {

				getCasCerveny().stop();
				getCasModry().start();
				setSucetSkorecerv(Stopky.getTrvanie() + getSucetSkorecerv());
				getSkoreCerveneLista().vypis(Long.toString(getSucetSkorecerv()));
			}
		}

		overVyhru();

		if (isKoniecHry()) {
			getCasModry().stop();
			getCasCerveny().stop();
			Stopky.setTrvanie(0); 
		}
		odstranStenuZoZasobnika();
		prekresliHracov();

		// Move hints are hidden off-board; they are recomputed only while the game continues.
		for (Turtle b : getMozneTahyKreslici()) {
			this.add(b);
			b.setPosition(-100, -100);
			b.setVisible(false);
		}

		if (!isKoniecHry()) {
			VypoctoveMetody.vypocitajMozneTahy();
			HraciaDoska.vykresliMozneTahy();
		}
		this.bocnyPanelObrazky();

		if (isKoniecHry()) {
			long vyhercoveSkore = 0;
			// A red position above 72 selects the red sum as the winner's score.
			if (getCervenyPozicia() > 72)
				vyhercoveSkore = getSucetSkorecerv();
			else
				vyhercoveSkore = getSucetSkoremodr();

			String zadanaHodnota = JOptionPane.showInputDialog(null,
					((getCervenyPozicia() > 72) ? "Červený vyhral!" : "Modrý vyhral!") + "\r\n" + "Napíš meno");
			// zruseny dialog vrati null
			if (zadanaHodnota == null) {
				zadanaHodnota = "anonym";
			}

			// vytriedenie mena

			String menoBezMedzier = zadanaHodnota.replaceAll("\\s+", "_");
			String meno = "anonym";

			if (menoBezMedzier.length() > 20) {
				// A name longer than 20 characters keeps its first 19, e.g. 25 characters become
				// 19.
				meno = menoBezMedzier.substring(0, 19);// dlhe meno sa skrati

			}
			if (menoBezMedzier.length() <= 20) { // kratke meno sa pouzije cele
				meno = menoBezMedzier;
			}

			// A four-digit suffix from 1000 to 9999 is appended, e.g. "Jan_Novak" becomes
			// "Jan_Novak4821"; the dialog below shows the name without it.
			String menoSPriponou = meno + Integer.toString(1000 + (int) (Math.random() * 9000)); // nahodne cislo pre roznost

			File file = new File("/data/tabulka.txt");
			file.getParentFile().mkdirs();
			// Opened in append mode, so earlier records stay; if the file cannot be opened, the
			// stack trace is printed and the player is told this score is not written.
			try (PrintWriter pw = new PrintWriter(new FileOutputStream(file, true))) {
				pw.append(menoSPriponou + " " + vyhercoveSkore + "\r\n");

			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null, "Skóre sa nepodarilo zapísať do štatistiky.");
				return;
			}
			JOptionPane.showMessageDialog(null, "Skóre bolo zapísané do štatistiky pod menom " + meno);
		}

	}

}
