public abstract class Spieler {
    /**
     * Methode für Durchführung eines Zuges im Spiel
     *
     * @param position die übergebene Position, in der ein Spielzug durchgeführt werden soll
     * @return Rückgabe eines Zugs
     */
	public abstract Zug spielzugMachen(Position position);
}
