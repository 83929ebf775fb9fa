import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests des Computerzugs, mit einer Gui als owner wie in Spiel.
 */
public class ComputerSpielerTest {
    /**
     * A single Gui serves every test of this class; it is created once before the first test and
     * disposed after the last.
     */
    private static Gui gui;

    @BeforeClass
    public static void oeffnen() {
        gui = new Gui("Gui");
    }

    @AfterClass
    public static void schliessen() {
        gui.dispose();
    }

    /**
     * Spieler 0 am Zug ohne Steine, Spieler 1 mit einem Stein in Fach 8 seiner
     * inneren Reihe und zwei Steinen in Fach 0; die Steine von Spieler 0 setzt jeder Test.
     */
    private static Position position() {
        Position position = PositionTest.leer(0);
        position.setFeld(0, 2, 1);
        position.setFeld(8, 1, 1);
        return position;
    }

    @Test
    public void gewinnzugWirdGespielt() {
        Position position = position();
        // Fach 13 is player 0's only stones, so any winning move has to start there.
        position.setFeld(13, 2, 0);
        // nur 13 im Uhrzeigersinn endet in Fach 15 und nimmt Fach 8 des Gegners: Spielende
        Zug zug = new ComputerSpieler(gui, 1).spielzugMachen(position);
        assertEquals(13, zug.gibFach());
        assertEquals(1, zug.gibRichtung());
    }

    @Test
    public void zulaessigerZugAuchWennJederZugVerliert() {
        Position position = position();
        position.setFeld(2, 2, 0);
        position.setFeld(12, 1, 0);
        // jeder Zug laesst Spieler 0 ohne Fach mit zwei Steinen: nach dem Gegenzug ist er am Zug und verliert
        Zug zug = new ComputerSpieler(gui, 2).spielzugMachen(position);
        assertNotNull(zug);
        // Even when every move loses, the returned move must still be legal: one stone in a Fach
        // is not enough (see PositionTest).
        assertTrue(position.zulaessig(zug.gibFach()));
    }
}
