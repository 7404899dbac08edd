/*
 * Shows elapsed time as seconds and tenths, padded to three digits, over a timer image. start
 * records the clock and starts 100 ms ticks, each tick redraws the reading, and stop halts ticks
 * and prints zeros. The start time and duration are static, so all instances share them.
 */
package sk.valmetor.finalTerm.quoridor2;

import java.awt.Font;

import sk.valmetor.jpaz2.ImageTurtleShape;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

/**
 * Stopky zobrazujúce uplynutý čas v sekundách s presnosťou na desatiny.
 */
public class Stopky extends Pane {

	private static long zaciatocnyCas;
	private static long trvanie = 0;
	private Turtle pisar;
	private Turtle maliarPozadia;

	public Stopky() {
		resize(100, 40);
		setTransparentBackground(true);
		setBorderWidth(0);
		pisar = new Turtle();
		add(pisar);
		pisar.setFont(new Font("Serif", Font.BOLD, 15));
		pisar.setPosition(40, 23);
		pisar.setDirection(90);
		pisar.setVisible(false);
		maliarPozadia = new Turtle();
		add(maliarPozadia);
		maliarPozadia.center();
		maliarPozadia.setShape(new ImageTurtleShape("images", "timer.png"));
		maliarPozadia.setVisible(false);
	}

	public void start() {
		zaciatocnyCas = System.currentTimeMillis();
		setTickPeriod(100);
	}

	public void stop() {
		setTickPeriod(0);
		maliarPozadia.stamp();
		pisar.print("000.0");
		
		
	}

	@Override
	protected void onTick() {
		setTrvanie(System.currentTimeMillis() - zaciatocnyCas);
		clear();
		long sekundy = this.getTrvanie() / 1000;
		// Tenths come from the leftover milliseconds: 7342 ms gives 7 seconds and 3 tenths, so the
		// text is 7.3 before padding.
		long desDiel = (this.getTrvanie() % 1000) / 100;
		String cas_s = sekundy + "." + desDiel;
		// doplnenie nul na tri cifry pred desatinnou bodkou
		if (sekundy <10) {
			cas_s = "0" + cas_s;
		}
		// Values under 10 pass both checks, so 7.3 becomes 007.3, and 42.x becomes 042.x.
		if (sekundy <100) {
			cas_s = "0" + cas_s;
		}
		maliarPozadia.stamp();
		pisar.print(cas_s);
	}

	public static long getTrvanie() {
		return trvanie;
	}

	public static void setTrvanie(long trvanie) {
		Stopky.trvanie = trvanie;
	}

}
