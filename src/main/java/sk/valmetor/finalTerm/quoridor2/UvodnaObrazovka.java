/*
 * Builds the intro menu scene. A temporary turtle stamps the background images and a credit line
 * and is then removed, which leaves five image turtles as buttons plus a music toggle. Clicks are
 * tested against fixed rectangles around each button's position: 120 by 60 for the two game-mode
 * buttons and 60 by 60 for the others. A left-button release switches scenes or exits the program.
 * The game scenes are created only on first use, and onCanClick reuses the same hit tests.
 */
package sk.valmetor.finalTerm.quoridor2;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.TransitionEffect;
import sk.valmetor.jpaz2.Turtle;
import sk.valmetor.jpaz2.theater.Scene;
import sk.valmetor.jpaz2.theater.Stage;

public class UvodnaObrazovka extends Scene {

	public static final String NAME = "Uvod";

	private Turtle tlacitkoPocitac;
	private Turtle tlacitkoHrac;
	private Turtle tlacitkoPravidla;
	private Turtle tlacitkoStatistika;
	private Turtle tlacitkoExit;
	private HudbaOnOff hudbaOnOff;

	public UvodnaObrazovka(Stage st) {
		super(st);
		pripravObrazovku();
	}
	
	/**
	 * Priprava súradníc tlačidiel na uvodnej obrazovke. Zneužitie želvy na vytlačenie textu a obrázkov pozadia
	 */
	private void pripravObrazovku() {
		this.setBorderWidth(0);
		Turtle painter = new Turtle(); //maľuj, maľuj, maľuj
		painter.setShape(new ImageShape("images", "introbackground.png")); // tento sa nastavi
		add(painter);
		painter.center();
		// Stamping copies the image into the scene's drawing, so it stays visible after the
		// painter turtle is removed.
		painter.stamp();

		painter.setShape(new ImageShape("images", "streddosky.png"));
		// Half the scene width centers the board image horizontally.
		painter.setPosition(this.getWidth()/2, 440);
		painter.stamp();
					
		painter.setPosition(this.getWidth()/2, 620);
		painter.setDirection(90);
		painter.setPenColor(new Color(149, 186, 196));
		painter.setFont(new Font("Trebuchet MS", Font.BOLD, 20));
		
		painter.printCenter("© Peter Horváth, Paz1a, 2017/18, PF UPJŠ");
		
		// Removing the painter leaves the stamped pictures and text in place. Only the button
		// turtles and the music toggle remain as objects.
		remove(painter);
		
		ImageShape hraci = new ImageShape("images", "hraci.png");
		ImageShape pocitac = new ImageShape("images", "pocitac.png");
		ImageShape pravidla = new ImageShape("images", "pravidla.png");
		ImageShape statistika = new ImageShape("images", "trophy.png");
		ImageShape exit = new ImageShape("images", "exit.png");

		tlacitkoPocitac = new Turtle(); // tlacitko proti pocitacu
		add(tlacitkoPocitac);
		tlacitkoPocitac.setPosition(150, 480);
		tlacitkoPocitac.setShape(pocitac);
		
		tlacitkoHrac = new Turtle(); // tlacitko dvaja hraci
		add(tlacitkoHrac);
		tlacitkoHrac.setPosition(150, 560);
		tlacitkoHrac.setShape(hraci);
		
		tlacitkoPravidla = new Turtle(); // tlacitko pravidla
		add(tlacitkoPravidla);
		tlacitkoPravidla.setPosition(700, 490);
		tlacitkoPravidla.setShape(pravidla);
		
		tlacitkoStatistika = new Turtle(); // tlacitko statistika
		add(tlacitkoStatistika);
		tlacitkoStatistika.setPosition(700, 420);
		tlacitkoStatistika.setShape(statistika);
		
		tlacitkoExit = new Turtle(); // tlacitko exit
		add(tlacitkoExit);
		tlacitkoExit.setPosition(700, 560);
		tlacitkoExit.setShape(exit);
		
		// The toggle is given the stage. start refreshes its icon each time this scene is shown.
		hudbaOnOff = new HudbaOnOff(getStage());
		hudbaOnOff.setPosition(5, 5);
		add(hudbaOnOff);

	}

	/**
	 * Zistí, či je bod (x, y) nad tlačidlom hry proti počítaču.
	 */
	private boolean jeNadTlacidlomPocitac(int x, int y) {
		// The half-width is 60 and the half-height is 30, with inclusive bounds. For the button at
		// (150, 480), this accepts x from 90 to 210 and y from 450 to 510.
		return this.tlacitkoPocitac.getX() - 60 <= x && x <= this.tlacitkoPocitac.getX() + 60 &&
				this.tlacitkoPocitac.getY() - 30 <= y && y <= this.tlacitkoPocitac.getY() + 30;
	}
	
	private boolean jeNadTlacidlomHrac(int x, int y) {
		return this.tlacitkoHrac.getX() - 60 <= x && x <= this.tlacitkoHrac.getX() + 60 &&
				this.tlacitkoHrac.getY() - 30 <= y && y <= this.tlacitkoHrac.getY() + 30;
	}
	
	private boolean jeNadTlacidlomPravidla(int x, int y) {
		// The smaller buttons use a 30-pixel square radius. At (700, 490) this accepts x from 670
		// to 730 and y from 460 to 520.
		return this.tlacitkoPravidla.getX() - 30 <= x && x <= this.tlacitkoPravidla.getX() + 30 &&
				this.tlacitkoPravidla.getY() - 30 <= y && y <= this.tlacitkoPravidla.getY() + 30;
	}
	
	private boolean jeNadTlacidlomStatistika(int x, int y) {
		return this.tlacitkoStatistika.getX() - 30 <= x && x <= this.tlacitkoStatistika.getX() + 30 &&
				this.tlacitkoStatistika.getY() - 30 <= y && y <= this.tlacitkoStatistika.getY() + 30;
	}
	
	private boolean jeNadTlacidlomExit(int x, int y) {
		return this.tlacitkoExit.getX() - 30 <= x && x <= this.tlacitkoExit.getX() + 30 &&
				this.tlacitkoExit.getY() - 30 <= y && y <= this.tlacitkoExit.getY() + 30;
	}

	@Override
	public void start() {
		hudbaOnOff.aktualizujIkonu();
		
	}

	@Override
	public void stop() {

	}
	
	/**
	 * Po kliknutí ľavým tlačidlom na niektoré z tlačidiel prepne na príslušnú scénu alebo ukončí program.
	 */
	@Override
	protected void onMouseReleased(int x, int y, MouseEvent detail) {
		// Releases of any button other than the left one are ignored.
		if (detail.getButton() == MouseEvent.BUTTON1) {
			// None of the five rectangles overlap, so the order of these checks does not change
			// which action fires.
			if (jeNadTlacidlomPocitac(x, y)) {
				// The scene is registered only if it is missing. Later clicks reuse the same
				// instance instead of building a new one.
				if (getStage().getScene(PocitacHrac.NAME) == null) {
					getStage().addScene(PocitacHrac.NAME, new PocitacHrac(getStage()));
				}
				getStage().changeScene(PocitacHrac.NAME, TransitionEffect.FADE_OUT_WHITE_FADE_IN, 1500);
				return;
			}
			if (jeNadTlacidlomHrac(x, y)) {
				if (getStage().getScene(ClovekHrac.NAME) == null) {
					getStage().addScene(ClovekHrac.NAME, new ClovekHrac(getStage()));
				}
				getStage().changeScene(ClovekHrac.NAME, TransitionEffect.FADE_OUT_WHITE_FADE_IN, 1500);
				return;
			}
			if (jeNadTlacidlomPravidla(x, y)) {
			// Unlike the game scenes, this scene is not created here and is only looked up by
			// name.
			getStage().changeScene(Pravidla.NAME, TransitionEffect.FADE_OUT_WHITE_FADE_IN, 1500);
			return;
			}
			if (jeNadTlacidlomStatistika(x, y)) {
				getStage().changeScene(Statistika.NAME, TransitionEffect.FADE_OUT_WHITE_FADE_IN, 1500);
				return;
			}
			if (jeNadTlacidlomExit(x, y)) {
				// This ends the whole program at once, with no scene transition.
				System.exit(0);
			}

		}
	}
	@Override
	protected boolean onCanClick(int x, int y) {
		// The clickable area is widened to include every button rectangle, in addition to whatever
		// the base check accepts.
		return super.onCanClick(x, y) || jeNadTlacidlomPocitac(x, y) || jeNadTlacidlomExit(x, y) || jeNadTlacidlomHrac(x, y)
				|| jeNadTlacidlomPravidla(x, y) || jeNadTlacidlomStatistika(x, y);
	}

}
