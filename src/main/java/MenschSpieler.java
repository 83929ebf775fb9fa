/**
 * Ein Menschspieler benutzt die graphische Oberfläche zur Eingabe des nächsten Zuges.
 */
public class MenschSpieler extends Spieler {
    private Gui owner;

    public MenschSpieler(Gui owner) {
	 this.owner = owner;
    }

    /**
     * Einlesen des Zuges des Menschen
     * @param position Die übergebene Position, in welcher der nächste Zug
     *                 ausgeführt werden soll.
     * @return der ausgeführte Zug
     */
    public Zug spielzugMachen(Position position) {
    	do {
    		// Enables pit clicks, then spins until the event thread clears the flag after storing
    		// a move. It asks again while the chosen pit holds fewer than 2 stones.
    		owner.menschspielerDarfSetzen = true;
    		while (owner.menschspielerDarfSetzen);
    	} while (!position.zulaessig(owner.menschspielerZug.gibFach()));
    	return owner.menschspielerZug;
    }   
}
