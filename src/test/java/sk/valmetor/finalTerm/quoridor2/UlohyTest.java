/*
 * Checks each feature of the game by pressing and releasing the mouse at fixed coordinates on the
 * scenes of the stage that Mys shares, then reading HraciaDoska's static state or the painted
 * pixels. Board state, muting and the scenes carry over from test to test, so each game test
 * enters its board through the intro button before asserting. The muting is undone after every
 * test.
 */
package sk.valmetor.finalTerm.quoridor2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import sk.valmetor.jpaz2.theater.Scene;

/**
 * One test for each job of the program, through its scenes as the stage joins them.
 */
class UlohyTest {

	/** Views of the placeholder soundicon.png: 0 while music plays, 1 while it does not. */
	private static final int HUDBA_HRA = 0x40a0a0;
	private static final int HUDBA_TICHO = 0xa04040;

	/**
	 * The same stage PravidlaHryTest uses, so both classes see the same scenes and board fields.
	 */
	private final Quoridor hra = Mys.HRA;

	@AfterEach
	void zapniHudbu() {
		// Tests that mute would otherwise leave later tests expecting the music to play.
		hra.setMutedMusic(false);
	}

	private static int farba(Scene scena, int x, int y) {
		// The alpha byte is dropped so the pixel compares with the 24-bit constants above.
		return Mys.obraz(scena).getRGB(x, y) & 0xffffff;
	}

	@Test
	void startHoldsTheIntroAndItsScenesAndPlaysMusic() {
		Scene uvod = hra.getScene(UvodnaObrazovka.NAME);
		assertInstanceOf(UvodnaObrazovka.class, uvod);
		assertInstanceOf(Pravidla.class, hra.getScene(Pravidla.NAME));
		assertInstanceOf(Statistika.class, hra.getScene(Statistika.NAME));
		assertEquals(840, uvod.getWidth());
		assertEquals(660, uvod.getHeight());
		assertTrue(hra.getBackgroundMusic().isPlaying());
	}

	@Test
	void speakerIconMutesAndUnmutesTheMusic() {
		Scene uvod = hra.getScene(UvodnaObrazovka.NAME);
		// (25, 25) is on the intro's speaker icon; each release toggles the music, so two releases
		// bring it back to playing.
		Mys.pusti(uvod, 25, 25);
		assertFalse(hra.getBackgroundMusic().isPlaying());
		assertEquals(HUDBA_TICHO, farba(uvod, 25, 25));
		Mys.pusti(uvod, 25, 25);
		assertTrue(hra.getBackgroundMusic().isPlaying());
		assertEquals(HUDBA_HRA, farba(uvod, 25, 25));
	}

	/**
	 * Clicks the intro's button at (x, y) with music muted: only a started scene brings its
	 * speaker icon at (50, 5) up to date.
	 */
	private void tlacidloSpustiScenu(int x, int y, String nazov) {
		// Starting the scene before muting means the later colour check sees a scene that is
		// already live and showing the muted icon.
		hra.getScene(nazov).start();
		hra.setMutedMusic(true);
		Mys.pusti(hra.getScene(UvodnaObrazovka.NAME), x, y);
		// (70, 25) falls on the target scene's speaker icon, which must show the muted view,
		// proving the button changed to it.
		assertEquals(HUDBA_TICHO, farba(hra.getScene(nazov), 70, 25));
	}

	@Test
	void rulesButtonShowsTheRules() {
		// (700, 490) is the intro's rules button.
		tlacidloSpustiScenu(700, 490, Pravidla.NAME);
	}

	@Test
	void trophyButtonShowsTheStatistics() {
		// (700, 420) is the intro's trophy button.
		tlacidloSpustiScenu(700, 420, Statistika.NAME);
	}

	@Test
	void twoPlayersMoveAPawnAndPlaceAWall() {
		// (150, 560) on the intro opens the two-player board.
		HraciaDoska doska = Mys.hra(150, 560, ClovekHrac.NAME);
		assertInstanceOf(ClovekHrac.class, doska);
		assertTrue(HraciaDoska.isCervenyTah());
		// Red starts on 5; the press moves him a row down to 14, nine squares on.
		Mys.stlac(doska, 330, 150);
		assertEquals(14, HraciaDoska.getCervenyPozicia());
		assertFalse(HraciaDoska.isCervenyTah());
		// (298, 450) sets vertical wall 59 for blue, taking one of his ten walls.
		Mys.stlac(doska, 298, 450);
		assertTrue(HraciaDoska.getvSteny()[59]);
		assertEquals(9, HraciaDoska.getModryStenyZostatok());
		assertTrue(HraciaDoska.isCervenyTah());
	}

	@Test
	void computerAnswersEachMoveAndWallOfRed() {
		// (150, 480) on the intro opens the game against the computer.
		HraciaDoska doska = Mys.hra(150, 480, PocitacHrac.NAME);
		assertInstanceOf(PocitacHrac.class, doska);
		Mys.stlac(doska, 330, 150);
		assertEquals(14, HraciaDoska.getCervenyPozicia());
		// Red is to move again because the computer replied within the same press.
		assertTrue(HraciaDoska.isCervenyTah());
		// Blue either stepped forward or spent a wall, not both.
		boolean pohol = HraciaDoska.getModryPozicia() != 77;
		assertTrue(pohol ^ HraciaDoska.getModryStenyZostatok() == 9);
		if (pohol) {
			// From 77 blue can step up to 68 or aside to 76 or 78.
			assertTrue(List.of(68, 76, 78).contains(HraciaDoska.getModryPozicia()));
		}
		int modry = HraciaDoska.getModryPozicia();
		int steny = HraciaDoska.getModryStenyZostatok();
		// Red's vertical wall 31.
		Mys.stlac(doska, 238, 270);
		assertEquals(9, HraciaDoska.getCervenyStenyZostatok());
		assertTrue(HraciaDoska.isCervenyTah());
		// Exclusive or: blue answered the wall either by moving or by spending exactly one wall.
		assertTrue(HraciaDoska.getModryPozicia() != modry ^ HraciaDoska.getModryStenyZostatok() == steny - 1);
		// After the exchange of walls each pawn still has a way to its goal row.
		assertTrue(VypoctoveMetody.BreadthFirstSearch(HraciaDoska.getModryPozicia(), 0));
		assertTrue(VypoctoveMetody.BreadthFirstSearch(HraciaDoska.getCervenyPozicia(), 82));
	}

	@Test
	void homeIconLeavesTheGameAndResetsIt() {
		HraciaDoska doska = Mys.hra(150, 560, ClovekHrac.NAME);
		Mys.stlac(doska, 330, 150);
		Mys.stlac(doska, 298, 450);
		assertNotEquals(5, HraciaDoska.getCervenyPozicia());
		// (640, 320) is the home icon; the release leaves the game and the board returns to its
		// starting state.
		Mys.pusti(doska, 640, 320);
		assertEquals(5, HraciaDoska.getCervenyPozicia());
		assertEquals(77, HraciaDoska.getModryPozicia());
		assertEquals(10, HraciaDoska.getModryStenyZostatok());
		assertFalse(HraciaDoska.getvSteny()[59]);
		assertTrue(HraciaDoska.isCervenyTah());
		// Entered again, the game keeps its five move markers.
		Mys.hra(150, 560, ClovekHrac.NAME);
		// Entering again must not add the markers a second time.
		assertEquals(5, HraciaDoska.getMozneTahyKreslici().size());
	}
}
