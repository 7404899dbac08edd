package sk.valmetor.finalTerm.quoridor2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * Najkratšie cesty v grafe z jedného vrcholu (Dijkstrov algoritmus).
 */
public class Dijkstra {

	private final Graph graph;
	private final Map<String, Integer> vzdialenosti = new HashMap<>();
	private final Map<String, String> predchodcovia = new HashMap<>();

	public Dijkstra(Graph graph, String startLabel) {
		this.graph = graph;
		// Each queue entry is a label with its distance then; stale entries are skipped when taken out.
		PriorityQueue<Map.Entry<String, Integer>> fronta = new PriorityQueue<>(Map.Entry.comparingByValue());
		vzdialenosti.put(startLabel, 0);
		fronta.add(Map.entry(startLabel, 0));
		while (!fronta.isEmpty()) {
			Map.Entry<String, Integer> najblizsi = fronta.poll();
			String vrchol = najblizsi.getKey();
			int vzdialenost = najblizsi.getValue();
			if (vzdialenost > vzdialenosti.get(vrchol)) {
				continue;
			}
			for (Edge hrana : graph.hrany.getOrDefault(vrchol, Collections.emptyList())) {
				String sused = hrana.getTwo().getLabel();
				int novaVzdialenost = vzdialenost + hrana.getWeight();
				if (novaVzdialenost < vzdialenosti.getOrDefault(sused, Integer.MAX_VALUE)) {
					vzdialenosti.put(sused, novaVzdialenost);
					predchodcovia.put(sused, vrchol);
					fronta.add(Map.entry(sused, novaVzdialenost));
				}
			}
		}
	}

	/**
	 * Dĺžka najkratšej cesty, alebo Integer.MAX_VALUE, ak sa do vrcholu nedá dostať.
	 */
	public int getDistanceTo(String label) {
		return vzdialenosti.getOrDefault(label, Integer.MAX_VALUE);
	}

	/**
	 * Vrcholy najkratšej cesty od začiatku po cieľ vrátane oboch, alebo prázdny zoznam.
	 */
	public List<Vertex> getPathTo(String label) {
		List<Vertex> cesta = new ArrayList<>();
		if (!vzdialenosti.containsKey(label)) {
			return cesta;
		}
		for (String vrchol = label; vrchol != null; vrchol = predchodcovia.get(vrchol)) {
			cesta.add(graph.vrcholy.get(vrchol));
		}
		Collections.reverse(cesta);
		return cesta;
	}
}
