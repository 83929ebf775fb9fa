/**
 * Ein Zug besteht aus einem Fach und einer Richtung.
 */
public class Zug {
    private int fach;
    private int richtung;

    /**
     * Konstruktor der Klasse Zug
     *
     * @param fach ist ein bestimmtes Fach auf dem Feld, woher die Steine 
     *             rumgehen
     * @param richtung 1 oder -1 für die Zugrichtung
     */
    public Zug(int fach, int richtung) {
        // The values are stored unchecked. fach must be 0..15 and richtung -1 or +1, since
        // zugAusfuehren wraps only one step past either end.
        this.fach = fach;
        this.richtung = richtung;
    }

    /**
     * @return das Fach, von wo aus der Zug stattfinden soll
     */
    public int gibFach() {
        return fach;
    }


    /**
     * @return 1 für Uhrzeigersinn und -1 für Gegen Uhrzeigersinn
     */
    public int gibRichtung() { 
        return richtung;
    }
}
