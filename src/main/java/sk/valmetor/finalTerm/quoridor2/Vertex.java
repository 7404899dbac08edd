/*
 * A graph vertex identified only by its label.
 */
package sk.valmetor.finalTerm.quoridor2;

/**
 * Vrchol grafu, určený svojím menom.
 */
public class Vertex {

	private final String label;

	public Vertex(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Paths then print as their labels, as in [2, 1, 0].
	 */
	@Override
	public String toString() {
		return label;
	}
}
