/*
 * Stand-in for the jpaz2 library, written for this project from its callers: a turtle's picture,
 * the same as an ImageShape.
 */
package sk.valmetor.jpaz2;

public class ImageTurtleShape extends ImageShape {

	public ImageTurtleShape(String folder, String file) {
		super(folder, file);
	}
}
