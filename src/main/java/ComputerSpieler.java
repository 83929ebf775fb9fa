/**
 * Eine Computerspielers implementiert das KI-Konzept:
 * 
 * Baum durchsuchen mit alphabeta-Verfahren
 */
public class ComputerSpieler extends Spieler {
    /**
     * Search depth in plies; a value of 0 or less makes spielzugMachen pick random legal moves
     * instead of searching.
     */
    private int suchtiefe;
    private Zug zug;
    private Gui owner;

    public ComputerSpieler(Gui owner, int maximaleSuchtiefe) {
        this.owner = owner;
        this.suchtiefe = maximaleSuchtiefe;
    }

    /**
     * Bewertungsfunktion für Position position.
     * Je größer der Rückgabewert, umso günstiger ist die Position für den Spieler,
     * der am Zug ist.
     *
     * @param position die Position
     * @return die Bewertung
     */
    private int bewertungsfunktion(Position position) {
        int steine = 0;
        if (position.spielendeErreicht()) {
            // A finished game scores one above -Integer.MAX_VALUE, so negating it gives
            // Integer.MAX_VALUE - 1 without overflow and it stays inside the root window.
            return -Integer.MAX_VALUE + 1;

        }
        int fach;
        // Own stones minus the opponent's stones, with 2 points off for each empty inner pit
        // (8..15) of the side to move and 2 points on for each empty inner pit of the opponent.
        // Example: own 20 stones with one empty inner pit and opponent 18 with none gives 20 - 2 -
        // 18 = 0.
        for (fach = 0; fach < Position.FAECHER; fach++) {
            steine += position.getFeld(fach, position.getAmZug());
            if (fach >= 8 && position.getFeld(fach, position.getAmZug()) == 0) {
                steine -= 2;
            }
        }
        for (fach = 0; fach < Position.FAECHER; fach++) {
            steine -= position.getFeld(fach, 1 - position.getAmZug());
            if (fach >= 8 && position.getFeld(fach, 1 - position.getAmZug()) == 0) {
                steine += 2;
            }
        }
        return steine;
    }

    /**
     * Bewertung einer Position durch den Negamax-Algorithmus.
     * Nutzt die Bewertungsfunktion zur Evaluation von Endpositionen.
     *
     * @param position        die Position
     * @param restsuchtiefe   übrig Suchtiefe
     * @return die Bewertung
     */
    private int negamax(Position position, int restsuchtiefe) {
        int bewertung;
        Zug probezug;

        if (position.spielendeErreicht() || restsuchtiefe == 0) {
            return -bewertungsfunktion(position);
        } else {
            int bestesgefundenewertung = -Integer.MAX_VALUE;
            for (int probezugfach = 0; probezugfach < Position.FAECHER; probezugfach++) {
                ///Darstellung der zu untersuchenden Fächer
                if (restsuchtiefe == suchtiefe) {
                    owner.jpgbComputer.setValue(probezugfach);
                }
                // The direction takes only -1 and +1.
                for (int probezugrichtung = -1; probezugrichtung < 2; probezugrichtung += 2) {
                    probezug = new Zug(probezugfach, probezugrichtung);
                    if (position.zulaessig(probezugfach)) {
                        Position folgePosition =
                                position.folgePosition(probezugfach, probezugrichtung);
                        bewertung = -negamax(folgePosition, restsuchtiefe - 1);
                        if (bewertung > bestesgefundenewertung) {
                            bestesgefundenewertung = bewertung;
                            if (restsuchtiefe == suchtiefe) {
                                zug = probezug; // Merken des besten Zuges
                            }
                        }
                    }
                }
            }
            return bestesgefundenewertung;
        }
    }

    /**
     * Bewertung einer Position durch den AlphaBeta-Algorithmus.
     * Nutzt die Bewertungsfunktion zur Evaluation von Endpositionen.
     *
     * @param position        die Position
     * @param restsuchtiefe   übrig Suchtiefe
     * @return die Bewertung
     */
    private int alphabeta(Position position, int restsuchtiefe, int alpha, int beta) {
        int bewertung;
        Zug probezug;

        // Leaves are scored from the view of the player to move there, and the caller negates the
        // value, so every level maximises for its own player.
        if (position.spielendeErreicht() || restsuchtiefe <= 0) {
            return bewertungsfunktion(position);

        } else {
            for (int probezugfach = 0; probezugfach < Position.FAECHER; probezugfach++) {
                ///Darstellung der zu untersuchenden Fächer
                if (restsuchtiefe == suchtiefe) {
                    owner.jpgbComputer.setValue(probezugfach);
                }
                for (int probezugrichtung = -1; probezugrichtung < 2; probezugrichtung += 2) {
                    probezug = new Zug(probezugfach, probezugrichtung);

                    if (position.zulaessig(probezugfach)) {
                        Position folgePosition =
                                position.folgePosition(probezugfach, probezugrichtung);
                        // The child searches the negated and swapped window, so (alpha, beta)
                        // becomes (-beta, -alpha).
                        bewertung = -alphabeta(folgePosition, restsuchtiefe - 1, -beta, -alpha);
                        // This is a fail-hard cutoff. The remaining moves of this position cannot
                        // change the parent's choice, so the value is clamped to beta.
                        if (bewertung >= beta) {
                            return beta;
                        }
                        if (bewertung > alpha) {
                            alpha = bewertung;
                            // Only the root level stores the move; deeper levels only return
                            // values.
                            if (restsuchtiefe == suchtiefe) {
                                zug = probezug; // Merken des besten Zuges
                            }
                        }
                    }
                }
            }
            return alpha;
        }
    }


    /**
     * Ausführen einer Berechung des Computerspielers implizit setzen des besten Zuges
     *
     * @param position die Position der Berechung
     *
     * @return best gefundener Zug
     */
    public Zug spielzugMachen(Position position) {
        if (suchtiefe > 0) {
			alphabeta(position, suchtiefe, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        } else {
            do {
                // Picks a pit from 0..15 and a direction of 0*2-1 = -1 or 1*2-1 = +1. It retries
                // until the pit holds at least 2 stones; Spiel only asks for a move while
                // spielendeErreicht is false, which guarantees such a pit exists.
                zug = new Zug((int) (Math.random() * Position.FAECHER),
                        ((int) (Math.random() * 2)) * 2 - 1);
            } while (!position.zulaessig(zug.gibFach()));
        }
        return zug;
    }
}
