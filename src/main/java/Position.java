import java.awt.Color;
import java.awt.Graphics2D;

public class Position {
    private int amZug;
    private int[][] feld;
    private Graphics2D ausgabe;

    /**
     * Maps (player, pit) to a grid column and row. Player 0 uses rows 0 and 1 and player 1 uses
     * rows 3 and 2. Pits 0..7 form the outer row and 8..15 the inner row, so each player's 16 pits
     * form a ring.
     */
    public static int[][] xpos = { {0,1,2,3,4,5,6,7,7,6,5,4,3,2,1,0}, {7,6,5,4,3,2,1,0,0,1,2,3,4,5,6,7}};
    public static int[][] ypos = {{0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,1},{3,3,3,3,3,3,3,3,2,2,2,2,2,2,2,2}};
    public static final int FAECHER = 16;

    /**
     * Standardkonstruktor für die Klasse Position
     *
     * @param ausgabe für die Ausgabe der Position in der GUI
     */
    public Position(Graphics2D ausgabe) {
        this.ausgabe = ausgabe;
        feld = new int[2][FAECHER];
        for (int spieler = 0; spieler < 2; spieler++) {
            for (int fach = 0; fach < FAECHER; fach++) {
                // Each game starts with 2 stones per pit, which is 32 per player.
                feld[spieler][fach] = 2;
            }
        }
        amZug = 0;
    }

    /**
     * Konstruktor für die Klasse Position
     * mit Angabe des aktuellen Spielers, da dieser bei erzeugten Positionen beim alphabeta
     * nicht 0 ist
     *
     * @param aktSpieler der aktuelle Spieler
     * @param ausgabe für die Ausgabe der Position in der GUI
     */
    public Position(int aktSpieler,Graphics2D ausgabe) {
        this(ausgabe);
        this.amZug = aktSpieler;
    }

    /**
     * Getter für die Klasse Position
     */
    public int getAmZug() {
        return amZug;
    }

    /**
     * Setter für die Klasse Position
     */
    public void setAmZug(int amZug) {
        this.amZug = amZug;
    }

    /**
     * Getter für die Klasse Position
     */
    public int getFeld(int fach, int spieler) {
        // The array is indexed [player][pit], while the parameters come in the order (pit,
        // player).
        return feld[spieler][fach];
    }

    /**
     * Setter für die Klasse Position
     */
    public void setFeld(int fach, int steine, int spieler) {
        this.feld[spieler][fach] = steine;
    }

    /**
     *
     * Ausgeführt werden der Zug und der Folgezug, bis das Spielende erreicht ist
     * oder die Berechnung außer Kontrolle gerät
     *
     * @param fach das Startfach für den Zug
     * @param richtung die Richtung
     * @param anzeige Anzeigemodus (bei 0 findet bei der Berechnung keine Visualisierung der sich aktuell
     *                ändernden Felder statt, bei > 0 wird nach einer Änderung visualisiert
     */
    public void zugAusfuehren(int fach, int richtung, int anzeige) {
        int steine;

        /// Weiterziehen, solange das erreichte Fach zulässig ist
        int zuege = 0;
        // Sowing chains: the pit where the last stone fell becomes the next start as long as it
        // holds at least 2 stones. The chain stops when that pit now holds just 1 stone or the
        // game is over.
        while (zulaessig(fach) && !spielendeErreicht()) {
            steine = feld[amZug][fach];
            /// Anzeige des Startfachs vor dem Leeren
            if (anzeige > 0) {
                ausgabe(amZug, fach, anzeige);
            }
            feld[amZug][fach] = 0;
            /// Anzeige des geleerten Startfachs
            if (anzeige > 0) {
                ausgabe(amZug, fach, anzeige);
            }

            /// Steine einzeln in Zugrichtung verteilen
            for (int i = 0; i < steine; i++) {
                // Wraps from 15 to 0 and from 0 to 15. Stones only go round the mover's own 16
                // pits, and richtung must be -1 or +1.
                fach += richtung;
                if (fach > 15) {
                    fach = 0;
                }
                if (fach < 0) {
                    fach = 15;
                }

               if (anzeige > 0) {
                   ausgabe(amZug, fach, anzeige);
               }
               feld[amZug][fach]++;
               if (anzeige > 0) {
                   ausgabe(amZug, fach, anzeige);
               }
            }

            /// Endet der Zug in der inneren Reihe, werden die Steine des gegenüberliegenden Fachs übernommen
            if ((feld[amZug][fach] >= 1) && (fach >= 8)) {
                /// Anzeige des gegenüberliegenden Fachs
                if (anzeige > 0) {
                    ausgabe(1 - amZug, 23 - fach, anzeige);
                }
                // Inner pit f faces the opponent's pit 23 - f. For example, pit 8 of player 0 sits
                // at column 7, row 1, and pit 15 of player 1 sits at column 7, row 2.
                feld[amZug][fach] += feld[1 - amZug][23 - fach];
                feld[1 - amZug][23 - fach] = 0;
                if (anzeige > 0) {
                    ausgabe(1 - amZug, 23 - fach, anzeige);
                }
                /// Anzeige des Endfachs
                if (anzeige > 0) {
                    ausgabe(amZug, fach, anzeige);
                }
            }
            /// Abbruch bei zu vielen Folgezügen
            if (++zuege > 500) {
               System.out.println("Zugüberschreitung");
               System.out.println(toString());
               System.out.println("aktuelles Fach: " + fach + "   aktuelle Richtung: " + richtung);
               return;
            }
        }
        // The turn passes only after the whole chain has ended.
        amZug = 1 - amZug;
    }

    /**
     * Berechnung der Folgepositionen des als Parameter übergebenen Startfachs und
     * Startrichtung
     *
     * @param fach das Startfach
     * @param richtung die Richtung
     */
    public Position folgePosition(int fach, int richtung) {
        // Copies the board into a new position with the same player to move. The move runs with
        // anzeige 0, so nothing is drawn and this position is left unchanged.
        Position neuePosition = new Position(amZug, ausgabe);
        for (int spieler = 0; spieler < 2; spieler++) {
            for (int i = 0; i < FAECHER; i++) {
                neuePosition.setFeld(i, feld[spieler][i] , spieler);
            }
        }
        neuePosition.zugAusfuehren(fach, richtung, 0);
        return neuePosition;
    }

    /*
     * Überprüfung ob der Zug zulässig ist
     *
     * @param fach das Startfach des Zuges
     *
     * @return false oder true
    */
    public boolean zulaessig(int fach) {
        // A pit is playable if it holds at least 2 stones. fach must be 0..15.
        return (feld[amZug][fach] >= 2);
    }

    /**
     * Überprüfung ob das Spielende erreicht ist,
     * wenn die innere Reihe eines Spielers leer ist oder der Spieler am Zug
     * keinen zulässigen Zug hat
     *
     * @return false ist das Spiel nocht nicht beendet, true ist das Spiel beendet
     */
    public boolean spielendeErreicht() {
        // The game ends when either player's inner row (8..15) is empty or when the player to move
        // has no pit with 2 or more stones.
        int[] summe = new int[2];

        for (int i = 8; i < Position.FAECHER; i++) {
            summe[0] += feld[0][i];
            summe[1] += feld[1][i];
        }
        if (summe[0] != 0 && summe[1] != 0) {
            for (int i = 0; i < Position.FAECHER; i++) {
                if (feld[amZug][i] >= 2) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Methode für die Ausgabe der Position auf der GUI
     */
    public void ausgabe() {
        ausgabe.setColor(Color.BLACK);
        ausgabe.drawRoundRect(20, 20, 600,270, 20, 20);
        ausgabe.drawLine(40, 155, 600, 155);

        for (int spieler = 0; spieler < 2; spieler++) {
            for (int fach = 0; fach < FAECHER; fach++) {
                int x = xpos[spieler][fach] * 70 + 60;
                int y = ypos[spieler][fach] * 60 + 40;
                ausgabe.setColor(Color.WHITE);
                ausgabe.fillOval(x, y, 50, 50);
                ausgabe.setColor(Color.BLACK);
                ausgabe.drawOval(x, y, 50, 50);
                ausgabe.drawString(""+feld[spieler][fach], x+25, y+25);
            }
        }

        int[] steinsumme = new int[2];
        for (int fach = 0; fach < FAECHER; fach++) {
            steinsumme[0] += feld[0][fach];
            steinsumme[1] += feld[1][fach];
        }
        ausgabe.setColor(Color.WHITE);
        ausgabe.fillRoundRect(50, 21, 570, 10, 20, 20);
        ausgabe.fillRoundRect(50, 278, 570, 10, 20, 20);
        ausgabe.setColor(Color.BLACK);
        ausgabe.drawString("Anzahl Steine: " + steinsumme[0], 50, 31);
        ausgabe.drawString("Anzahl Steine: " + steinsumme[1], 50, 288);
    }

    /**
     *
     * @param amZug der aktuelle Spieler
     * @param fach das aktuelle Fach, welches auf der Position, eingefärbt wird
     * @param anzeige Anzeigemodus, bei > 1 wird das Fach kurze Zeit eingefärbt angezeigt
     */
    public void ausgabe(int amZug, int fach, int anzeige) {
        ausgabe();
        int x = xpos[amZug][fach] * 70 + 60;
        int y = ypos[amZug][fach] * 60 + 40;
        ausgabe.setColor(Color.RED);
        ausgabe.fillOval(x, y, 50, 50);
        ausgabe.setColor(Color.BLACK);
        ausgabe.drawOval(x, y, 50, 50);
        ausgabe.drawString("" + feld[amZug][fach], x + 25, y + 25);
		// anzeige is the delay in milliseconds. A value of 1 highlights the pit without pausing.
		if (anzeige > 1) {
			try {
			    Thread.sleep(anzeige);
			} catch (Exception e) {
			    // Exception ignorieren
            }
		}
    }

    /**
     * Methode für die optionale Ausgabe der Position auf der Konsole
     *
     * @return result Ausgabe der Belegung der Steine
     */
    public String toString() {
        String result = "";

        result += " +-------------------------------+ \r\n";

        // Rows are printed in board order: player 0 pits 0..7 and then 15..8, player 1 pits 8..15
        // and then 7..0, matching the xpos columns.
        for (int fach = 0; fach < 8; fach++) {
            result += " | " + feld[0][fach];
        }

        result += " | \r\n";

        for (int fach = 15; fach > 7; fach--) {
            result += " | " + feld[0][fach];
        }

        result += " | \r\n | ----------------------------- | \r\n";

        for (int fach = 8; fach < FAECHER; fach++) {
            result += " | " + feld[1][fach];
        }

        result += " | \r\n";

        for (int fach = 7; fach >= 0; fach--) {
            result += " | " + feld[1][fach];
        }

        result += " | \r\n +-------------------------------+ \r\n";
        return result;
    }
}
