/*
 * Stand-in for the jpaz2 library, written for this project from its callers: a window that
 * shows one scene at a time, hands it the mouse, and plays the background music. No window is
 * opened before run, so scenes can be built without a display.
 */
package sk.valmetor.jpaz2.theater;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import sk.valmetor.jpaz2.AudioClip;
import sk.valmetor.jpaz2.TransitionEffect;

public class Stage {

	private static final int REPAINT_PERIOD = 40;

	private final String title;
	final int width;
	final int height;
	private final Map<String, Scene> scenes = new HashMap<>();
	private Scene scene;
	private AudioClip backgroundMusic;
	private boolean mutedMusic;

	public Stage(String title, int width, int height) {
		this.title = title;
		this.width = width;
		this.height = height;
	}

	/**
	 * Filled by the subclass: runs before the window opens.
	 */
	protected void initialize() {
	}

	/**
	 * On the Swing thread: initialize, open the window and show the named scene.
	 */
	public void run(String sceneName) {
		SwingUtilities.invokeLater(() -> {
			initialize();
			JPanel canvas = new JPanel() {
				{
					enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
				}

				@Override
				protected void paintComponent(Graphics g) {
					super.paintComponent(g);
					if (scene != null) {
						scene.paint((Graphics2D) g);
					}
				}

				@Override
				protected void processMouseEvent(MouseEvent e) {
					super.processMouseEvent(e);
					dispatch(e);
				}

				@Override
				protected void processMouseMotionEvent(MouseEvent e) {
					super.processMouseMotionEvent(e);
					dispatch(e);
				}
			};
			canvas.setPreferredSize(new Dimension(width, height));
			JFrame frame = new JFrame(title);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setResizable(false);
			frame.setContentPane(canvas);
			frame.pack();
			frame.setLocationRelativeTo(null);
			changeScene(sceneName, null, 0);
			frame.setVisible(true);
			new Timer(REPAINT_PERIOD, e -> canvas.repaint()).start();
		});
	}

	private void dispatch(MouseEvent e) {
		if (scene != null) {
			scene.dispatchMouseEvent(e);
		}
	}

	public void addScene(String name, Scene scene) {
		scenes.put(name, scene);
	}

	/**
	 * The scene of that name, or null if none.
	 */
	public Scene getScene(String name) {
		return scenes.get(name);
	}

	/**
	 * Stops the scene shown and starts the named one, which is shown from then on. The stand-in
	 * switches at once, whatever the effect.
	 */
	public void changeScene(String name, TransitionEffect effect, long duration) {
		Scene next = scenes.get(name);
		if (next == null) {
			throw new IllegalArgumentException("No scene named " + name);
		}
		if (scene != null) {
			scene.stop();
		}
		scene = next;
		next.start();
	}

	/**
	 * Plays the clip, looping, unless music is muted.
	 */
	public void setBackgroundMusic(AudioClip music) {
		if (backgroundMusic != null) {
			backgroundMusic.stop();
		}
		backgroundMusic = music;
		if (music != null && !mutedMusic) {
			music.play();
		}
	}

	public AudioClip getBackgroundMusic() {
		return backgroundMusic;
	}

	/**
	 * Muted stops the background music, unmuted plays it again.
	 */
	public void setMutedMusic(boolean mutedMusic) {
		this.mutedMusic = mutedMusic;
		if (backgroundMusic != null) {
			if (mutedMusic) {
				backgroundMusic.stop();
			} else {
				backgroundMusic.play();
			}
		}
	}
}
