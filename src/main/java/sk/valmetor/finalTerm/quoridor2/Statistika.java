/*
 * Statistics scene with a background and heading, a home button, a music toggle, an animated prize
 * image and the ten lowest scores from the file PocitacHrac appends to. The list is drawn when the
 * scene is built and again on each start. The prize animation runs only between start and stop.
 */
package sk.valmetor.finalTerm.quoridor2;

import java.awt.Font;
import java.awt.geom.Point2D;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Turtle;
import sk.valmetor.jpaz2.theater.Scene;
import sk.valmetor.jpaz2.theater.Stage;

public class Statistika extends Scene {

    /**
     * Static so that the static skoreTopDesiati can write with it; pripravPlochu must create it
     * before that method runs.
     */
    private static Turtle pisar;
    private static Turtle animacia;
    public static final String NAME = "Statistika";
    private DomovTlacidlo spat = new DomovTlacidlo(getStage());
    private HudbaOnOff hudba;

    public Statistika(Stage stage) {
        super(stage);

        pripravPlochu();
        skoreTopDesiati(new File("/data/tabulka.txt"));

    }

    private void pripravPlochu() {
        setBorderWidth(0);

        pisar = new Turtle();
        add(pisar);
        pisar.setDirection(90);

        animacia = new Turtle();
        add(animacia);
        animacia.setPosition(680, 530);
        animacia.setScale(0.5);
        animacia.setShape(new ImageShape("images", "cena.gif"));
        animacia.setShapeAnimation(false);
        nakresliPozadie();

        add(spat);
        spat.setPosition(5, 5);

        hudba = new HudbaOnOff(getStage());
        hudba.setPosition(50, 5);
        add(hudba);
    }



    /**
     * Reads whitespace-separated name and score tokens into a map, so a repeated name keeps its
     * last score. A name not followed by a number is dropped, and the next token is read as a
     * name. A missing file prints a trace and leaves the map empty, so nothing is listed.
     */
    public static void skoreTopDesiati(File subor) {
        Map<String, Long> menovky = new HashMap<>();
        try (Scanner sc = new Scanner(subor);) {
            while (sc.hasNext()) {
                String meno = sc.next();
                if (sc.hasNextLong())
                    menovky.put(meno, sc.nextLong());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        pisar.setPosition(50, 150);
        pisar.penUp();
        pisar.setVisible(false);
        String najHrac;
        Long najPocet;

        // prints the ten players with the lowest score
        for (int i = 0; i < 10 && menovky.size() != 0; i++) {
            // Each round scans the whole map for the lowest score, prints it and removes it, so at
            // most ten rows appear and fewer when the map runs out. Equal scores come in the map's
            // iteration order.
            najHrac = "0";
            najPocet = Long.MAX_VALUE;

            for (String meno : menovky.keySet()) {
                if (menovky.get(meno) < najPocet) {
                    najHrac = meno;
                    najPocet = menovky.get(meno);
                }
            }
            Point2D zaciatok = pisar.getPosition();
            pisar.setFont(new Font("Trebuchet MS", Font.BOLD, 25));

            // drops the 4-digit suffix added when the score was saved
            pisar.print(i + 1 + ". " + najHrac.substring(0, najHrac.length() - 4));
            // After the name, the pen returns to the row start and steps 350 along its heading to
            // the score column. The next row starts 40 further in y, giving rows at y 150, 190,
            // 230.
            pisar.moveTo(zaciatok);
            pisar.step(350);
          pisar.print(najPocet+"");
            pisar.moveTo(zaciatok);
            pisar.moveTo(pisar.getX(),pisar.getY()+40);
            menovky.remove(najHrac);

        }

    }

    private void nakresliPozadie() {
        Turtle maliar = new Turtle();
        maliar.setFont(new Font("SansSerif", Font.BOLD, 40));
        maliar.setShape(new ImageShape("images", "statistika.png"));
        add(maliar);
        maliar.center();
        maliar.stamp();
        maliar.setPosition(getWidth() / 2, 50);

        maliar.setDirection(90);
        maliar.printCenter("Štatistika");

        remove(maliar);
    }

    @Override
    public void start() {
        // Background and heading are redrawn first so that the score list is printed over them.
        nakresliPozadie();
        hudba.aktualizujIkonu();
        skoreTopDesiati(new File("/data/tabulka.txt"));
        animacia.setShapeAnimation(true);

    }

    @Override
    public void stop() {
        animacia.setShapeAnimation(false);
    }
}
