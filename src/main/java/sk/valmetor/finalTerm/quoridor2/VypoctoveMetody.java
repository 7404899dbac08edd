package sk.valmetor.finalTerm.quoridor2;

import sk.valmetor.jpaz2.Turtle;

/**
 * Static helpers over cells 1 to 81 in rows of 9, so neighbours sit at -1, +1, -9 and +9.
 * Positions 0 and 82 are goal cells, reached from the first row (1 to 9) and the last row (73 to
 * 81).
 */
public class VypoctoveMetody {

	/**
	 * One array is both the BFS queue and the visited set. -1 marks unused slots, and
	 * jeVpoliNaSkontrolovanie stops scanning at the first -1. Each value 0..82 is queued at most
	 * once, so at most 83 of the 100 slots fill and a -1 always remains.
	 */
	private static int[] naSkontrolovanieZoznam = new int[100];
	/**
	 * Next free slot in the queue. naKontroleIndex is the next slot to expand. This static state
	 * is shared by every call, so searches must not overlap.
	 */
	private static int naSkontrolovanieIndex = 1;
	private static int naKontroleIndex = 0;

	/**
	 * Breadth-First Search algoritmus je zameraný na každé políčko, ktoré si
	 * predtým neskontroloval. Toto sa deje ukladaním každého skontrolovaného
	 * políčka do zoznamu o velkosti 100 a potom na toto políčko v zozname určí,
	 * ze nemusi byt znovu skontrolovane
	 *
	 */
	public static boolean BreadthFirstSearch(int start, int koniec) {

		// The reset is needed because the state is static. Without it, cells from the previous
		// search would count as visited and block the path.
		vycistiZoznam();

		// The start goes in slot 0, so it counts as visited and is never queued again.
		naSkontrolovanieZoznam[0] = start;

		// The queue is first-in first-out and the loop ends once every queued cell has been
		// expanded. When start equals koniec, the first pass returns true. Only reachability is
		// returned, not the path.
		while (naKontroleIndex < naSkontrolovanieIndex) {
			int SucasnaPozicia = naSkontrolovanieZoznam[naKontroleIndex];
			if (SucasnaPozicia == koniec) {

				return true;
			}

			// The clamps keep the value inside the 0..82 range the list holds. A clamped value
			// like 0 from cell 0 is already visited, so it is not added twice.
			int nalavoOdKontrolovaneho = Math.max(0, SucasnaPozicia - 1);
			if (zlavaOk(SucasnaPozicia) && !jeVpoliNaSkontrolovanie(nalavoOdKontrolovaneho)) {
				naSkontrolovanieZoznam[naSkontrolovanieIndex] = nalavoOdKontrolovaneho;
				naSkontrolovanieIndex++;
			}

			int napravoOdKontrolovaneho = Math.min(82, SucasnaPozicia + 1);
			if (spravaOk(SucasnaPozicia) && !jeVpoliNaSkontrolovanie(napravoOdKontrolovaneho)) {
				naSkontrolovanieZoznam[naSkontrolovanieIndex] = napravoOdKontrolovaneho;
				naSkontrolovanieIndex++;
			}

			int podKontrolovanym = Math.min(82, SucasnaPozicia + 9);
			if (doleOk(SucasnaPozicia) && !jeVpoliNaSkontrolovanie(podKontrolovanym)) {
				naSkontrolovanieZoznam[naSkontrolovanieIndex] = podKontrolovanym;
				naSkontrolovanieIndex++;
			}

			int nadKontrolovanym = Math.max(0, SucasnaPozicia - 9);
			if (horeOK(SucasnaPozicia) && !jeVpoliNaSkontrolovanie(nadKontrolovanym)) {
				naSkontrolovanieZoznam[naSkontrolovanieIndex] = nadKontrolovanym;
				naSkontrolovanieIndex++;
			}

			// z prveho riadku sa da dostat do ciela 0
			if (SucasnaPozicia <= 9 && !jeVpoliNaSkontrolovanie(0)) {
				// SucasnaPozicia <= 9 also matches 0 itself. The visited check stops 0 from being
				// queued twice.
				naSkontrolovanieZoznam[naSkontrolovanieIndex] = 0;
				naSkontrolovanieIndex++;
			}

			// z posledneho riadku sa da dostat do ciela 82
			if (SucasnaPozicia >= 73 && !jeVpoliNaSkontrolovanie(82)) {
				naSkontrolovanieZoznam[naSkontrolovanieIndex] = 82;
				naSkontrolovanieIndex++;
			}

			naKontroleIndex++;
		}
		return false;
	}

	/**
	 * Zistuje ci je políčko v zozname políčok, ktoré sa už skontrolovali
	 */
	public static boolean jeVpoliNaSkontrolovanie(int policko) {
		// This relies on the -1 sentinel written by vycistiZoznam and on the 83-entry bound.
		for (int j = 0; naSkontrolovanieZoznam[j] >= 0; j++) {
			if (naSkontrolovanieZoznam[j] == policko) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Vyčistí zoznam - nastaví každý prvok na -1. (Pred začatím BFS)
	 */
	public static void vycistiZoznam() {
		// -1 can never be a cell, because positions are 0..82.
		for (int i = 0; i < naSkontrolovanieZoznam.length; i++) {
			naSkontrolovanieZoznam[i] = -1;
		}
		naSkontrolovanieIndex = 1;
		naKontroleIndex = 0;
	}

	/**
	 * Metoda ktorá zistuje či poloha nema stenu ani okraj dosky na ľavej strane. (Boolean)
	 */
	public static boolean zlavaOk(int pozícia) {
		// A remainder of 1 is the left column (1, 10, ..., 73). Without this check, 10 - 1 = 9
		// would wrap to the end of the row above. vSteny[i] is read as a wall on the left of cell
		// i that also covers cell i + 9, so both p and p - 9 are checked.
		if ((pozícia % 9 != 1) && (!HraciaDoska.getvSteny()[pozícia] && !HraciaDoska.getvSteny()[Math.max(0, pozícia - 9)])) {
			return true;
		}
		return false;
	}

	/**
	 * Metoda ktorá zistuje či poloha nema stenu ani okraj dosky na pravej strane. (Boolean)
	 */
	public static boolean spravaOk(int pozícia) {
		// A remainder of 0 is the right column (9, 18, ..., 81). The wall right of p is the left
		// wall of p + 1, so p + 1 and p - 8 mirror zlavaOk.
		if ((pozícia % 9 != 0) && (!HraciaDoska.getvSteny()[pozícia + 1] && !HraciaDoska.getvSteny()[Math.max(0, pozícia - 8)])) {
			return true;
		} // Math.max drzi index v rozsahu pola.
		return false;
	}

	/**
	 * Metoda ktorá zistuje či poloha nema stenu z hornej strany. (Boolean)
	 */
	public static boolean horeOK(int pozícia) {
		// p > 9 excludes the first row and 0, and p < 82 excludes 82. hSteny[i] is read as a wall
		// above cell i that also covers i + 1, so both p and p - 1 are checked.
		if ((pozícia > 9 && pozícia < 82) && (!HraciaDoska.gethSteny()[pozícia] && !HraciaDoska.gethSteny()[Math.max(0, pozícia - 1)])) {
			return true;
		} // Math.max drzi index v rozsahu pola.

		return false;
	}

	/**
	 * Metoda ktorá zistuje či poloha nema stenu zo spodnej strany. (Boolean)
	 */
	public static boolean doleOk(int pozícia) {
		// p <= 72 excludes the last row. The wall below p is the wall above p + 9, paired with p +
		// 8. For p <= 72 the min never changes the index, since 72 + 9 = 81.
		if ((pozícia > 0 && pozícia <= 72) && (!HraciaDoska.gethSteny()[Math.min(82, pozícia + 9)] && !HraciaDoska.gethSteny()[Math.min(82, pozícia + 8)])) {
			return true;
		} // Math.min drzi index v rozsahu pola.

		return false;
	}

	/**
	 * Vypocitanie vsetkych moznych tahov hraca na tahu so zohladnenim stien a
	 * polohy supera (preskakovanie supera).
	 */
	public static void vypocitajMozneTahy() {
		// po skonceni hry sa skryju kreslici moznych tahov
		if (HraciaDoska.isKoniecHry()) {
			// At game end only the turtles are hidden. Both branches below are skipped, so
			// getMozneTahy keeps its last contents.
			for (Turtle b : HraciaDoska.getMozneTahyKreslici()) {
				b.setVisible(false);
			}
		}

		// CERVENY
		if (HraciaDoska.isCervenyTah() && !HraciaDoska.isKoniecHry()) {
			// Cleared on every call so only the current player's moves remain. Each direction has
			// three mutually exclusive cases: a plain step, a jump over the opponent, or a
			// side-step when the cell behind the opponent is closed. The edge checks keep every
			// target in 1..81, so the goal positions 0 and 82 never appear here.
			HraciaDoska.getMozneTahy().clear();

			// HORE bez supera
			if (horeOK(HraciaDoska.getCervenyPozicia())
					&& HraciaDoska.getCervenyPozicia() - 9 != HraciaDoska.getModryPozicia()) {
				// Example: red on 40, blue on 31. The plain step is skipped; if horeOK(31) holds,
				// the jump goes to 22, otherwise to 32 and/or 30.
				HraciaDoska.getMozneTahy()
						.add(HraciaDoska.getCervenyPozicia() - 9);
			}
			// HORE - preskocenie supera
			if (horeOK(HraciaDoska.getCervenyPozicia()) && // ci sa moze pohnut hore
					(HraciaDoska.getCervenyPozicia() - 9) == HraciaDoska.getModryPozicia() && // STRETNUTIE !!!
					horeOK(HraciaDoska.getCervenyPozicia() - 9)) { // ak je volne za superom
				HraciaDoska.getMozneTahy()
						.add(HraciaDoska.getCervenyPozicia() - 18);
			}

			// HORE - super a za nim stena
			if (horeOK(HraciaDoska.getCervenyPozicia()) && // ci sa moze pohnut hore
					(HraciaDoska.getCervenyPozicia() - 9) == HraciaDoska.getModryPozicia() && // STRETNUTIE !!!
					!horeOK(HraciaDoska.getCervenyPozicia() - 9)) { // NEVOLNE - stena
				// skok sikmo vedla supera
				if (spravaOk(HraciaDoska.getCervenyPozicia() - 9)) {
					// !horeOK is also true when the opponent stands in the first row, so the
					// side-step covers the board edge as well as a wall.
					HraciaDoska.getMozneTahy()
							.add(HraciaDoska.getCervenyPozicia() - 9 + 1);
				}

				if (zlavaOk(HraciaDoska.getCervenyPozicia() - 9)) {
					HraciaDoska.getMozneTahy()
							.add(HraciaDoska.getCervenyPozicia() - 9 - 1);
				}
			}
			// DOPRAVA bez supera
			if (spravaOk(HraciaDoska.getCervenyPozicia()) && // ci sa moze pohnut vpravo
						HraciaDoska.getCervenyPozicia() + 1 != HraciaDoska.getModryPozicia()) {
				// spravaOk keeps the step in the same row. From 18, a move to 19 is rejected.
				HraciaDoska.getMozneTahy()
						.add(HraciaDoska.getCervenyPozicia() + 1);
			}
			// DOPRAVA - preskocenie supera
			if (spravaOk(HraciaDoska.getCervenyPozicia()) && // ci sa moze pohnut vpravo
					(HraciaDoska.getCervenyPozicia() + 1) == HraciaDoska.getModryPozicia() && // STRETNUTIE!!!!!!!!
					spravaOk(HraciaDoska.getCervenyPozicia() + 1)) { // ak je volne za superom
				HraciaDoska.getMozneTahy()
						.add(HraciaDoska.getCervenyPozicia() + 2);
			}

			// DOPRAVA - super a za nim stena
			if (spravaOk(HraciaDoska.getCervenyPozicia()) && // ci sa moze pohnut vpravo
					(HraciaDoska.getCervenyPozicia() + 1) == HraciaDoska.getModryPozicia() && // STRETNUTIE!!!!!!!!
					!spravaOk(HraciaDoska.getCervenyPozicia() + 1)) { // NEVOLNE - stena
				// skok sikmo vedla supera

				if (horeOK(HraciaDoska.getCervenyPozicia() + 1)) {
					HraciaDoska.getMozneTahy()
							.add(HraciaDoska.getCervenyPozicia() - 9 + 1);
				}
				if (doleOk(HraciaDoska.getCervenyPozicia() + 1)) {
					HraciaDoska.getMozneTahy()
							.add(HraciaDoska.getCervenyPozicia() + 9 + 1);
				}
			}
			// DOLAVA bez supera
			if (zlavaOk(HraciaDoska.getCervenyPozicia()) && // ci sa moze pohnut vlavo
						HraciaDoska.getCervenyPozicia() - 1 != HraciaDoska.getModryPozicia()) {
				HraciaDoska.getMozneTahy()
						.add(HraciaDoska.getCervenyPozicia() - 1);
			}
			// DOLAVA - preskocenie supera
			if (zlavaOk(HraciaDoska.getCervenyPozicia()) && // ci sa moze pohnut vlavo
					(HraciaDoska.getCervenyPozicia() - 1) == HraciaDoska.getModryPozicia() && // STRETNUTIE!!!!!!!!
					zlavaOk(HraciaDoska.getCervenyPozicia() - 1)) { // ak je volne za superom
				HraciaDoska.getMozneTahy()
						.add(HraciaDoska.getCervenyPozicia() - 2);
			}

			// DOLAVA - super a za nim stena
			if (zlavaOk(HraciaDoska.getCervenyPozicia()) && // ci sa moze pohnut vlavo
					(HraciaDoska.getCervenyPozicia() - 1) == HraciaDoska.getModryPozicia() && // STRETNUTIE!!!!!!!!
					!zlavaOk(HraciaDoska.getCervenyPozicia() - 1)) { // NEVOLNE - stena
				// skok sikmo vedla supera

				if (horeOK(HraciaDoska.getCervenyPozicia() - 1)) {
					HraciaDoska.getMozneTahy()
							.add(HraciaDoska.getCervenyPozicia() - 9 - 1);
				}
				if (doleOk(HraciaDoska.getCervenyPozicia() - 1)) {
					HraciaDoska.getMozneTahy()
							.add(HraciaDoska.getCervenyPozicia() + 9 - 1);
				}
			}
			// DOLE bez supera
			if (doleOk(HraciaDoska.getCervenyPozicia()) && // ci sa moze pohnut dole
					HraciaDoska.getCervenyPozicia() + 9 != HraciaDoska.getModryPozicia()) {
				HraciaDoska.getMozneTahy()
						.add(HraciaDoska.getCervenyPozicia() + 9);
			}
			// DOLE - preskocenie supera
			if (doleOk(HraciaDoska.getCervenyPozicia()) && // ci sa moze pohnut dole
					(HraciaDoska.getCervenyPozicia() + 9) == HraciaDoska.getModryPozicia() && // STRETNUTIE !!!
					doleOk(HraciaDoska.getCervenyPozicia() + 9)) { // ak je volne za superom
						HraciaDoska.getMozneTahy()
								.add(HraciaDoska.getCervenyPozicia() + 18);
			}

			// DOLE - super a za nim stena
			if (doleOk(HraciaDoska.getCervenyPozicia()) && // ci sa moze pohnut dole
					(HraciaDoska.getCervenyPozicia() + 9) == HraciaDoska.getModryPozicia() && // STRETNUTIE !!!
					!doleOk(HraciaDoska.getCervenyPozicia() + 9)) { // NEVOLNE - stena
				// skok sikmo vedla supera

				if (zlavaOk(HraciaDoska.getCervenyPozicia() + 9)) {
					HraciaDoska.getMozneTahy()
							.add(HraciaDoska.getCervenyPozicia() + 9 - 1);
				}
				if (spravaOk(HraciaDoska.getCervenyPozicia() + 9)) {
					HraciaDoska.getMozneTahy()
							.add(HraciaDoska.getCervenyPozicia() + 9 + 1);
				}

			}
		}

		// MODRY

		if (!HraciaDoska.isCervenyTah() && !HraciaDoska.isKoniecHry()) {
			// This branch mirrors the red one with the roles swapped. A rule change in one needs
			// the same change in the other.
			HraciaDoska.getMozneTahy().clear();

			// HORE bez supera
			if (horeOK(HraciaDoska.getModryPozicia()) && // ci sa moze pohnut hore
					HraciaDoska.getModryPozicia() - 9 != HraciaDoska.getCervenyPozicia()) {
				HraciaDoska.getMozneTahy()
						.add(HraciaDoska.getModryPozicia() - 9);
			}
			// HORE - preskocenie supera
			if (horeOK(HraciaDoska.getModryPozicia()) && // ci sa moze pohnut hore
					(HraciaDoska.getModryPozicia() - 9) == HraciaDoska.getCervenyPozicia() && // STRETNUTIE !!!
					horeOK(HraciaDoska.getModryPozicia() - 9)) { // ak je volne za superom
				HraciaDoska.getMozneTahy()
						.add(HraciaDoska.getModryPozicia() - 18);
			}

			// HORE - super a za nim stena
			if (horeOK(HraciaDoska.getModryPozicia()) && // ci sa moze pohnut hore
					(HraciaDoska.getModryPozicia() - 9) == HraciaDoska.getCervenyPozicia() && // STRETNUTIE !!!
					!horeOK(HraciaDoska.getModryPozicia() - 9)) { // NEVOLNE - stena
				// skok sikmo vedla supera
				if (spravaOk(HraciaDoska.getModryPozicia() - 9)) {
					HraciaDoska.getMozneTahy()
							.add(HraciaDoska.getModryPozicia() - 9 + 1);
				}

				if (zlavaOk(HraciaDoska.getModryPozicia() - 9)) {
					HraciaDoska.getMozneTahy()
							.add(HraciaDoska.getModryPozicia() - 9 - 1);
				}
			}

			// DOPRAVA bez supera
			if (spravaOk(HraciaDoska.getModryPozicia()) && // ci sa moze pohnut vpravo
						HraciaDoska.getModryPozicia() + 1 != HraciaDoska.getCervenyPozicia()) {
				HraciaDoska.getMozneTahy()
						.add(HraciaDoska.getModryPozicia() + 1);
			}
			// DOPRAVA - preskocenie supera
			if (spravaOk(HraciaDoska.getModryPozicia()) && // ci sa moze pohnut vpravo
					(HraciaDoska.getModryPozicia() + 1) == HraciaDoska.getCervenyPozicia() && // STRETNUTIE!!!!!!!!
					spravaOk(HraciaDoska.getModryPozicia() + 1)) {
				HraciaDoska.getMozneTahy()
						.add(HraciaDoska.getModryPozicia() + 2);
			}

			// DOPRAVA - super a za nim stena
			if (spravaOk(HraciaDoska.getModryPozicia()) && // ci sa moze pohnut vpravo
					(HraciaDoska.getModryPozicia() + 1) == HraciaDoska.getCervenyPozicia() && // STRETNUTIE!!!!!!!!
					!spravaOk(HraciaDoska.getModryPozicia() + 1)) { // NEVOLNE - stena
				// skok sikmo vedla supera

				if (horeOK(HraciaDoska.getModryPozicia() + 1)) {
					HraciaDoska.getMozneTahy()
							.add(HraciaDoska.getModryPozicia() - 9 + 1);
				}
				if (doleOk(HraciaDoska.getModryPozicia() + 1)) {
					HraciaDoska.getMozneTahy()
							.add(HraciaDoska.getModryPozicia() + 9 + 1);
				}
			}

			// DOLAVA bez supera
			if (zlavaOk(HraciaDoska.getModryPozicia()) && // ci sa moze pohnut vlavo
						HraciaDoska.getModryPozicia() - 1 != HraciaDoska.getCervenyPozicia()) {
				HraciaDoska.getMozneTahy()
						.add(HraciaDoska.getModryPozicia() - 1);
			}
			// DOLAVA - preskocenie supera
			if (zlavaOk(HraciaDoska.getModryPozicia()) && // ci sa moze pohnut vlavo
					(HraciaDoska.getModryPozicia() - 1) == HraciaDoska.getCervenyPozicia() && // STRETNUTIE!!!!!!!!
					zlavaOk(HraciaDoska.getModryPozicia() - 1)) { // ak je volne za superom
				HraciaDoska.getMozneTahy()
						.add(HraciaDoska.getModryPozicia() - 2);
			}

			// DOLAVA - super a za nim stena
			if (zlavaOk(HraciaDoska.getModryPozicia()) && // ci sa moze pohnut vlavo
					(HraciaDoska.getModryPozicia() - 1) == HraciaDoska.getCervenyPozicia() && // STRETNUTIE!!!!!!!!
					!zlavaOk(HraciaDoska.getModryPozicia() - 1)) { // NEVOLNE - stena
				// skok sikmo vedla supera

				if (horeOK(HraciaDoska.getModryPozicia() - 1)) {
					HraciaDoska.getMozneTahy()
							.add(HraciaDoska.getModryPozicia() - 9 - 1);
				}
				if (doleOk(HraciaDoska.getModryPozicia() - 1)) {
					HraciaDoska.getMozneTahy()
							.add(HraciaDoska.getModryPozicia() + 9 - 1);
				}
			}

			// DOLE bez supera
			if (doleOk(HraciaDoska.getModryPozicia()) && // ci sa moze pohnut dole
					HraciaDoska.getModryPozicia() + 9 != HraciaDoska.getCervenyPozicia()) {
				HraciaDoska.getMozneTahy()
						.add(HraciaDoska.getModryPozicia() + 9);
			}
			// DOLE - preskocenie supera
			if (doleOk(HraciaDoska.getModryPozicia()) && // ci sa moze pohnut dole
					(HraciaDoska.getModryPozicia() + 9) == HraciaDoska.getCervenyPozicia() && // STRETNUTIE !!!
					doleOk(HraciaDoska.getModryPozicia() + 9)) { // ak je volne za superom
				HraciaDoska.getMozneTahy()
						.add(HraciaDoska.getModryPozicia() + 18);
			}

			// DOLE - super a za nim stena
			if (doleOk(HraciaDoska.getModryPozicia()) && // ci sa moze pohnut dole
					(HraciaDoska.getModryPozicia() + 9) == HraciaDoska.getCervenyPozicia() && // STRETNUTIE !!!
					!doleOk(HraciaDoska.getModryPozicia() + 9)) { // NEVOLNE - stena
				// skok sikmo vedla supera

				if (zlavaOk(HraciaDoska.getModryPozicia() + 9)) {
					HraciaDoska.getMozneTahy()
							.add(HraciaDoska.getModryPozicia() + 9 - 1);
				}
				if (spravaOk(HraciaDoska.getModryPozicia() + 9)) {
					HraciaDoska.getMozneTahy()
							.add(HraciaDoska.getModryPozicia() + 9 + 1);
				}

			}
		}
	}

	public static boolean jeMozne(int poloha) {
		// Checks membership in the list from the last vypocitajMozneTahy call, which must run for
		// the current turn first.
		for (int b : HraciaDoska.getMozneTahy()) {
			if (b == poloha)
				return true;
		}
		return false;
	}

}
