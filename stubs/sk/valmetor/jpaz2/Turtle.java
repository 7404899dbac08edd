/*
 * Stand-in for the jpaz2 library, written for this project from its callers: a turtle that moves
 * on its pane, draws lines and text on the pane's drawing layer, and shows or stamps its picture.
 * Direction 0 points up and 90 to the right.
 */
package sk.valmetor.jpaz2;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

public class Turtle {

	/**
	 * How long one view of an animated shape is shown, in ms.
	 */
	private static final long ANIMATION_PERIOD = 200;

	private Pane pane;
	private double x;
	private double y;
	private double direction;
	private boolean penDown = true;
	private boolean visible = true;
	private Color penColor = Color.BLACK;
	private Font font = new Font("SansSerif", Font.PLAIN, 12);
	private ImageShape shape;
	private double scale = 1;
	private int viewIndex;
	private boolean shapeAnimation;

	/**
	 * Moves the turtle onto the pane, off the one it was on.
	 */
	public void setPane(Pane pane) {
		if (this.pane != null) {
			this.pane.turtles.remove(this);
		}
		this.pane = pane;
		if (pane != null) {
			pane.turtles.add(this);
		}
	}

	public void setPosition(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public Point2D getPosition() {
		return new Point2D.Double(x, y);
	}

	public void center() {
		if (pane != null) {
			setPosition(pane.getWidth() / 2.0, pane.getHeight() / 2.0);
		}
	}

	/**
	 * Goes to (x, y), drawing a line in the pen colour while the pen is down.
	 */
	public void moveTo(double x, double y) {
		if (penDown && pane != null) {
			Graphics2D g = pane.layerGraphics();
			g.setColor(penColor);
			g.draw(new Line2D.Double(this.x, this.y, x, y));
			g.dispose();
		}
		setPosition(x, y);
	}

	public void moveTo(Point2D position) {
		moveTo(position.getX(), position.getY());
	}

	public void step(double distance) {
		double radians = Math.toRadians(direction);
		moveTo(x + distance * Math.sin(radians), y - distance * Math.cos(radians));
	}

	public void penUp() {
		penDown = false;
	}

	public void setDirection(double direction) {
		this.direction = direction;
	}

	public void setShape(ImageShape shape) {
		this.shape = shape;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	public void setViewIndex(int viewIndex) {
		this.viewIndex = viewIndex;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	boolean isVisible() {
		return visible;
	}

	/**
	 * On: the shape's views follow one another on a timer.
	 */
	public void setShapeAnimation(boolean shapeAnimation) {
		this.shapeAnimation = shapeAnimation;
	}

	public void setPenColor(Color penColor) {
		this.penColor = penColor;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	/**
	 * Draws the current view, scaled and centred on the position, onto the pane's drawing layer.
	 */
	public void stamp() {
		if (pane != null) {
			Graphics2D g = pane.layerGraphics();
			drawShape(g);
			g.dispose();
		}
	}

	void drawShape(Graphics2D g) {
		if (shape == null) {
			return;
		}
		int view = viewIndex;
		if (shapeAnimation) {
			view = (int) (System.currentTimeMillis() / ANIMATION_PERIOD % shape.getViewCount());
		}
		double w = shape.getWidth() * scale;
		double h = shape.getHeight() * scale;
		g.drawImage(shape.getView(view), (int) Math.round(x - w / 2), (int) Math.round(y - h / 2),
				(int) Math.round(w), (int) Math.round(h), null);
	}

	/**
	 * Text whose baseline starts at the position and runs along the direction.
	 */
	public void print(String text) {
		print(text, false);
	}

	/**
	 * Text centred on the position, along the direction.
	 */
	public void printCenter(String text) {
		print(text, true);
	}

	private void print(String text, boolean centred) {
		if (pane == null) {
			return;
		}
		Graphics2D g = pane.layerGraphics();
		g.setFont(font);
		g.setColor(penColor);
		g.translate(x, y);
		g.rotate(Math.toRadians(direction - 90));
		FontMetrics metrics = g.getFontMetrics();
		if (centred) {
			g.drawString(text, -metrics.stringWidth(text) / 2f, (metrics.getAscent() - metrics.getDescent()) / 2f);
		} else {
			g.drawString(text, 0, 0);
		}
		g.dispose();
	}

	/**
	 * Whether (x, y), in the pane's coordinates, lies in the shape's box centred on the position.
	 */
	public boolean containsInShape(double x, double y) {
		if (shape == null) {
			return false;
		}
		return Math.abs(x - this.x) <= shape.getWidth() * scale / 2
				&& Math.abs(y - this.y) <= shape.getHeight() * scale / 2;
	}
}
