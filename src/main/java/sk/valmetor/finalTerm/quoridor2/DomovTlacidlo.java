/*
 * A borderless, transparent button sized to its home icon; releasing the left mouse button over
 * the icon switches the stage to the intro scene. Clicks outside the icon's box are refused by
 * onCanClick, so they pass to whatever lies beneath.
 */
package sk.valmetor.finalTerm.quoridor2;

import java.awt.event.MouseEvent;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.TransitionEffect;
import sk.valmetor.jpaz2.Turtle;
import sk.valmetor.jpaz2.theater.Stage;

/**
 * Tlačidlo domov: vráti hru na úvodnú obrazovku.
 */
public class DomovTlacidlo extends Pane {

	private Turtle ikona;

	private Stage stage;

	public DomovTlacidlo(Stage stage) {

		this.stage = stage;

		setBorderWidth(0);

		setTransparentBackground(true);

		ImageShape ikonaTvar = new ImageShape("images", "home.png");

		resize(ikonaTvar.getWidth(), ikonaTvar.getHeight());

		ikona = new Turtle();

		ikona.setShape(ikonaTvar);

		add(ikona);

		// center does nothing until the turtle has a pane, so this must follow add.
		ikona.center();

	}

	@Override
	protected void onMouseReleased(int x, int y, MouseEvent detail) {

		if (detail.getButton() == MouseEvent.BUTTON1) {

			stage.changeScene(UvodnaObrazovka.NAME, TransitionEffect.FADE_OUT_WHITE_FADE_IN, 1500);

		}

	}

	@Override
	protected boolean onCanClick(int x, int y) {

		// x and y are in this pane's coordinates, the same ones the centred icon uses.
		return ikona.containsInShape(x, y);

	}

}
