package sk.valmetor.finalTerm.quoridor2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Neorientovaný graf: vrcholy podľa mena a hrany každého vrcholu.
 */
public class Graph {

	final Map<String, Vertex> vrcholy = new HashMap<>();
	final Map<String, List<Edge>> hrany = new HashMap<>();

	/**
	 * Pridá vrchol; ak už vrchol s rovnakým menom existuje, nahradí ho len pri nahradit == true.
	 */
	public void addVertex(Vertex vrchol, boolean nahradit) {
		if (nahradit || !vrcholy.containsKey(vrchol.getLabel())) {
			vrcholy.put(vrchol.getLabel(), vrchol);
		}
	}

	/**
	 * Pridá hranu oboma smermi; hrana, ktorá už medzi vrcholmi je, sa nepridá znova.
	 */
	public void addEdge(Vertex one, Vertex two, int weight) {
		List<Edge> hranyOne = hrany.computeIfAbsent(one.getLabel(), k -> new ArrayList<>());
		for (Edge hrana : hranyOne) {
			if (hrana.getTwo().getLabel().equals(two.getLabel())) {
				return;
			}
		}
		hranyOne.add(new Edge(one, two, weight));
		hrany.computeIfAbsent(two.getLabel(), k -> new ArrayList<>()).add(new Edge(two, one, weight));
	}
}
