/*
 * Runs a single game from start to end. The constructor creates the position with the starting
 * player and the window's drawing surface, and makes each seat a ComputerSpieler if its strength
 * is above 0, otherwise a MenschSpieler. starten() then repeatedly asks the player to move for a
 * move, carries it out and redraws the board until the game ends, and finally calls reset on the
 * window.
 */
import java.awt.Graphics2D;

/**
 * Klasse die den Spielablauf beschreibt.
 */
public class Spiel {
    private Position position;
    private Spieler[] spieler;
    private Gui owner;

    public Spiel(Gui owner, int startspieler, int p1, int p2) {
		spieler = new Spieler[2];
		this.owner = owner;
		position = new Position(startspieler, (Graphics2D) owner.getContentPane().getGraphics());
		if (p1 > 0) {
		    spieler[0] = new ComputerSpieler(owner, p1);
		}
		else {
		    spieler[0] = new MenschSpieler(owner);
		}
		if (p2 > 0) {
		    spieler[1] = new ComputerSpieler(owner, p2);
		}
		else {
                spieler[1] = new MenschSpieler(owner);
        }
	}
	
	public void starten() {
        Zug zug;
        /*
         * Ablauf des Spieles bis zur Beendigung des Spiels
         */
        spielstandausgeben();
        while (! position.spielendeErreicht()) {
            // A human move blocks here until the window delivers a legal hole.
            zug = spieler[position.getAmZug()].spielzugMachen(position);
            System.out.println("Spieler " + position.getAmZug() + ":   Fach: " + zug.gibFach() + "  Richtung: " + zug.gibRichtung());
            if (owner.jcbAnzeige.isSelected()) {
                // The speed value controls both whether steps are shown and how long each one is
                // displayed.
                position.zugAusfuehren(zug.gibFach(), zug.gibRichtung(), owner.jsbSpeed.getValue());
            }
            else {
                position.zugAusfuehren(zug.gibFach(), zug.gibRichtung(), 0);
            }
            spielstandausgeben();
        }
        System.out.println("Ende!");
        owner.reset();
	}

	public void spielstandausgeben() {
	    position.ausgabe();
	}
}
