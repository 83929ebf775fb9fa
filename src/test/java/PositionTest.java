/*
 * Checks Position's rules through setFeld, getFeld, zugAusfuehren, zulaessig, spielendeErreicht
 * and folgePosition. The helper leer gives an empty board, and each test then places only the
 * stones its case needs. Field numbers run from 0 to FAECHER - 1 for each player, and sowing wraps
 * from 15 to 0. Clearing fields 8 and up of one player ends the game, which marks them as that
 * player's inner row.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Tests der Spielregeln in Position, so wie Spiel und ComputerSpieler sie nutzen.
 */
public class PositionTest {

    /**
     * Position ohne Steine; die Steine eines Tests werden danach gesetzt.
     */
    static Position leer(int amZug) {
        // A new Position starts with two stones per field, as the folgePosition test asserts, so
        // both loops set every field of both players to 0.
        Position position = new Position(amZug, null);
        for (int spieler = 0; spieler < 2; spieler++) {
            for (int fach = 0; fach < Position.FAECHER; fach++) {
                position.setFeld(fach, 0, spieler);
            }
        }
        return position;
    }

    @Test
    public void saeenInBeideRichtungenMitUebergangZwischen15Und0() {
        Position rechts = leer(0);
        rechts.setFeld(15, 2, 0);
        rechts.setFeld(8, 1, 1);
        // Trace: field 15 holds 2 stones, so direction 1 puts one in field 0 and one in field 1,
        // both empty before. The move stops there and the turn passes to player 1.
        rechts.zugAusfuehren(15, 1, 0);
        assertEquals(0, rechts.getFeld(15, 0));
        assertEquals(1, rechts.getFeld(0, 0));
        assertEquals(1, rechts.getFeld(1, 0));
        assertEquals(1, rechts.getAmZug());

        Position links = leer(0);
        links.setFeld(0, 2, 0);
        links.setFeld(12, 1, 0);
        links.setFeld(8, 1, 1);
        // Direction -1 from field 0 wraps the other way: the stones land in 15 and 14.
        links.zugAusfuehren(0, -1, 0);
        assertEquals(0, links.getFeld(0, 0));
        assertEquals(1, links.getFeld(15, 0));
        assertEquals(1, links.getFeld(14, 0));
        assertEquals(1, links.getAmZug());
    }

    @Test
    public void weitersaeenAusFachMitZweiOderMehrSteinen() {
        Position position = leer(0);
        position.setFeld(2, 2, 0);
        position.setFeld(4, 1, 0);
        position.setFeld(12, 1, 0);
        position.setFeld(8, 1, 1);
        // Trace: the 2 stones of field 2 go to 3 and 4. Field 4 already held 1, so it now holds 2
        // and the sowing goes on from there. Its stones land in 5 and 6, which leaves 4 empty.
        position.zugAusfuehren(2, 1, 0);
        assertEquals(0, position.getFeld(2, 0));
        assertEquals(1, position.getFeld(3, 0));
        assertEquals(0, position.getFeld(4, 0));
        assertEquals(1, position.getFeld(5, 0));
        assertEquals(1, position.getFeld(6, 0));
    }

    @Test
    public void zugendeInInnererReiheNimmtGegenueberliegendesFach() {
        Position position = leer(0);
        position.setFeld(6, 2, 0);
        position.setFeld(12, 1, 0);
        position.setFeld(15, 1, 1);
        position.setFeld(0, 2, 1);
        // Trace: the 2 stones of field 6 go to 7 and 8. The move ends in field 8, which takes
        // player 1's field 15, while player 1's field 0 keeps its 2 stones.
        position.zugAusfuehren(6, 1, 0);
        // Fach 8 endet mit 1 + 1 Steinen; die innere Reihe des Gegners ist leer: Spielende
        assertEquals(2, position.getFeld(8, 0));
        assertEquals(0, position.getFeld(15, 1));
        assertEquals(2, position.getFeld(0, 1));
        assertTrue(position.spielendeErreicht());
        // Even though the game has ended, the turn still passes to player 1.
        assertEquals(1, position.getAmZug());
    }

    @Test
    public void zulaessigNurMitZweiSteinenImFachDesSpielersAmZug() {
        Position position = new Position(0, null);
        // zulaessig looks only at the player to move. With 2 stones, field 3 is allowed. With 1
        // stone it is not. After the turn changes, player 1's untouched 2 stones in field 3 make
        // it allowed again.
        assertTrue(position.zulaessig(3));
        position.setFeld(3, 1, 0);
        assertFalse(position.zulaessig(3));
        position.setAmZug(1);
        assertTrue(position.zulaessig(3));
    }

    @Test
    public void spielendeBeiLeererInnererReiheOderOhneZulaessigenZug() {
        Position position = new Position(0, null);
        assertFalse(position.spielendeErreicht());
        for (int fach = 8; fach < Position.FAECHER; fach++) {
            position.setFeld(fach, 0, 1);
        }
        assertTrue(position.spielendeErreicht());

        // Player 0 has only one stone in field 8, so no field allows a move and the game is over
        // while player 0 is to move. Player 1 has 2 stones in field 8, so with player 1 to move
        // the game goes on.
        Position ohneZug = leer(0);
        ohneZug.setFeld(8, 1, 0);
        ohneZug.setFeld(8, 2, 1);
        assertTrue(ohneZug.spielendeErreicht());
        ohneZug.setAmZug(1);
        assertFalse(ohneZug.spielendeErreicht());
    }

    @Test
    public void folgePositionLaesstEigenePositionUnveraendert() {
        Position position = new Position(0, null);
        // folgePosition returns a new position with the turn passed on. The loops below show that
        // the original keeps its turn and all its stones.
        Position folge = position.folgePosition(0, 1);
        assertEquals(1, folge.getAmZug());
        assertEquals(0, position.getAmZug());
        for (int spieler = 0; spieler < 2; spieler++) {
            for (int fach = 0; fach < Position.FAECHER; fach++) {
                assertEquals(2, position.getFeld(fach, spieler));
            }
        }
    }
}
