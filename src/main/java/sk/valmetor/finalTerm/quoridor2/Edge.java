/*
 * One direction of a weighted link: Graph stores a mirrored pair per undirected edge, and Dijkstra
 * reads getTwo as the neighbour.
 */
package sk.valmetor.finalTerm.quoridor2;

/**
 * Neorientovaná hrana medzi dvoma vrcholmi s váhou.
 */
public class Edge {

	private final Vertex one;
	private final Vertex two;
	private final int weight;

	public Edge(Vertex one, Vertex two, int weight) {
		this.one = one;
		this.two = two;
		this.weight = weight;
	}

	public Vertex getOne() {
		return one;
	}

	public Vertex getTwo() {
		return two;
	}

	public int getWeight() {
		return weight;
	}
}
