/*
 * Game window of 840 by 660 with a background MIDI clip. initialize registers UvodnaObrazovka,
 * Pravidla and Statistika under their NAME keys, and main opens UvodnaObrazovka.
 */
package sk.valmetor.finalTerm.quoridor2;

import sk.valmetor.jpaz2.AudioClip;
import sk.valmetor.jpaz2.theater.Stage;

public class Quoridor extends Stage {
    public Quoridor() {
        super("Quoridor", 840, 660);
    }

    @Override
    public void initialize() {
        AudioClip klip = new AudioClip("audio", "piano.mid", true);
        setBackgroundMusic(klip);
        addScene(UvodnaObrazovka.NAME, new UvodnaObrazovka(this));
        addScene(Pravidla.NAME,new Pravidla(this));
        addScene(Statistika.NAME,new Statistika(this));
    }

    public static void main(String[] args) {
        Quoridor game = new Quoridor();
        game.run(UvodnaObrazovka.NAME);

    }
}
