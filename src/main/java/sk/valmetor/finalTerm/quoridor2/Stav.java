/*
 * Borderless pale-yellow pane that shows one message at a time: vypis clears the pane, then a
 * hidden pen-up turtle prints the text at (5, 18) in 13-point bold dark gray.
 */
package sk.valmetor.finalTerm.quoridor2;

import java.awt.Color;
import java.awt.Font;

import sk.valmetor.jpaz2.Pane;
import sk.valmetor.jpaz2.Turtle;

public class Stav extends Pane {
    private Turtle pisar;

    public Stav(int x, int y) {
        super(x, y);
        setBorderWidth(0);
        setBackgroundColor(new Color(255, 255, 185));
        pripravPisara();
    }

    private void pripravPisara() {
        pisar = new Turtle();
        pisar.setVisible(false);
        pisar.penUp();
        pisar.setPenColor(Color.darkGray);
        pisar.setFont(new Font("Trebuchet MS", Font.BOLD, 13));
        add(pisar);
        pisar.setDirection(90);
        pisar.setPosition(5, 18);

    }

    public void vypis(String hlasenie) {
        clear();
        pisar.print(hlasenie);
    }

}
