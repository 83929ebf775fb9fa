/*
 * Drives Gui through its own Swing components: buttons are found by their exact text among the
 * content pane's children and clicked on the event thread. The human-move test runs
 * MenschSpieler.spielzugMachen on a background thread, polls gui.menschspielerDarfSetzen until it
 * is set, clicks a field button and reads the Zug from the FutureTask. The game test sets scroll
 * bars, picks "Computer" buttons, clicks "langsame Zugausführung" and "Start", then polls until
 * Start is visible. Each test gets a fresh Gui from @Before, which @After disposes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests der Oberfläche: Zug eines Menschen und ein ganzes Spiel wie Gui.run es spielt.
 */
public class GuiTest {
    private Gui gui;

    @Before
    public void oeffnen() {
        gui = new Gui("Gui");
    }

    @After
    public void schliessen() {
        gui.dispose();
    }

    /**
     * Searches only the content pane's direct children and returns the first match, so a renamed
     * button fails the test with an AssertionError that carries the label.
     */
    private AbstractButton knopf(String text) {
        for (Component c : gui.getContentPane().getComponents()) {
            if (c instanceof AbstractButton && ((AbstractButton) c).getText().equals(text)) {
                return (AbstractButton) c;
            }
        }
        throw new AssertionError(text);
    }

    private void klicken(String text) throws Exception {
        AbstractButton knopf = knopf(text);
        // invokeAndWait returns only after doClick and its listeners have run on the event thread,
        // so the next step sees the click's effect.
        SwingUtilities.invokeAndWait(knopf::doClick);
    }

    /**
     * Startet spielzugMachen des Menschen auf eigenem Thread, wie Spiel es aufruft,
     * und wartet, bis der Mensch setzen darf.
     */
    private FutureTask<Zug> menschenzug(Position position) throws InterruptedException {
        FutureTask<Zug> spielzug = new FutureTask<>(() -> new MenschSpieler(gui).spielzugMachen(position));
        Thread spielThread = new Thread(spielzug);
        // As a daemon, a thread still waiting for a click does not keep the JVM alive after a
        // failed or timed-out test.
        spielThread.setDaemon(true);
        spielThread.start();
        warteAufMenschenzug();
        return spielzug;
    }

    private void warteAufMenschenzug() throws InterruptedException {
        // Polls every 10 ms with no limit of its own; the test's timeout ends a wait that never
        // ends.
        while (!gui.menschspielerDarfSetzen) {
            Thread.sleep(10);
        }
    }

    @Test(timeout = 10000)
    public void menschenzugDurchKlickAufFach() throws Exception {
        // A new Position holds two stones in every field, so after this line only field 3 of
        // player 0 is empty.
        Position position = new Position(0, null);
        position.setFeld(3, 0, 0);
        FutureTask<Zug> spielzug = menschenzug(position);
        klicken("0|3"); // leeres Fach: wird übergangen
        // The click on the empty field gives no Zug, so the test waits for the flag again before
        // the next click.
        warteAufMenschenzug();
        klicken("0|5");
        Zug zug = spielzug.get();
        assertEquals(5, zug.gibFach());
        assertEquals(1, zug.gibRichtung());

        klicken("im Uhrzeigersinn");
        // The same position is used again; after "im Uhrzeigersinn" was clicked, this move reports
        // direction -1 instead of 1.
        spielzug = menschenzug(position);
        klicken("0|7");
        zug = spielzug.get();
        assertEquals(7, zug.gibFach());
        assertEquals(-1, zug.gibRichtung());
    }

    @Test(timeout = 120000)
    public void ganzesSpielZweierComputer() throws Exception {
        for (Component c : gui.getContentPane().getComponents()) {
            // Only scroll bars whose maximum is 8 are set; the assert checks that the bar kept the
            // value 3.
            if (c instanceof JScrollBar && ((JScrollBar) c).getMaximum() == 8) {
                ((JScrollBar) c).setValue(3);
                assertEquals(3, ((JScrollBar) c).getValue());
            }
        }
        for (Component c : gui.getContentPane().getComponents()) {
            if (c instanceof AbstractButton && ((AbstractButton) c).getText().equals("Computer")) {
                // Unlike knopf, this clicks every button labelled "Computer", not only the first.
                SwingUtilities.invokeAndWait(((AbstractButton) c)::doClick);
            }
        }
        klicken("langsame Zugausführung");
        klicken("Start");
        AbstractButton start = knopf("Start");
        // Polls every 50 ms; the 120 s timeout bounds the whole game.
        while (!start.isVisible()) {
            Thread.sleep(50);
        }
        for (Component c : gui.getContentPane().getComponents()) {
            // The component's toString is the failure message, so a hidden component is named.
            assertTrue(c.toString(), c.isVisible());
        }
    }
}
