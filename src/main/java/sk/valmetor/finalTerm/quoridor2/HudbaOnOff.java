/*
 * Shows a two-view sound icon whose view follows whether the stage's background music is playing,
 * and toggles muting when the left button is released over the icon.
 */
package sk.valmetor.finalTerm.quoridor2;

import java.awt.event.MouseEvent;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;
import sk.valmetor.jpaz2.theater.Stage;

public class HudbaOnOff extends Pane {

	private Turtle ikona;

	private Stage stage;

	public HudbaOnOff(Stage stage) {

		this.stage = stage;

		setBorderWidth(0);

		setTransparentBackground(true);

		ImageShape.Builder imageBuilder = new ImageShape.Builder("images", "soundicon.png");

		imageBuilder.setViewCount(2);

		ImageShape ikonaTvar = imageBuilder.createShape();

		resize(ikonaTvar.getWidth(), ikonaTvar.getHeight());

		ikona = new Turtle();

		ikona.setShape(ikonaTvar);

		add(ikona);

		ikona.center();

	}

	/**
	 * View 0 shows while music plays, view 1 otherwise.
	 */
	public void aktualizujIkonu() {

		if (jeHudbaZapnuta()) {

			ikona.setViewIndex(0);

		} else {

			ikona.setViewIndex(1);

		}

	}

	/**
	 * Read from the stage on every call; no flag is kept here.
	 */
	public boolean jeHudbaZapnuta() {

		return stage.getBackgroundMusic().isPlaying();

	}

	/**
	 * Mutes or unmutes through the stage, then picks the view from the playing state that results.
	 */
	public void setMusicOn(boolean hudbaZapnuta) {

		stage.setMutedMusic(!hudbaZapnuta);

		aktualizujIkonu();

	}

	@Override
	protected void onMouseReleased(int x, int y, MouseEvent detail) {

		if (detail.getButton() == MouseEvent.BUTTON1) {

			setMusicOn(!jeHudbaZapnuta());

		}

	}

	/**
	 * Only points inside the icon's shape count as clickable.
	 */
	@Override
	protected boolean onCanClick(int x, int y) {

		return ikona.containsInShape(x, y);

	}

}
