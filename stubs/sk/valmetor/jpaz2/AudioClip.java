/*
 * Stand-in for the jpaz2 library, written for this project from its callers: a sound from the
 * classpath, a .mid through javax.sound.midi, a .wav through javax.sound.sampled. Where the machine
 * has no sound device it stays silent and keeps its playing state.
 */
package sk.valmetor.jpaz2;

import java.io.BufferedInputStream;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequencer;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

public class AudioClip {

	private final String path;
	private final boolean loop;
	private boolean playing;
	private Sequencer sequencer;
	private Clip clip;

	public AudioClip(String folder, String file, boolean loop) {
		this.path = "/" + folder + "/" + file;
		this.loop = loop;
	}

	public boolean isPlaying() {
		return playing;
	}

	/**
	 * Used by the stage for its background music.
	 */
	public void play() {
		playing = true;
		start(loop);
	}

	/**
	 * Used by the stage for its background music.
	 */
	public void stop() {
		playing = false;
		if (sequencer != null) {
			sequencer.stop();
		}
		if (clip != null) {
			clip.stop();
		}
	}

	/**
	 * Plays the sound once, leaving isPlaying as it was.
	 */
	public void playAsActionSound() {
		start(false);
	}

	private void start(boolean looping) {
		try {
			if (path.endsWith(".mid")) {
				if (sequencer == null) {
					Sequencer novy = MidiSystem.getSequencer();
					novy.open();
					novy.setSequence(new BufferedInputStream(AudioClip.class.getResourceAsStream(path)));
					sequencer = novy;
				}
				sequencer.stop();
				sequencer.setTickPosition(0);
				sequencer.setLoopCount(looping ? Sequencer.LOOP_CONTINUOUSLY : 0);
				sequencer.start();
			} else {
				if (clip == null) {
					Clip novy = AudioSystem.getClip();
					novy.open(AudioSystem.getAudioInputStream(
							new BufferedInputStream(AudioClip.class.getResourceAsStream(path))));
					clip = novy;
				}
				clip.stop();
				clip.setFramePosition(0);
				if (looping) {
					clip.loop(Clip.LOOP_CONTINUOUSLY);
				} else {
					clip.start();
				}
			}
		} catch (Exception | LinkageError e) {
			// No sound device, or no sound: the clip stays silent.
		}
	}
}
