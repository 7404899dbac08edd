/*
 * Stand-in for the jpaz2 library, written for this project from its callers: the effects a scene
 * change may ask for. The stand-in's Stage switches scenes at once.
 */
package sk.valmetor.jpaz2;

public enum TransitionEffect {
	FADE_OUT_WHITE_FADE_IN
}
