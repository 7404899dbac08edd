package sk.valmetor.finalTerm.quoridor2;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import sk.valmetor.jpaz2.Pane;

/**
 * One stage for all tests (the game scenes keep their music toggle in a static field, bound to
 * the first stage), with the mouse and the painting as the window would use them.
 */
final class Mys {

	static final Quoridor HRA = new Quoridor();

	static {
		HRA.initialize();
	}

	private static final JPanel ZDROJ = new JPanel();

	private Mys() {
	}

	static void stlac(Pane plocha, int x, int y) {
		udalost(plocha, MouseEvent.MOUSE_PRESSED, x, y);
	}

	static void pusti(Pane plocha, int x, int y) {
		udalost(plocha, MouseEvent.MOUSE_RELEASED, x, y);
	}

	private static void udalost(Pane plocha, int druh, int x, int y) {
		plocha.dispatchMouseEvent(new MouseEvent(ZDROJ, druh, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	/**
	 * The pane as its window would show it.
	 */
	static BufferedImage obraz(Pane plocha) {
		BufferedImage obraz = new BufferedImage(plocha.getWidth(), plocha.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = obraz.createGraphics();
		plocha.paint(g);
		g.dispose();
		return obraz;
	}

	/**
	 * The game scene behind the intro's button at (x, y), started as the program starts it.
	 */
	static HraciaDoska hra(int x, int y, String meno) {
		pusti(HRA.getScene(UvodnaObrazovka.NAME), x, y);
		return (HraciaDoska) HRA.getScene(meno);
	}
}
