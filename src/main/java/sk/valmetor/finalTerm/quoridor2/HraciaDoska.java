/*
 * Runs the board scene of a two-player wall game on a 9x9 grid of 60-pixel squares. The whole game
 * state lives in static fields shared by every instance and exposed through static accessors: pawn
 * squares, turn, wall grids, walls left and the end flag. Mouse moves test the wall slot under the
 * cursor and show a preview sprite. A left-button press places that wall or moves the player on
 * turn, then calls the abstract ukonciTah. A wall is kept only if both
 * VypoctoveMetody.BreadthFirstSearch calls pass with it set; otherwise it is taken back. Walls and
 * the board picture are stamps, so restart stamps the board again to cover old walls.
 */
package sk.valmetor.finalTerm.quoridor2;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import sk.valmetor.jpaz2.AudioClip;
import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.ImageTurtleShape;
import sk.valmetor.jpaz2.Turtle;
import sk.valmetor.jpaz2.theater.Scene;
import sk.valmetor.jpaz2.theater.Stage;

/**
 * Subclasses supply oblecKorytnacky, called on every pripravPlochu, and ukonciTah, called after
 * each accepted wall or move and at the end of restart.
 */
public abstract class HraciaDoska extends Scene {

	public static final String NAME = "Hra";

	/**
	 * Side of one square in pixels; every pixel-to-index and index-to-pixel formula below divides
	 * or multiplies by it.
	 */
	private static final int dlzkaStranyStvorca = 60;

	/**
	 * Preview sprites for a vertical and a horizontal wall; hiding one means moving it to (-100,
	 * -100), off the scene.
	 */
	private static Turtle nacrtV = new Turtle();
	private static Turtle nacrtH = new Turtle();
	private static Turtle hracModry = new Turtle();
	private static Turtle hracCerveny = new Turtle();
	/**
	 * mozneTahy entry i is drawn by dot i of mozneTahyKreslici, which holds five dots, so the list
	 * may hold at most five entries.
	 */
	private static List<Integer> mozneTahy = new ArrayList<>();
	private static List<Turtle> mozneTahyKreslici = new ArrayList<>(5);

	private static boolean cervenyTah = false;
	private static boolean koniecHry = false;
	/**
	 * Squares are numbered 9*row + column, with rows 0-8 from the top and columns 1-9, so red
	 * starts at 5 (top row, middle) and blue at 77 (bottom row, middle); column 9 yields a
	 * multiple of 9, e.g. row 0 column 9 is 9.
	 */
	private static int cervenyPozicia = 5;
	private static int modryPozicia = 77;
	private static int cervenyStenyZostatok = 10;
	private static int modryStenyZostatok = 10;
	/**
	 * Scratch values recomputed on every press or move; the wall checks read stenaPozicia back
	 * through its getter.
	 */
	private static int xSuradnicaSteny;
	private static int ySuradnicaSteny;
	private static int stenaPozicia;
	private static int xSuradnicaHraca;
	private static int ySuradnicaHraca;
	private static int hracPozicia = 5;
	/**
	 * Wall grids use the wall index from the mouse handlers; 100 entries cover every index those
	 * handlers compute, up to 91 for a press at (605, 605), and Math.max keeps the -1, -8 and -9
	 * lookups at 0 or above.
	 */
	private static boolean[] vSteny = new boolean[100];
	private static boolean[] hSteny = new boolean[100];

	private DomovTlacidlo spat = new DomovTlacidlo(getStage());
	
	/**
	 * Stock sprites 0-9 along the top (y 10) count down red's walls and 10-19 along the bottom (y
	 * 650) count down blue's, as odstranStenuZoZasobnika hides them.
	 */
	private static List<Turtle> steny = new ArrayList<>(20);

	// Lista pre skore.
	private static Stav skoreModreLista = new Stav(200, 100);
	private static Stav skoreCerveneLista = new Stav(200, 100);

	// Lista pre aktualny stav hry.
	private static Stav stavHryCerveneLista = new Stav(200, 25);
	private static Stav stavHryModreLista = new Stav(200, 25);

	// Stopky pre casovanie.
	private static Stopky casCerveny = new Stopky();
	private static Stopky casModry = new Stopky();

	// Prepinac hudby.

	private static HudbaOnOff musicOnOff;

	// Tlačidlo na restart hry.

	private static Turtle restart;

	private long sucetSkorecerv = 0;
	private long sucetSkoremodr = 0;

	private AudioClip moveClip;

	/**
	 * pripravPlochu runs here and again in start, so it has to tolerate repeated calls.
	 */
	public HraciaDoska(Stage quoridor) {

		super(quoridor);

		pripravPlochu();

	}

	/**
	 * Hides one stock sprite per wall used, taken from the left of each row: with red at 7 walls
	 * left, sprites 0, 1 and 2 are hidden. Only restart makes them visible again.
	 */
	public void odstranStenuZoZasobnika() {

		for (int i = 0; i < (10 - getCervenyStenyZostatok()); i++) {

			steny.get(i).setVisible(false);

		}
		for (int i = 0; i < (10 - getModryStenyZostatok()); i++) {

			steny.get(i + 10).setVisible(false);

		}

	}

	/**
	 * Each stopwatch is placed inside its player's score bar, at (10, 30) relative to the bar.
	 */
	public void inicializujStopky() {

		skoreCerveneLista.add(casCerveny);
		casCerveny.setPosition(10, 30);
		skoreModreLista.add(casModry);
		casModry.setPosition(10, 30);

	}

	/**
	 * Adds the board, both wall stocks, the restart icon, the home button, the music toggle,
	 * previews and status bars to the scene. The static lists only grow to their fixed sizes (20
	 * walls, 5 dots), so repeated calls reuse the same turtles.
	 */
	public void pripravPlochu() {

		setBorderWidth(0);

		moveClip = new AudioClip("audio", "move.wav", true);

		nakresliPozadie();

		for (int i = 0; i < 10; i++) {

			// The stock is static and this runs on every start, so its walls are made only once.
			if (steny.size() == i) {

				steny.add(new Turtle());

			}

			add(steny.get(i));

			steny.get(i).penUp();

			steny.get(i).setShape(new ImageTurtleShape("images", "wallV.png"));

			// Stock sprites sit 60 px apart starting at x 60, so sprite i is at x = 60*i + 60 and
			// sprite 9 at 600.
			steny.get(i).setPosition(i * dlzkaStranyStvorca + 60, 10);

		}
		for (int i = 10; i < 20; i++) {

			// The stock is static and this runs on every start, so its walls are made only once.
			if (steny.size() == i) {

				steny.add(new Turtle());

			}

			add(steny.get(i));

			steny.get(i).penUp();

			steny.get(i).setShape(new ImageShape("images", "wallV.png"));

			steny.get(i).setPosition((i - 10) * dlzkaStranyStvorca + 60, 650);

		}

		ImageShape restartIkona = new ImageShape("images", "restart.png");

		restart = new Turtle();

		add(restart);

		restart.setPosition(700, 320);

		restart.setShape(restartIkona);

		add(spat);

		spat.setPosition(620, 300);

		// The toggle is static, so it is created on the first run only and re-added on each later
		// one.
		if (musicOnOff == null) {

			musicOnOff = new HudbaOnOff(getStage());

		}

		musicOnOff.aktualizujIkonu();

		musicOnOff.setPosition(740, 298);

		add(musicOnOff);

		// Vyplni zoznam kresliacimi objektmi pre dokreslenie
		// dostupneho pohybu. The list is static, so they are made only on the first run.

		for (int i = mozneTahyKreslici.size(); i < 5; i++) {

			mozneTahyKreslici.add(new Turtle());

			mozneTahyKreslici.get(i).penUp();

			mozneTahyKreslici.get(i).setShape(new ImageShape("images", "greenDot.png"));

		}

		oblecKorytnacky();

		add(nacrtH);

		add(nacrtV);

		// Both previews start off the scene; only onMouseMoved brings one in, at a valid spot.
		nacrtV.setPosition(-100, -100);

		nacrtH.setPosition(-100, -100);

		nacrtH.penUp();

		nacrtV.penUp();

		nacrtH.setShape(new ImageShape("images", "wallH.png"));

		nacrtV.setShape(new ImageShape("images", "wallV.png"));

		// Pridanie a umiestnenie stavovych listov

		skoreModreLista.setPosition(620, 440);

		add(skoreModreLista);

		skoreCerveneLista.setPosition(620, 110);

		add(skoreCerveneLista);

		add(stavHryCerveneLista);

		add(stavHryModreLista);

		// Each status bar goes 80 px below its player's score bar, so the score bars must be
		// positioned first.
		stavHryCerveneLista.setPosition(620, getSkoreCerveneLista().getY() + 80);

		stavHryModreLista.setPosition(620, getSkoreModreLista().getY() + 80);

		inicializujStopky();

	}

	/**
	 * Resets the shared state to a new game: dots re-added, pawns back to 5 and 77, cervenyTah
	 * false, 10 walls each, empty wall grids, all stock shown, timer duration and score sums
	 * zeroed. The wall grids are replaced by new arrays, so a reference taken earlier through
	 * getvSteny or gethSteny still points at the old grid.
	 */
	public void restart() {

		for (Turtle kreslic : mozneTahyKreslici) {

			add(kreslic);

			kreslic.setVisible(true);

		}

		cervenyPozicia = 5;

		modryPozicia = 77;

		cervenyTah = false;

		koniecHry = false;

		setCervenyStenyZostatok(10);

		setModryStenyZostatok(10);

		vSteny = new boolean[100];

		hSteny = new boolean[100];

		for (int i = 0; i < 20; i++) {

			steny.get(i).setVisible(true);

		}

		Stopky.setTrvanie(0);

		sucetSkorecerv = 0;

		sucetSkoremodr = 0;

		skoreModreLista.vypis("");

		skoreCerveneLista.vypis("");

		// Wall stamps are not separate objects, so stamping the board picture again is what covers
		// the previous game's walls.
		nakresliPozadie();

		// Called last so the subclass sees the fully reset state.
		ukonciTah();

	}

	/**
	 * A throwaway turtle stamps board.png at the scene centre and is removed; the stamp stays in
	 * the drawing.
	 */
	public void nakresliPozadie() {

		Turtle painter = new Turtle();

		painter.setShape(new ImageShape("images", "board.png"));

		add(painter);

		painter.center();

		painter.stamp();

		painter.setVisible(false);

		remove(painter);

	}

	public abstract void oblecKorytnacky();

	/**
	 * Moves dot i to the centre of square mozneTahy[i] and shows it; dots past the list size keep
	 * their state. A remainder of 0 means column 9 at x 570, and because index/9 is then one too
	 * high, its y drops the extra 60.
	 */
	public static void vykresliMozneTahy() {

		for (int i = 0; i < mozneTahy.size(); i++) {

			int zvysok = mozneTahy.get(i) % 9;

			// Example: index 14 gives remainder 5 and row 1, so (330, 150); index 18 gives
			// remainder 0 and 18/9 = 2, so (570, 150), the same row.
			if (zvysok == 0) {

				mozneTahyKreslici.get(i).setVisible(true);

				mozneTahyKreslici.get(i).moveTo(570, ((mozneTahy.get(i) / 9) * dlzkaStranyStvorca) + 30);

			}
			if (zvysok != 0) {

				mozneTahyKreslici.get(i).setVisible(true);

				mozneTahyKreslici.get(i).moveTo((zvysok * dlzkaStranyStvorca) + 30, ((mozneTahy.get(i) / 9) * dlzkaStranyStvorca) + 60 + 30);

			}

		}

	}

	public void prekresliHracov() {

		// Same mapping as the dots: blue at 77 gives remainder 5 and 77/9 = 8, so (330, 570); a
		// pawn at 9 takes the column-9 branch and lands at (570, 90).
		int zvysokModry = modryPozicia % 9;

		if (zvysokModry == 0) {

			hracModry.moveTo(570, ((modryPozicia / 9) * dlzkaStranyStvorca) + 30);

		}
		if (zvysokModry != 0) {

			hracModry.moveTo((zvysokModry * dlzkaStranyStvorca) + 30, ((modryPozicia / 9) * dlzkaStranyStvorca) + 60 + 30);

		}

		int zvysokCerveny = cervenyPozicia % 9;

		if (zvysokCerveny == 0) {

			hracCerveny.moveTo(570, ((cervenyPozicia / 9) * dlzkaStranyStvorca) + 30);

		}
		if (zvysokCerveny != 0) {

			hracCerveny.moveTo((zvysokCerveny * dlzkaStranyStvorca) + 30, ((cervenyPozicia / 9) * dlzkaStranyStvorca) + 60 + 30);

		}
		
		// The move sound plays only while the toggle reports background music playing.
		if(musicOnOff.jeHudbaZapnuta()) {
			
			moveClip.playAsActionSound();
			
		}

	}

	/**
	 * Snaps x to the nearest grid line and y up to the next one, matching the stamp position: a
	 * cursor at (118, 100) gives (120, 120).
	 */
	public void nacrtniStenuVertikalnu(double x, double y) {

		nacrtV.setPosition(Math.round(x / dlzkaStranyStvorca) * dlzkaStranyStvorca,
				Math.ceil(y / dlzkaStranyStvorca) * dlzkaStranyStvorca);

	}

	/**
	 * Snaps x up to the next grid line and y to the nearest one: a cursor at (100, 121) gives
	 * (120, 120).
	 */
	public void nacrtniStenuHorizontalnu(double x, double y) {

		nacrtH.setPosition(Math.ceil(x / dlzkaStranyStvorca) * dlzkaStranyStvorca,
				Math.round(y / dlzkaStranyStvorca) * dlzkaStranyStvorca);

	}

	/**
	 * Stamps every set entry on each call, not just the new one. Entry i goes to x = 60*((i-1)%9)
	 * + 60, y = 60*((i-1)/9) + 120, so entry 2 lands at (120, 120), on the line left of column 2,
	 * level with the line below row 0.
	 */
	public void nakresliStenuVertikalnu() {

		Turtle maliar = new Turtle();

		add(maliar);

		for (int i = 0; i < 100; i++) {

			if (vSteny[i]) {

				maliar.setShape(new ImageShape("images", "wallV.png"));

				maliar.setPosition(dlzkaStranyStvorca * ((i - 1) % 9) + 60, dlzkaStranyStvorca * ((i - 1) / 9) + 120);

				maliar.stamp();

			}

		}

		remove(maliar);

	}

	/**
	 * Entry i goes to x = 60*(i%9) + 60, y = 60*(i/9) + 60; entry 10 gives (120, 120), the same
	 * point as vertical entry 2, which is why the crossing checks look 8 indices apart.
	 */
	public void nakresliStenuHorizontalnu() {

		Turtle maliar = new Turtle();

		add(maliar);

		for (int i = 0; i < 100; i++) {

			if (hSteny[i]) {

				maliar.setShape(new ImageShape("images", "wallH.png"));

				maliar.setPosition(dlzkaStranyStvorca * (i % 9) + 60, dlzkaStranyStvorca * (i / 9) + 60);

				maliar.stamp();

			}

		}

		remove(maliar);

	}

	/**
	 * Red wins on the bottom row (73-81), blue on the top row (1-9). Red is checked first.
	 */
	public void overVyhru() {

		if (getCervenyPozicia() > 72) {

			getStavHryCerveneLista().vypis("Červený vyhral!");

			getStavHryModreLista().vypis("Červený vyhral!");

			setKoniecHry(true);

		} else if (getModryPozicia() <= 9) {

			getStavHryCerveneLista().vypis("Modrý vyhral!");

			getStavHryModreLista().vypis("Modrý vyhral!");

			setKoniecHry(true);

		} else {

			// The two conditions are complementary, so exactly one bar shows a prompt and the
			// other is cleared.
			if (isCervenyTah()) {

				getStavHryCerveneLista().vypis("Červený choď");

				getStavHryModreLista().vypis("");

			}
			if (!isCervenyTah()) {

				getStavHryCerveneLista().vypis("");

				getStavHryModreLista().vypis("Modrý choď");

			}

		}

	}

	/**
	 * A 40 by 40 px box centred on the restart icon's position, inclusive on all four edges.
	 */
	private boolean jeNadRestart(int x, int y) {

		return restart.getX() - 20 <= x && x <= restart.getX() + 20 && restart.getY() - 20 <= y

				&& y <= restart.getY() + 20;

	}

	@Override
	protected void onMouseClicked(int x, int y, MouseEvent detail) {

		if (detail.getButton() == MouseEvent.BUTTON1 && jeNadRestart(x, y)) {

			restart();

		}

	}

	/**
	 * Adds the restart box to whatever the parent already accepts as clickable.
	 */
	@Override
	protected boolean onCanClick(int x, int y) {

		return super.onCanClick(x, y) || jeNadRestart(x, y);

	}

	/**
	 * Converts the point in two ways: wall coordinates add 5 px, so a press up to 5 px before a
	 * grid line counts for that line; square coordinates use plain division. Both subtract 1 from
	 * the row because row 0 starts at y 60.
	 */
	@Override
	protected void onMousePressed(int x, int y, MouseEvent detail) {

		if (detail.getButton() == MouseEvent.BUTTON1) {

			// Example: a press at (118, 100) gives wall column 123/60 = 2 and wall row 105/60 - 1
			// = 0, so stenaPozicia 2, while the square column is 118/60 = 1, so hracPozicia 1.
			xSuradnicaSteny = (x + 5) / dlzkaStranyStvorca;

			ySuradnicaSteny = ((y + 5) / dlzkaStranyStvorca) - 1;

			setStenaPozicia(9 * ySuradnicaSteny + xSuradnicaSteny);

			xSuradnicaHraca = x / dlzkaStranyStvorca;

			ySuradnicaHraca = (y / dlzkaStranyStvorca) - 1;

			hracPozicia = 9 * ySuradnicaHraca + xSuradnicaHraca;

			// Presses within 5 px of the border lines, so no wall index falls off the board.
			if (x >= 55 && x <= 605 && y >= 55 && y <= 605 && koniecHry == false) {

				// Within 5 px of a vertical line but more than 12 px past a horizontal one counts
				// as a vertical wall try; the unequal margins keep a corner from matching both
				// kinds.
				if (((x + 5) % dlzkaStranyStvorca <= 10) && (((y + 5) % dlzkaStranyStvorca) > 12)) {

					// Rejects a taken slot; index%9 == 1, true for both the left border (x 60) and
					// the right border (x 600 gives column 10, so 9*row + 10); any index past 72,
					// since the wall reaches into the next row; a vertical wall 9 above or below
					// that would overlap; a horizontal wall at index+8 crossing at the same
					// centre; and a player on turn with no walls left.
					if ((vSteny[getStenaPozicia()] == false) && (getStenaPozicia() % 9) != 1
							&& (getStenaPozicia() <= 72) && !vSteny[Math.max(0, (getStenaPozicia() - 9))]
							&& vSteny[getStenaPozicia() + 9] == false && hSteny[getStenaPozicia() + 8] == false
							&& ((cervenyTah && getCervenyStenyZostatok() > 0)
									|| (!cervenyTah && getModryStenyZostatok() > 0))) {

						// Set before the searches so they see the new wall; if either fails, the
						// flag is cleared and nothing else changes.
						vSteny[getStenaPozicia()] = true;

						if (VypoctoveMetody.BreadthFirstSearch(cervenyPozicia, 82)
								&& VypoctoveMetody.BreadthFirstSearch(modryPozicia, 0)) {

							// The wall is charged to the player on turn before ukonciTah runs.
							if (cervenyTah) {

								setCervenyStenyZostatok(getCervenyStenyZostatok() - 1);

							} else {

								setModryStenyZostatok(getModryStenyZostatok() - 1);

							}

							ukonciTah();

							nakresliStenuVertikalnu();

						} else {

							vSteny[getStenaPozicia()] = false;

						}

					}

				}

				else if (((y + 5) % dlzkaStranyStvorca <= 10) && (((x + 5) % dlzkaStranyStvorca) > 12)) {

					// Rejects a taken slot; index%9 == 0, where the wall would run past the right
					// edge; index 9 or less, the top border; 82 or more, the bottom border (wall
					// row 9); a horizontal wall at index-1 or index+1 that would overlap; a
					// vertical wall at index-8 crossing it; and a player on turn with no walls
					// left.
					if ((hSteny[getStenaPozicia()] == false) && (getStenaPozicia() % 9) > 0 && (getStenaPozicia() > 9)
							&& (getStenaPozicia() < 82) && !hSteny[Math.max(0, (getStenaPozicia() - 1))]
							&& hSteny[getStenaPozicia() + 1] == false
							&& !vSteny[Math.max(0, (getStenaPozicia() - 8))]
							&& ((cervenyTah && getCervenyStenyZostatok() > 0)
									|| (!cervenyTah && getModryStenyZostatok() > 0))) {

						hSteny[getStenaPozicia()] = true;

						if (VypoctoveMetody.BreadthFirstSearch(cervenyPozicia, 82)
								&& VypoctoveMetody.BreadthFirstSearch(modryPozicia, 0)) {

							if (cervenyTah) {

								setCervenyStenyZostatok(getCervenyStenyZostatok() - 1);

							} else {

								setModryStenyZostatok(getModryStenyZostatok() - 1);

							}

							ukonciTah();

							nakresliStenuHorizontalnu();

						} else {

							hSteny[getStenaPozicia()] = false;

						}

					}

				}

				else if (x % dlzkaStranyStvorca >= 10 && x % dlzkaStranyStvorca <= 50 && y % dlzkaStranyStvorca >= 10 && y % dlzkaStranyStvorca <= 50) {

					// Presses in the 6-9 px and 51-54 px strips of a square match none of the
					// three branches and do nothing.
					if (VypoctoveMetody.jeMozne(hracPozicia)) {

						pohniSpravnehoHraca();

					}

				}

			}

		}

	}

	/**
	 * Runs the same checks and searches as a press but always clears the tentative flag, so it
	 * only decides which preview to show. Its bounds are 60-600, narrower than the 55-605 used for
	 * presses.
	 */
	@Override
	protected void onMouseMoved(int x, int y, MouseEvent detail) {

		xSuradnicaSteny = (x + 5) / dlzkaStranyStvorca;

		ySuradnicaSteny = ((y + 5) / dlzkaStranyStvorca) - 1;

		setStenaPozicia(9 * ySuradnicaSteny + xSuradnicaSteny);

		if (x >= 60 && x <= 600 && y >= 60 && y <= 600 && koniecHry == false) {

			if (((x + 5) % dlzkaStranyStvorca <= 10) && (((y + 5) % dlzkaStranyStvorca) > 12)) {

				if ((vSteny[getStenaPozicia()] == false) && (getStenaPozicia() % 9) != 1
						&& (getStenaPozicia() <= 72) && !vSteny[Math.max(0, (getStenaPozicia() - 9))]
						&& vSteny[getStenaPozicia() + 9] == false && hSteny[getStenaPozicia() + 8] == false
						&& ((cervenyTah && getCervenyStenyZostatok() > 0)
								|| (!cervenyTah && getModryStenyZostatok() > 0))) {

					vSteny[getStenaPozicia()] = true;

					if (VypoctoveMetody.BreadthFirstSearch(cervenyPozicia, 82)
							&& VypoctoveMetody.BreadthFirstSearch(modryPozicia, 0)) {

						nacrtniStenuVertikalnu(x, y);

						nacrtH.moveTo(-100, -100);

						vSteny[getStenaPozicia()] = false;

					} else {

						vSteny[getStenaPozicia()] = false;

						nacrtV.moveTo(-100, -100);

					}

				} else {

					nacrtV.moveTo(-100, -100);

				}

			}

			else if (((y + 5) % dlzkaStranyStvorca <= 10) && (((x + 5) % dlzkaStranyStvorca) > 12)) {

				if ((hSteny[getStenaPozicia()] == false) && (getStenaPozicia() % 9) > 0 && (getStenaPozicia() > 9)
						&& (getStenaPozicia() < 82) && !hSteny[Math.max(0, (getStenaPozicia() - 1))]
						&& hSteny[getStenaPozicia() + 1] == false && !vSteny[Math.max(0, (getStenaPozicia() - 8))]
						&& ((cervenyTah && getCervenyStenyZostatok() > 0)
								|| (!cervenyTah && getModryStenyZostatok() > 0))) {

					hSteny[getStenaPozicia()] = true;

					if (VypoctoveMetody.BreadthFirstSearch(cervenyPozicia, 82)
							&& VypoctoveMetody.BreadthFirstSearch(modryPozicia, 0)) {

						nacrtniStenuHorizontalnu(x, y);

						nacrtV.moveTo(-100, -100);

						hSteny[getStenaPozicia()] = false;

					} else {

						hSteny[getStenaPozicia()] = false;

						nacrtH.moveTo(-100, -100);

					}

				} else {

					// An invalid horizontal spot hides the horizontal preview.
					nacrtH.moveTo(-100, -100);

				}

			}

			else if (x % dlzkaStranyStvorca >= 10 && x % dlzkaStranyStvorca <= 50 && y % dlzkaStranyStvorca >= 10 && y % dlzkaStranyStvorca <= 50) {

				// Over a square centre both previews are hidden.
				nacrtH.moveTo(-100, -100);

				nacrtV.moveTo(-100, -100);

			} else {

				// Elsewhere, e.g. near a corner, only the horizontal preview is moved away; nacrtV
				// keeps its last spot.
				nacrtH.moveTo(-100, -100);

			}

		}

	}

	/**
	 * Sets the pawn of the player on turn to hracPozicia from the last press, then ends the turn;
	 * in onMousePressed this runs only after VypoctoveMetody.jeMozne accepts that square.
	 */
	public void pohniSpravnehoHraca() {

		if (cervenyTah) {

			setCervenyPozicia(hracPozicia);

		} else {

			setModryPozicia(hracPozicia);

		}

		ukonciTah();

	}

	public abstract void ukonciTah();

	/**
	 * Rebuilds the scene and then resets state, so each visit begins a new game.
	 */
	@Override
	public void start() {

		pripravPlochu();

		musicOnOff.aktualizujIkonu();

		restart();

	}

	/**
	 * Leaving the scene resets the game as well.
	 */
	@Override
	public void stop() {

		restart();

	}

	public static boolean isKoniecHry() {

		return koniecHry;

	}

	public static void setKoniecHry(boolean koniecHry) {

		HraciaDoska.koniecHry = koniecHry;

	}

	public static int getCervenyPozicia() {

		return cervenyPozicia;

	}

	public static void setCervenyPozicia(int cervenyPozicia) {

		HraciaDoska.cervenyPozicia = cervenyPozicia;

	}

	public static int getModryPozicia() {

		return modryPozicia;

	}

	public static void setModryPozicia(int modryPozicia) {

		HraciaDoska.modryPozicia = modryPozicia;

	}

	public static List<Integer> getMozneTahy() {

		return mozneTahy;

	}

	public static void setMozneTahy(List<Integer> mozneTahy) {

		HraciaDoska.mozneTahy = mozneTahy;

	}

	public static List<Turtle> getMozneTahyKreslici() {

		return mozneTahyKreslici;

	}

	public static void setMozneTahyKreslici(List<Turtle> mozneTahyKreslici) {

		HraciaDoska.mozneTahyKreslici = mozneTahyKreslici;

	}

	/**
	 * Returns the live array, not a copy, so writes through it change the board until restart
	 * swaps in a new one.
	 */
	public static boolean[] getvSteny() {

		return vSteny;

	}

	public static void setvSteny(boolean[] vSteny) {

		HraciaDoska.vSteny = vSteny;

	}

	public static boolean[] gethSteny() {

		return hSteny;

	}

	public static void sethSteny(boolean[] hSteny) {

		HraciaDoska.hSteny = hSteny;

	}

	public static boolean isCervenyTah() {

		return cervenyTah;

	}

	public static void setCervenyTah(boolean redTurn) {

		HraciaDoska.cervenyTah = redTurn;

	}

	public static Turtle getNacrtV() {

		return nacrtV;

	}

	public static void setNacrtV(Turtle nacrtV) {

		HraciaDoska.nacrtV = nacrtV;

	}

	public static Turtle getNacrtH() {

		return nacrtH;

	}

	public static void setNacrtH(Turtle nacrtH) {

		HraciaDoska.nacrtH = nacrtH;

	}

	public static Turtle getHracModry() {

		return hracModry;

	}

	public static void setHracModry(Turtle hracModry) {

		HraciaDoska.hracModry = hracModry;

	}

	public static Turtle getHracCerveny() {

		return hracCerveny;

	}

	public static void setHracCerveny(Turtle hracCerveny) {

		HraciaDoska.hracCerveny = hracCerveny;

	}

	public static Stav getSkoreModreLista() {

		return skoreModreLista;

	}

	public static void setSkoreModreLista(Stav skoreModreLista) {

		HraciaDoska.skoreModreLista = skoreModreLista;

	}

	public static Stav getSkoreCerveneLista() {

		return skoreCerveneLista;

	}

	public static void setSkoreCerveneLista(Stav skoreCerveneLista) {

		HraciaDoska.skoreCerveneLista = skoreCerveneLista;

	}

	public static Stav getStavHryCerveneLista() {

		return stavHryCerveneLista;

	}

	public static void setStavHryCerveneLista(Stav stavHryLista) {

		HraciaDoska.stavHryCerveneLista = stavHryLista;

	}

	public static Stav getStavHryModreLista() {

		return stavHryModreLista;

	}

	public static void setStavHryModreLista(Stav stavHryLista) {

		HraciaDoska.stavHryModreLista = stavHryLista;

	}

	public static Stopky getCasModry() {

		return casModry;

	}

	public static void setCasModry(Stopky casModry) {

		HraciaDoska.casModry = casModry;

	}

	public static Stopky getCasCerveny() {

		return casCerveny;

	}

	public static void setCasCerveny(Stopky casCerveny) {

		HraciaDoska.casCerveny = casCerveny;

	}

	public long getSucetSkorecerv() {

		return sucetSkorecerv;

	}

	public void setSucetSkorecerv(long sucetSkorecerv) {

		this.sucetSkorecerv = sucetSkorecerv;

	}

	public long getSucetSkoremodr() {

		return sucetSkoremodr;

	}

	public void setSucetSkoremodr(long sucetSkoremodr) {

		this.sucetSkoremodr = sucetSkoremodr;

	}

	/**
	 * Wall index from the latest mouse event; onMousePressed and onMouseMoved overwrite it on
	 * every call.
	 */
	public static int getStenaPozicia() {

		return stenaPozicia;

	}

	public static void setStenaPozicia(int stenaPozicia) {

		HraciaDoska.stenaPozicia = stenaPozicia;

	}

	/**
	 * Red's walls left, 10 at start; placement needs it above 0, and odstranStenuZoZasobnika hides
	 * 10 minus this many stock sprites.
	 */
	public static int getCervenyStenyZostatok() {

		return cervenyStenyZostatok;

	}

	public static void setCervenyStenyZostatok(int cervenyStenyZostatok) {

		HraciaDoska.cervenyStenyZostatok = cervenyStenyZostatok;

	}

	public static int getModryStenyZostatok() {

		return modryStenyZostatok;

	}

	public static void setModryStenyZostatok(int modryStenyZostatok) {

		HraciaDoska.modryStenyZostatok = modryStenyZostatok;

	}

}
