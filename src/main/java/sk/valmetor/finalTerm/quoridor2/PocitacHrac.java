/*
 * Makes the computer's reply for blue after red has moved. ukonciTah tries every free vertical and
 * then every horizontal wall slot in the shared wall arrays. For each trial it rebuilds an 81-cell
 * grid graph and runs Dijkstra from both pawns, keeping the slot that gives red the longest
 * shortest way to its goal row and the shortest path for blue. When blue's own distance is odd it
 * places that wall; otherwise chod moves blue along the path. It then updates clocks, scores and
 * move markers, and on red's win appends the name and score to the file Statistika reads.
 */
package sk.valmetor.finalTerm.quoridor2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.List;

import javax.swing.JOptionPane;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Turtle;
import sk.valmetor.jpaz2.theater.Stage;

/**
 * The computer plays blue (hracModry, the "computerBlue" picture); ukonciTah runs after red's
 * move and makes blue's reply.
 */
public class PocitacHrac extends HraciaDoska {
	public static final String NAME = "Umela inteligencia";

	public PocitacHrac(Stage quoridor) {
		super(quoridor);

	}

	/**
	 * Stamps red's picture on the red score pane and the computer's picture on the blue one, both
	 * at (160, 50). ukonciTah calls it last, after the score panes have been rewritten by vypis.
	 */
	public void bocnyPanelObrazky() {
		Turtle maliar = new Turtle();
		maliar.setPane(super.getSkoreCerveneLista());
		maliar.setShape(new ImageShape("images", "redPlayer.png"));
		maliar.setPosition(160, 50);
		maliar.stamp();
		maliar.setPane(super.getSkoreModreLista());
		maliar.setShape(new ImageShape("images", "computerBlue.png"));
		maliar.setPosition(160, 50);
		maliar.stamp();
		// The painter is removed once it has stamped, so only the stamped picture stays on the
		// pane.
		getSkoreModreLista().remove(maliar);
	}

	/**
	 * Adds both pawn turtles to the board and gives them their pictures. Their pens are lifted so
	 * that later moves leave no trail, then prekresliHracov draws them.
	 */
	@Override
	public void oblecKorytnacky() {
		add(getHracModry());
		add(getHracCerveny());

		getHracModry().setShape(new ImageShape("images", "computerBlue.png"));
		getHracCerveny().setShape(new ImageShape("images", "redPlayer.png"));

		getHracModry().penUp();
		getHracCerveny().penUp();
		prekresliHracov();
	}

	/**
	 * Moves blue one step along a Dijkstra path whose vertex labels are cell indices, so a label
	 * plus one is the board position the setters use (label 40 is position 41). path.get(1), the
	 * first step after blue's cell, is taken when jeMozne accepts it. On longer paths the second
	 * step is tried next, and if neither is accepted blue takes the first entry of getMozneTahy.
	 * The path needs at least two vertices, and getMozneTahy must be filled, as the callers do
	 * with vypocitajMozneTahy.
	 */
	public void chod(List<Vertex> path) {
		if (VypoctoveMetody.jeMozne(Integer.parseInt(path.get(1).toString()) + 1)) {

			setModryPozicia(Integer.parseInt(path.get(1).toString()) + 1);

		}
		if (path.size() > 2) {
			if (!VypoctoveMetody.jeMozne(Integer.parseInt(path.get(1).toString()) + 1)
					&& VypoctoveMetody.jeMozne(Integer.parseInt(path.get(2).toString()) + 1)) {
				setModryPozicia(Integer.parseInt(path.get(2).toString()) + 1);
			}
			if (!VypoctoveMetody.jeMozne(Integer.parseInt(path.get(1).toString()) + 1)
					&& !VypoctoveMetody.jeMozne(Integer.parseInt(path.get(2).toString()) + 1)) {
				setModryPozicia(getMozneTahy().get(0));

			}
		}
		else if (!VypoctoveMetody.jeMozne(Integer.parseInt(path.get(1).toString()) + 1)) {

			setModryPozicia(getMozneTahy().get(0));

		}
	}

	@Override
	public void ukonciTah() {
		List<Vertex> path = null;
		int i;

		// 500 and -5 are starting bounds that a real trial distance replaces. Unsuffixed names
		// track horizontal walls and the Ver names track vertical ones.
		int posledneminimum = 500;
		int minModry = 500;
		int poslednemaximum = -5;
		int minCerveny = 500;
		// index and indexVer keep -9 only if no slot of their kind is ever tried.
		int index = -9;
		int indexMinCerveny = 0;
		int indexMinModry = 0;
		int posledneminimumVer = 500;
		int minModryVer = 500;
		int poslednemaximumVer = -5;
		int minCervenyVer = 500;
		int indexVer = -9;
		int indexMinCervenyVer = 0;
		int indexMinModryVer = 0;
		// try every vertical wall and remember the one that lengthens red's shortest path the most
		for (int k = 0; k < 72; k++) {
			// Slots 2..73. A tentative wall is blue's, kept only while both players can still reach
			// their goal rows, and it is cleared again at the end of the iteration.
			if (!getvSteny()[k + 2]) {
				setStenaPozicia(k + 2);
				// The trial wall must pass the same checks as a real vertical wall below: column,
				// range, no vertical wall nine slots before or after, no horizontal wall eight
				// after. Blue must also have walls left.
				if (!getvSteny()[getStenaPozicia()] && getStenaPozicia() % 9 != 1 && getStenaPozicia() <= 72
						&& !getvSteny()[Math.max(0, getStenaPozicia() - 9)] && !getvSteny()[getStenaPozicia() + 9]
						&& !gethSteny()[getStenaPozicia() + 8]
						&& getModryStenyZostatok() > 0) {
					getvSteny()[getStenaPozicia()] = true;
					// A wall that cuts either pawn off from its goal is removed at once, so the
					// graph below is built without it.
					if (!VypoctoveMetody.BreadthFirstSearch(getCervenyPozicia(), 82)
							|| !VypoctoveMetody.BreadthFirstSearch(getModryPozicia(), 0))
						getvSteny()[getStenaPozicia()] = false;
				}
				Edge[] edges = null;
				// The graph is rebuilt for each trial slot, and doleOk and spravaOk are asked only
				// after the trial wall has been set or dropped.
				Graph graph = new Graph();

				// Vertex i is labelled i and stands for board position i + 1. The lookups below
				// use labels 0..8 as blue's goal row and 72..80 as red's.
				Vertex[] vertices = new Vertex[81];
				for (i = 0; i < vertices.length; i++) {
					vertices[i] = new Vertex(i + "");
					graph.addVertex(vertices[i], true);
				}

				// Slots 0..71 hold downward edges (i to i + 9). Rightward edges start at 72 and
				// end by 143, since nine rows have eight each. Edges from blue's cell start at
				// 145, so 150 slots leave room for five.
				edges = new Edge[150];
				for (i = 0; i < 72; i++) {
					if (VypoctoveMetody.doleOk(i + 1)) {
						edges[i] = new Edge(vertices[i], vertices[i + 9], 1);
					}
				}
				int j = 72;
				for (i = 0; i < 80; i++) {
					// i % 9 != 8 skips the last column so no edge wraps into the next row; i = 8
					// would otherwise link the end of row 0 to the start of row 1.
					if (i % 9 != 8 && VypoctoveMetody.spravaOk(i + 1)) {
						edges[j] = new Edge(vertices[i], vertices[i + 1], 1);
						j++;
					}
				}

				// With the turn flag flipped, vypocitajMozneTahy fills getMozneTahy and the flag
				// is then restored. Each listed position becomes an edge from blue's cell.
				if (isCervenyTah()) {
					setCervenyTah(!isCervenyTah());
					VypoctoveMetody.vypocitajMozneTahy();
					setCervenyTah(!isCervenyTah());
					for (i = 145; i < getMozneTahy().size() + 145; i++) {
						edges[i] = new Edge(vertices[getModryPozicia() - 1],
								vertices[getMozneTahy().get(i - 145) - 1], 1);
					}
				}

				for (Edge ee : edges) {
					if (ee != null) {
						graph.addEdge(ee.getOne(), ee.getTwo(), ee.getWeight());
					}
				}
				Dijkstra dijkstraModry = new Dijkstra(graph, vertices[getModryPozicia() - 1].getLabel());
				int[] vzdialenostiModryVer = new int[9];

				// If BreadthFirstSearch reports blue cut off, every goal-row distance is 0.
				for (i = 0; i < 9; i++) {
					if (VypoctoveMetody.BreadthFirstSearch(getModryPozicia(), 0)) {
						vzdialenostiModryVer[i] = dijkstraModry.getDistanceTo(Integer.toString(i));
					} else {
						vzdialenostiModryVer[i] = 0;
					}
				}
				// Takes the smallest goal-row distance and its column. For example, {5, 4, 4, ...}
				// gives 4 at index 1, because only a strictly smaller value replaces the minimum.
				indexMinModryVer = 0;
				minModryVer = 500;
				for (i = 0; i < vzdialenostiModryVer.length; i++) {
					// Once minModryVer is 0 it is never replaced.
					if (minModryVer > vzdialenostiModryVer[i] && minModryVer != 0) {
						minModryVer = vzdialenostiModryVer[i];
						indexMinModryVer = i;
					}
				}

				// Red's distances are measured from its cell to labels 72..80, the far row.
				Dijkstra dijkstraCerveny = new Dijkstra(graph, vertices[getCervenyPozicia() - 1].getLabel());
				int[] vzdialenostiCervenyVer = new int[9];

				for (i = 0; i < 9; i++) {
					if (VypoctoveMetody.BreadthFirstSearch(getCervenyPozicia(), 82)) {
						vzdialenostiCervenyVer[i] = dijkstraCerveny.getDistanceTo(Integer.toString(i + 72));
					} else {
						vzdialenostiCervenyVer[i] = 0;
					}
				}

				indexMinCervenyVer = 0;
				minCervenyVer = 500;
				for (i = 0; i < vzdialenostiCervenyVer.length; i++) {
					if (minCervenyVer > vzdialenostiCervenyVer[i] && minCervenyVer != 0) {
						minCervenyVer = vzdialenostiCervenyVer[i];
						indexMinCervenyVer = i;
					}
				}
				if (minModryVer < posledneminimumVer)
					posledneminimumVer = minModryVer;
				// Strict > keeps the earliest slot on ties: if slots 5 and 20 both give red 9,
				// slot 5 stays.
				if (minCervenyVer > poslednemaximumVer) {
					poslednemaximumVer = minCervenyVer;
					indexVer = k + 2;

				}
				// The trial wall is cleared whether it was kept or dropped, so the arrays leave
				// the loop as they entered it.
				getvSteny()[getStenaPozicia()] = false;
			}
		}

		// the same for every horizontal wall
		for (int k = 0; k < 72; k++) {
			// Slots 9..80 are tried, but the check below also needs a slot above 9 that is not a
			// multiple of 9.
			if (!gethSteny()[k + 9]) {
				setStenaPozicia(k + 9);
				if (!gethSteny()[getStenaPozicia()] && getStenaPozicia() % 9 > 0 && getStenaPozicia() > 9
						&& getStenaPozicia() < 82 && !gethSteny()[Math.max(0, getStenaPozicia() - 1)]
						&& !gethSteny()[getStenaPozicia() + 1]
						&& !getvSteny()[Math.max(0, getStenaPozicia() - 8)]
						&& getModryStenyZostatok() > 0) {
					gethSteny()[getStenaPozicia()] = true;
					if (!VypoctoveMetody.BreadthFirstSearch(getCervenyPozicia(), 82)
							|| !VypoctoveMetody.BreadthFirstSearch(getModryPozicia(), 0))
						gethSteny()[getStenaPozicia()] = false;

				}
				Edge[] edges = null;
				Graph graph = new Graph();

				Vertex[] vertices = new Vertex[81];
				for (i = 0; i < vertices.length; i++) {
					vertices[i] = new Vertex(i + "");
					graph.addVertex(vertices[i], true);
				}

				edges = new Edge[150];
				for (i = 0; i < 72; i++) {
					if (VypoctoveMetody.doleOk(i + 1)) {
						edges[i] = new Edge(vertices[i], vertices[i + 9], 1);
					}
				}
				int j = 72;
				for (i = 0; i < 80; i++) {
					if (i % 9 != 8 && VypoctoveMetody.spravaOk(i + 1)) {
						edges[j] = new Edge(vertices[i], vertices[i + 1], 1);
						j++;
					}
				}

				if (isCervenyTah()) {
					setCervenyTah(!isCervenyTah());
					VypoctoveMetody.vypocitajMozneTahy();
					setCervenyTah(!isCervenyTah());
					for (i = 145; i < getMozneTahy().size() + 145; i++) {
						edges[i] = new Edge(vertices[getModryPozicia() - 1],
								vertices[getMozneTahy().get(i - 145) - 1], 1);
					}
				}

				for (Edge ee : edges) {
					if (ee != null) {
						graph.addEdge(ee.getOne(), ee.getTwo(), ee.getWeight());
					}
				}
				Dijkstra dijkstraModry = new Dijkstra(graph, vertices[getModryPozicia() - 1].getLabel());
				int[] vzdialenostiModry = new int[9];

				for (i = 0; i < 9; i++) {
					if (VypoctoveMetody.BreadthFirstSearch(getModryPozicia(), 0)) {
						vzdialenostiModry[i] = dijkstraModry.getDistanceTo(Integer.toString(i));
					} else {
						vzdialenostiModry[i] = 0;
					}
				}
				indexMinModry = 0;
				minModry = 500;
				for (i = 0; i < vzdialenostiModry.length; i++) {
					if (minModry > vzdialenostiModry[i] && minModry != 0) {
						minModry = vzdialenostiModry[i];
						indexMinModry = i;
					}
				}

				Dijkstra dijkstraCerveny = new Dijkstra(graph, vertices[getCervenyPozicia() - 1].getLabel());
				int[] vzdialenostiCerveny = new int[9];

				for (i = 0; i < 9; i++) {
					if (VypoctoveMetody.BreadthFirstSearch(getCervenyPozicia(), 82)) {
						vzdialenostiCerveny[i] = dijkstraCerveny.getDistanceTo(Integer.toString(i + 72));
					} else {
						vzdialenostiCerveny[i] = 0;
					}
				}

				indexMinCerveny = 0;
				minCerveny = 500;
				for (i = 0; i < vzdialenostiCerveny.length; i++) {
					if (minCerveny > vzdialenostiCerveny[i] && minCerveny != 0) {
						minCerveny = vzdialenostiCerveny[i];
						indexMinCerveny = i;
					}
				}
				// A trial wall only lengthens blue's way, so a path as short as the shortest so far
				// also runs on the board without it; chod follows it.
				if (minModry < posledneminimum) {
					posledneminimum = minModry;
					path = dijkstraModry.getPathTo(Integer.toString(indexMinModry));
				}
				// index is the horizontal slot giving red the longest shortest way; it is compared
				// with the best vertical slot after both loops.
				if (minCerveny > poslednemaximum) {
					poslednemaximum = minCerveny;
					index = k + 9;
				}
				gethSteny()[getStenaPozicia()] = false;
			}
		}

		// Flipping the turn flag hands over the turn. The wall branches below read isCervenyTah to
		// charge the wall to the side it shows, and flip it again when done.
		setCervenyTah(!isCervenyTah());

		overVyhru();
		// posledneminimum is blue's distance on the board, without a trial wall.
		if (posledneminimum % 2 == 1 && !(isKoniecHry())) {

			// Blue builds a wall only when its own distance is odd, such as 7, and moves when it
			// is even, such as 8. Because of >=, the horizontal slot wins a tie with the vertical
			// one.
			if (poslednemaximum >= poslednemaximumVer) {
				setStenaPozicia(index);
				// These checks repeat the trial ones, but the wall count comes from the side the
				// flag shows. Only a wall that leaves both pawns a way to their goals stays and
				// costs one wall.
				if (!gethSteny()[getStenaPozicia()] && getStenaPozicia() % 9 > 0 && getStenaPozicia() > 9
						&& getStenaPozicia() < 82 && !gethSteny()[Math.max(0, getStenaPozicia() - 1)]
						&& !gethSteny()[getStenaPozicia() + 1]
						&& !getvSteny()[Math.max(0, getStenaPozicia() - 8)]
						&& ((isCervenyTah() && getCervenyStenyZostatok() > 0)
								|| (!isCervenyTah() && getModryStenyZostatok() > 0))) {
					gethSteny()[getStenaPozicia()] = true;
					if (!VypoctoveMetody.BreadthFirstSearch(getCervenyPozicia(), 82))
						gethSteny()[getStenaPozicia()] = false;
					else if (!VypoctoveMetody.BreadthFirstSearch(getModryPozicia(), 0))
						gethSteny()[getStenaPozicia()] = false;
					else {
						if (isCervenyTah())
							setCervenyStenyZostatok(getCervenyStenyZostatok() - 1);
						else
							setModryStenyZostatok(getModryStenyZostatok() - 1);

					}

				}
				nakresliStenuHorizontalnu();
				// if no wall was placed, the computer moves instead
				if (!gethSteny()[getStenaPozicia()]) {
					VypoctoveMetody.vypocitajMozneTahy();
					chod(path);
					prekresliHracov();
					setCervenyTah(!isCervenyTah());
				}
				// Only one of these two tests can hold, so each outcome flips the turn flag
				// exactly once.
				if (gethSteny()[getStenaPozicia()])
					setCervenyTah(!isCervenyTah());

			}
			// Runs only when a vertical slot made red's way strictly longer, so exactly one wall
			// branch runs.
			if (poslednemaximum < poslednemaximumVer) {
				setStenaPozicia(indexVer);
				if (!getvSteny()[getStenaPozicia()] && getStenaPozicia() % 9 != 1 && getStenaPozicia() <= 72
						&& !getvSteny()[Math.max(0, getStenaPozicia() - 9)] && !getvSteny()[getStenaPozicia() + 9]
						&& !gethSteny()[getStenaPozicia() + 8]
						&& ((isCervenyTah() && getCervenyStenyZostatok() > 0)
								|| (!isCervenyTah() && getModryStenyZostatok() > 0))) {
					getvSteny()[getStenaPozicia()] = true;
					if (!VypoctoveMetody.BreadthFirstSearch(getCervenyPozicia(), 82))
						getvSteny()[getStenaPozicia()] = false;
					else if (!VypoctoveMetody.BreadthFirstSearch(getModryPozicia(), 0))
						getvSteny()[getStenaPozicia()] = false;
					else {
						if (isCervenyTah())
							setCervenyStenyZostatok(getCervenyStenyZostatok() - 1);
						else
							setModryStenyZostatok(getModryStenyZostatok() - 1);
						nakresliStenuVertikalnu();
					}
				}
				nakresliStenuVertikalnu();
				if (!getvSteny()[getStenaPozicia()]) {

					VypoctoveMetody.vypocitajMozneTahy();
					chod(path);
					prekresliHracov();
					setCervenyTah(!isCervenyTah());
				}
				if (getvSteny()[getStenaPozicia()])
					setCervenyTah(!isCervenyTah());

			}

		} else if (!isCervenyTah() && !isKoniecHry()) {
			// Reached on an even distance: if the flag shows blue's turn and the game is open,
			// blue steps along the path from the horizontal loop.
			VypoctoveMetody.vypocitajMozneTahy();
			chod(path);

			prekresliHracov();
			setCervenyTah(!isCervenyTah());
		}
		// Checked again because blue's move may have ended the game. A finished game stops both
		// clocks and resets Stopky's duration.
		overVyhru();
		if (isKoniecHry()) {
			getCasModry().stop();
			getCasCerveny().stop();
			Stopky.setTrvanie(0);
		}
		odstranStenuZoZasobnika();
		prekresliHracov();
		// The move-marker turtles are parked at (-100, -100) and hidden before new markers are
		// drawn for the side now to move.
		for (Turtle b : getMozneTahyKreslici()) {
			add(b);
			b.setPosition(-100, -100);
			b.setVisible(false);
		}
		if (!isKoniecHry()) {
			VypoctoveMetody.vypocitajMozneTahy();
			vykresliMozneTahy();
		}

		// The side to move gets its clock started, and Stopky's duration is added to that side's
		// running score and printed on its panel.
		if (!isKoniecHry()) {
			if (isCervenyTah()) {
				getCasModry().stop();
				getCasCerveny().start();
				setSucetSkorecerv(Stopky.getTrvanie() + getSucetSkorecerv());
				getSkoreCerveneLista().vypis(Long.toString(getSucetSkorecerv()));
			}
			if (!isCervenyTah()) {
				getCasCerveny().stop();
				getCasModry().start();
				setSucetSkoremodr(Stopky.getTrvanie() + getSucetSkoremodr());
				getSkoreModreLista().vypis(Long.toString(getSucetSkoremodr()));
			}
		}

		bocnyPanelObrazky();
		// A red position above 72 means red stands on positions 73..81, its goal row, so this
		// branch handles only red's win.
		if (isKoniecHry()&&getCervenyPozicia()>72) {
			long vyhercoveSkore = getSucetSkorecerv();
			String zadanaHodnota = JOptionPane.showInputDialog(null, "Červený vyhral!\r\nNapíš svoje meno");
			// Cancelling the dialog gives null, which is treated as anonym. Whitespace runs become
			// one underscore so the name stays a single Scanner token; "Jan Novak" becomes
			// "Jan_Novak".
			String menoBezMedzier = (zadanaHodnota == null ? "anonym" : zadanaHodnota).replaceAll("\\s+", "_");

			String meno = "anonym";

			// Names over 20 characters are cut to their first 19, so 25 characters give 19; names
			// of up to 20 are kept whole.
			if (menoBezMedzier.length() > 20) {
				meno = menoBezMedzier.substring(0, 19);
			}
			if (menoBezMedzier.length() <= 20)
				meno = menoBezMedzier;

			// a random 4-digit suffix keeps the names in the table unique
			String menoSPriponou = meno + (1000 + (int) (Math.random() * 9000));
			PrintWriter pw = null;
			try {
				// Lines "name score" are appended to an absolute path. If the file can't be
				// opened, the trace is printed and the player is told the score is lost.
				File file = new File("/data/tabulka.txt");
				// mkdirs creates the parent directory if absent, and the true flag makes
				// FileOutputStream append instead of overwriting earlier results.
				file.getParentFile().mkdirs();
				pw = new PrintWriter(new FileOutputStream(file, true));
				pw.append(menoSPriponou + " " + vyhercoveSkore + "\r\n");
			} catch (FileNotFoundException chyba) {
				chyba.printStackTrace();
				JOptionPane.showMessageDialog(null, "Skóre sa nepodarilo zapísať do štatistiky.");
				return;
			} finally {
				if (pw != null)
					pw.close();
			}
			// The message names the player without the numeric suffix.
			JOptionPane.showMessageDialog(null, "Skóre bolo zapísané do štatistiky pod menom " + meno);
		}
	}
}
