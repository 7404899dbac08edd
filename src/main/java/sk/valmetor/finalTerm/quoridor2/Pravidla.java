/*
 * Rules scene that stamps the rules picture once, centred, then removes the painter so only the
 * image stays. It adds a home button and a music toggle in the top-left corner. start refreshes
 * the toggle's icon each time the scene is shown.
 */
package sk.valmetor.finalTerm.quoridor2;

import sk.valmetor.jpaz2.ImageShape;
import sk.valmetor.jpaz2.Turtle;
import sk.valmetor.jpaz2.theater.Scene;
import sk.valmetor.jpaz2.theater.Stage;

public class Pravidla extends Scene {
    public static final String NAME = "Pravidla";
    private DomovTlacidlo spat = new DomovTlacidlo(getStage());
    private HudbaOnOff hudba;

    public Pravidla(Stage stage) {
        super(stage);

        pripravPlochu();
    }

    private void pripravPlochu() {
        setBorderWidth(0);
        Turtle maliar = new Turtle();
        maliar.setShape(new ImageShape("images", "pravidlascreen.png"));
        add(maliar);
        maliar.center();
        maliar.stamp();
        remove(maliar);



        add(spat);
        spat.setPosition(5, 5);

        hudba = new HudbaOnOff(getStage());
        hudba.setPosition(50, 5);
        add(hudba);
    }

    @Override
    public void start() {
        hudba.aktualizujIkonu();
    }

    @Override
    public void stop() {

    }
}
