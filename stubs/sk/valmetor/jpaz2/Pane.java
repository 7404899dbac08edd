/*
 * Stand-in for the jpaz2 library, written for this project from its callers: a rectangle with a
 * background, a drawing layer that turtles draw on, child panes and turtles, painted with Java 2D.
 * It ticks on the Swing thread and hands the mouse to the topmost pane that accepts it.
 */
package sk.valmetor.jpaz2;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

public class Pane {

	private int x;
	private int y;
	private int width;
	private int height;
	private int borderWidth = 1;
	private Color backgroundColor = Color.WHITE;
	private boolean transparentBackground;
	private BufferedImage layer;
	private Pane parent;
	private final List<Pane> panes = new ArrayList<>();
	final List<Turtle> turtles = new ArrayList<>();
	private Timer tickTimer;

	public Pane() {
		this(300, 300);
	}

	public Pane(int width, int height) {
		resize(width, height);
	}

	public void resize(int width, int height) {
		this.width = width;
		this.height = height;
		clear();
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * The top-left corner in the parent's coordinates.
	 */
	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
	}

	public void setBackgroundColor(Color backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setTransparentBackground(boolean transparentBackground) {
		this.transparentBackground = transparentBackground;
	}

	/**
	 * Wipes the drawing layer; turtles and child panes stay.
	 */
	public void clear() {
		layer = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
	}

	Graphics2D layerGraphics() {
		Graphics2D g = layer.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		return g;
	}

	public void add(Turtle turtle) {
		turtle.setPane(this);
	}

	public void remove(Turtle turtle) {
		if (turtles.contains(turtle)) {
			turtle.setPane(null);
		}
	}

	public void add(Pane pane) {
		if (pane.parent != null) {
			pane.parent.panes.remove(pane);
		}
		pane.parent = this;
		panes.add(pane);
	}

	/**
	 * Above 0, onTick is called every period ms on the Swing thread; 0 stops it.
	 */
	public void setTickPeriod(long period) {
		if (tickTimer != null) {
			tickTimer.stop();
			tickTimer = null;
		}
		if (period > 0) {
			tickTimer = new Timer((int) period, e -> onTick());
			tickTimer.start();
		}
	}

	protected void onTick() {
	}

	protected void onMousePressed(int x, int y, MouseEvent detail) {
	}

	protected void onMouseReleased(int x, int y, MouseEvent detail) {
	}

	protected void onMouseClicked(int x, int y, MouseEvent detail) {
	}

	protected void onMouseMoved(int x, int y, MouseEvent detail) {
	}

	protected boolean onCanClick(int x, int y) {
		return !transparentBackground;
	}

	/**
	 * Paints the background, the drawing layer, the child panes and the visible turtles, in that
	 * order, in this pane's coordinates. Used by the stage's window.
	 */
	public void paint(Graphics2D g) {
		Graphics2D g2 = (Graphics2D) g.create(0, 0, width, height);
		if (!transparentBackground) {
			g2.setColor(backgroundColor);
			g2.fillRect(0, 0, width, height);
		}
		g2.drawImage(layer, 0, 0, null);
		for (Pane pane : new ArrayList<>(panes)) {
			Graphics2D child = (Graphics2D) g2.create(pane.x, pane.y, pane.width, pane.height);
			pane.paint(child);
			child.dispose();
		}
		for (Turtle turtle : new ArrayList<>(turtles)) {
			if (turtle.isVisible()) {
				turtle.drawShape(g2);
			}
		}
		if (borderWidth > 0) {
			g2.setColor(Color.BLACK);
			g2.setStroke(new BasicStroke(borderWidth));
			g2.drawRect(0, 0, width - 1, height - 1);
		}
		g2.dispose();
	}

	/**
	 * Hands a mouse event, in this pane's coordinates, to the topmost pane under it whose
	 * onCanClick accepts it: children first, the last added first, then this pane. Used by the
	 * stage's window.
	 */
	public boolean dispatchMouseEvent(MouseEvent event) {
		return dispatch(event, event.getX(), event.getY());
	}

	private boolean dispatch(MouseEvent event, int x, int y) {
		for (int i = panes.size() - 1; i >= 0; i--) {
			Pane pane = panes.get(i);
			int localX = x - pane.x;
			int localY = y - pane.y;
			if (localX >= 0 && localY >= 0 && localX < pane.width && localY < pane.height
					&& pane.dispatch(event, localX, localY)) {
				return true;
			}
		}
		if (!onCanClick(x, y)) {
			return false;
		}
		switch (event.getID()) {
		case MouseEvent.MOUSE_PRESSED:
			onMousePressed(x, y, event);
			break;
		case MouseEvent.MOUSE_RELEASED:
			onMouseReleased(x, y, event);
			break;
		case MouseEvent.MOUSE_CLICKED:
			onMouseClicked(x, y, event);
			break;
		case MouseEvent.MOUSE_MOVED:
			onMouseMoved(x, y, event);
			break;
		default:
			break;
		}
		return true;
	}
}
