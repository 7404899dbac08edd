/*
 * Stand-in for the jpaz2 library, written for this project from its callers: one screen of a
 * stage, a pane of the stage's size.
 */
package sk.valmetor.jpaz2.theater;

import sk.valmetor.jpaz2.Pane;

public class Scene extends Pane {

	private final Stage stage;

	public Scene(Stage stage) {
		super(stage.width, stage.height);
		this.stage = stage;
	}

	public Stage getStage() {
		return stage;
	}

	/**
	 * Called when the stage starts showing this scene.
	 */
	public void start() {
	}

	/**
	 * Called when the stage stops showing this scene.
	 */
	public void stop() {
	}
}
