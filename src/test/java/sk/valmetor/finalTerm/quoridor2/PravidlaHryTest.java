package sk.valmetor.finalTerm.quoridor2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules the jobs rest on: moves, walls, the path search, the computer's answer, the win and the
 * statistics list.
 */
class PravidlaHryTest {

	private HraciaDoska doska;

	@BeforeEach
	void novaHra() {
		doska = (HraciaDoska) Mys.HRA.getScene(ClovekHrac.NAME);
		if (doska == null) {
			doska = Mys.hra(150, 560, ClovekHrac.NAME);
		}
		doska.restart();
	}

	private static Set<Integer> tahy(boolean cerveny, int cervenyPozicia, int modryPozicia) {
		HraciaDoska.setCervenyTah(cerveny);
		HraciaDoska.setCervenyPozicia(cervenyPozicia);
		HraciaDoska.setModryPozicia(modryPozicia);
		VypoctoveMetody.vypocitajMozneTahy();
		return Set.copyOf(HraciaDoska.getMozneTahy());
	}

	@Test
	void movesStepJumpAndSideStepForBothColours() {
		assertEquals(Set.of(32, 40, 42, 50), tahy(true, 41, 77));
		assertEquals(Set.of(32, 40, 42, 59), tahy(true, 41, 50));
		assertEquals(Set.of(23, 40, 42, 50), tahy(false, 32, 41));
		// A wall behind the opponent: red steps beside him.
		HraciaDoska.gethSteny()[59] = true;
		assertEquals(Set.of(32, 40, 42, 49, 51), tahy(true, 41, 50));
		// The edge behind the opponent: blue steps beside him.
		assertEquals(Set.of(1, 3, 20, 10, 12), tahy(false, 2, 11));
	}

	@Test
	void aLegalWallSpendsOneFromTheStock() {
		Mys.stlac(doska, 298, 150);
		assertTrue(HraciaDoska.getvSteny()[14]);
		assertEquals(9, HraciaDoska.getCervenyStenyZostatok());
		assertFalse(HraciaDoska.isCervenyTah());
	}

	@Test
	void overlappingCrossingAndBorderWallsAreRefused() {
		Mys.stlac(doska, 298, 150);
		Mys.stlac(doska, 298, 210);
		Mys.stlac(doska, 270, 180);
		Mys.stlac(doska, 58, 150);
		Mys.stlac(doska, 150, 58);
		assertFalse(HraciaDoska.isCervenyTah());
		// Blue's horizontal wall 47, then red's vertical wall 39 across it.
		Mys.stlac(doska, 150, 360);
		Mys.stlac(doska, 178, 330);
		assertEquals(List.of(14), zapisaneSteny(HraciaDoska.getvSteny()));
		assertEquals(List.of(47), zapisaneSteny(HraciaDoska.gethSteny()));
		assertEquals(9, HraciaDoska.getCervenyStenyZostatok());
		assertTrue(HraciaDoska.isCervenyTah());
	}

	@Test
	void aWallThatLeavesAPlayerWithoutAPathIsRefused() {
		// Squares 1, 2, 10 and 11 closed off by vertical wall 3 and horizontal wall 19.
		HraciaDoska.setCervenyPozicia(1);
		HraciaDoska.getvSteny()[3] = true;
		Mys.stlac(doska, 90, 180);
		assertFalse(HraciaDoska.gethSteny()[19]);
		HraciaDoska.getvSteny()[3] = false;
		HraciaDoska.gethSteny()[19] = true;
		Mys.stlac(doska, 178, 90);
		assertFalse(HraciaDoska.getvSteny()[3]);
		assertEquals(10, HraciaDoska.getCervenyStenyZostatok());
		assertTrue(HraciaDoska.isCervenyTah());
	}

	@Test
	void aPlayerWithNoWallsLeftPlacesNone() {
		HraciaDoska.setCervenyStenyZostatok(0);
		Mys.stlac(doska, 298, 150);
		assertFalse(HraciaDoska.getvSteny()[14]);
		assertTrue(HraciaDoska.isCervenyTah());
	}

	@Test
	void pathSearchFindsTheGoalRowUnlessWallsCloseItOff() {
		assertTrue(VypoctoveMetody.BreadthFirstSearch(5, 82));
		assertTrue(VypoctoveMetody.BreadthFirstSearch(77, 0));
		// Walls right of columns 1-2 in rows 1-2 and below them close off squares 1, 2, 10, 11.
		HraciaDoska.getvSteny()[3] = true;
		HraciaDoska.gethSteny()[19] = true;
		assertFalse(VypoctoveMetody.BreadthFirstSearch(1, 82));
		assertTrue(VypoctoveMetody.BreadthFirstSearch(3, 82));
	}

	@Test
	void eachSideWinsOnItsGoalRow() {
		doska.overVyhru();
		assertFalse(HraciaDoska.isKoniecHry());
		HraciaDoska.setCervenyPozicia(73);
		doska.overVyhru();
		assertTrue(HraciaDoska.isKoniecHry());
		HraciaDoska.setKoniecHry(false);
		HraciaDoska.setCervenyPozicia(64);
		HraciaDoska.setModryPozicia(9);
		doska.overVyhru();
		assertTrue(HraciaDoska.isKoniecHry());
	}

	@Test
	void computerStepsAlongItsShortestPathOnTheBoard() {
		HraciaDoska pocitac = Mys.hra(150, 480, PocitacHrac.NAME);
		// Blue, out of walls, one step from his goal row: the way up is closed, and the side-step
		// beside red onto 4 wins.
		HraciaDoska.gethSteny()[14] = true;
		HraciaDoska.getvSteny()[4] = true;
		HraciaDoska.setModryStenyZostatok(0);
		tahy(true, 4, 14);
		Mys.stlac(pocitac, 270, 150);
		assertEquals(4, HraciaDoska.getModryPozicia());
		assertTrue(HraciaDoska.isKoniecHry());
		// In the corner blue goes straight up, not round a wall that was only tried.
		pocitac.restart();
		tahy(true, 5, 81);
		Mys.stlac(pocitac, 330, 150);
		assertEquals(72, HraciaDoska.getModryPozicia());
	}

	@Test
	void computerWallsRedAlsoWhenRedHasNoWallsLeft() {
		HraciaDoska pocitac = Mys.hra(150, 480, PocitacHrac.NAME);
		HraciaDoska.setCervenyStenyZostatok(0);
		// Blue's distance 7 is odd, so he places a wall.
		tahy(true, 5, 68);
		Mys.stlac(pocitac, 330, 150);
		assertEquals(68, HraciaDoska.getModryPozicia());
		assertEquals(9, HraciaDoska.getModryStenyZostatok());
	}

	@Test
	void graphDistancesAreUndirectedAndUnreachableIsMaxValue() {
		Graph graf = new Graph();
		Vertex[] v = { new Vertex("0"), new Vertex("1"), new Vertex("2"), new Vertex("3") };
		for (Vertex vrchol : v) {
			graf.addVertex(vrchol, true);
		}
		graf.addEdge(v[0], v[1], 1);
		graf.addEdge(v[1], v[2], 1);
		graf.addEdge(v[0], v[2], 5);
		graf.addEdge(v[2], v[0], 1);
		Dijkstra dijkstra = new Dijkstra(graf, "2");
		assertEquals(1, dijkstra.getDistanceTo("1"));
		assertEquals(2, dijkstra.getDistanceTo("0"));
		assertEquals("[2, 1, 0]", dijkstra.getPathTo("0").toString());
		assertEquals(Integer.MAX_VALUE, dijkstra.getDistanceTo("3"));
		assertTrue(dijkstra.getPathTo("3").isEmpty());
	}

	@Test
	void statisticsListTheTenLowestScoresBestFirst(@TempDir Path priecinok) throws IOException {
		Statistika statistika = (Statistika) Mys.HRA.getScene(Statistika.NAME);
		File tabulka = priecinok.resolve("tabulka.txt").toFile();
		// A long name first with 1, then 9: its last score puts it after the short name's 5.
		Files.writeString(tabulka.toPath(), "Dlhe_meno_hraca1111 1\r\nKratke2222 5\r\nDlhe_meno_hraca1111 9\r\n"
				+ IntStream.range(0, 10).mapToObj(i -> "Hrac" + (1000 + i) + " " + (20 + i)).collect(Collectors.joining("\r\n")));
		statistika.clear();
		Statistika.skoreTopDesiati(tabulka);
		BufferedImage obraz = Mys.obraz(statistika);
		assertTrue(koniecTextu(obraz, 0) < koniecTextu(obraz, 1));
		assertTrue(koniecTextu(obraz, 9) > 0);
		assertEquals(0, koniecTextu(obraz, 10));

		statistika.clear();
		Statistika.skoreTopDesiati(priecinok.resolve("chyba.txt").toFile());
		assertEquals(0, koniecTextu(Mys.obraz(statistika), 0));
	}

	/**
	 * The right end of the dark text in the name column of list row i, 0 if there is none.
	 */
	private static int koniecTextu(BufferedImage obraz, int riadok) {
		int koniec = 0;
		int zaklad = 150 + 40 * riadok;
		for (int y = zaklad - 22; y <= zaklad + 6; y++) {
			for (int x = 50; x < 390; x++) {
				if ((obraz.getRGB(x, y) & 0xff) < 100) {
					koniec = x;
				}
			}
		}
		return koniec;
	}

	private static List<Integer> zapisaneSteny(boolean[] steny) {
		return IntStream.range(0, steny.length).filter(i -> steny[i]).boxed().collect(Collectors.toList());
	}
}
