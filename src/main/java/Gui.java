/*
 * Builds the fixed-layout game window and connects it to a game running on its own thread. The
 * Start button hides the setup controls and starts a thread whose run() creates a Spiel from the
 * chosen player types and strengths, then plays the whole game there. Human moves pass between
 * threads through the two volatile fields: MenschSpieler sets menschspielerDarfSetzen and
 * busy-waits, and a click on a board button stores menschspielerZug and then clears the flag. When
 * the game ends, Spiel calls reset(), which shows the setup controls again for a new game.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

/**
 * GUI-Klasse für die Beschreibung der grafischen Oberfläche und als Thread
 * für das Spielgeschehen.
 */
public class Gui extends JFrame implements Runnable {
    private Spiel spiel;
    private JButton jButton1 = new JButton();
    private Thread spielThread;
    /**
     * Set to true only by the game thread while it waits for a human move, and cleared by the
     * click handler, so clicks at any other time are ignored.
     */
    public volatile boolean menschspielerDarfSetzen = false;
    /**
     * Written before the flag is cleared, so the volatile write makes the move visible to the game
     * thread as soon as it reads false.
     */
    public volatile Zug menschspielerZug;
    private ButtonGroup jButtonGroup1 = new ButtonGroup();
    private JCheckBox jcbRechts = new JCheckBox();
    public JProgressBar jpgbComputer = new JProgressBar();
    public JCheckBox jcbAnzeige = new JCheckBox();
    public JScrollBar jsbSpeed = new JScrollBar();
    private JRadioButton jrbMensch1 = new JRadioButton();
    private JRadioButton jrbComputer1 = new JRadioButton();
    private JLabel jLabel1 = new JLabel();
    private JLabel jLabel3 = new JLabel();
    public JRadioButton jrbMensch2 = new JRadioButton();
    public JRadioButton jrbComputer2 = new JRadioButton();
    private JLabel jLabel2 = new JLabel();
    private JScrollBar jsbStaerke1 = new JScrollBar();
    private JScrollBar jsbStaerke2 = new JScrollBar();

    public Gui(String title) {
        super(title);

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        int frameWidth = 646;
        int frameHeight = 480;
        setSize(frameWidth, frameHeight);
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the window; on a 1920-pixel-wide screen x = (1920 - 646) / 2 = 637.
        int x = (d.width - getSize().width) / 2;
        int y = (d.height - getSize().height) / 2;
        setLocation(x, y);

        Container cp = getContentPane();
        // Without a layout manager, each setBounds call below sets the absolute position and size.
        cp.setLayout(null); // null-Layout für den ContentPane

        // Buttons
        ///-------START-Button--------------------------------------------------------
        jButton1.setBounds(412, 316, 208, 56);
        jButton1.setText("Start");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1_ActionPerformed(evt);
            }
        });
        jButton1.setFont(new Font("Arial", Font.PLAIN, 23));
        cp.add(jButton1);
        ///-------Matrix-Buttons------------------------------------------------------
        for (int spieler = 0; spieler < 2; spieler++) {
            for (int fach = 0; fach < Position.FAECHER; fach++) {
                // Uses the same grid as Position.ausgabe with smaller offsets; for player 0, fach
                // 8 (xpos 7, ypos 1) the button sits at 535/95, top-left of the circle drawn at
                // 550/100.
                int px = Position.xpos[spieler][fach] * 70 + 45;
                int py = Position.ypos[spieler][fach] * 60 + 35;

                JButton b = new JButton();
                b.setBounds(px, py, 20, 20);
                // The label is the only link from a button back to its hole; b_ActionPerformed
                // reads it back, e.g. "1|12" gives player 1 and fach 12.
                b.setText(spieler + "|" + fach);
                b.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        b_ActionPerformed(evt);
                    }
                });
                cp.add(b);
            }
        }

        ///-------Zugrichtung---------------------------------------------------------
        jcbRechts.setBounds(24, 376, 153, 17);
        jcbRechts.setText("im Uhrzeigersinn");
        // Checked means direction 1, unchecked means -1, read at the moment of each click.
        jcbRechts.setSelected(true);
        cp.add(jcbRechts);
        ///-------Computerdenkanzeige-------------------------------------------------
        jpgbComputer.setBounds(16, 416, 606, 17);
        // 15 is the highest fach index that ComputerSpieler reports while searching at full depth,
        // so a full bar means the last hole is being examined.
        jpgbComputer.setMaximum(15);
        cp.add(jpgbComputer);
        ///-------Darstellungsgeschwindigkeit-----------------------------------------
        jcbAnzeige.setBounds(24, 392, 193, 17);
        jcbAnzeige.setText("langsame Zugausführung");
        // When checked, Spiel passes the speed bar value to zugAusfuehren as the display mode;
        // when unchecked, it passes 0 and no steps are shown.
        jcbAnzeige.setSelected(true);
        cp.add(jcbAnzeige);
        ///-------Scrollbar-Zuggeschwindigkeit----------------------------------------
        jsbSpeed.setBounds(304, 392, 313, 17);
        jsbSpeed.setOrientation(JScrollBar.HORIZONTAL);
        jsbSpeed.setMaximum(500);
        jsbSpeed.setMinimum(1);
        // Used as milliseconds per highlighted step; at the minimum of 1, Position.ausgabe does
        // not sleep, since it only waits for values above 1.
        jsbSpeed.setValue(200);
        cp.add(jsbSpeed);
        ///-------SPIELER-1-----------------------------------------------------------
        jrbMensch1.setBounds(72, 320, 89, 17);
        jrbMensch1.setText("Mensch");
        // Both players start as human; run() turns a player into a computer only when its Computer
        // button is selected.
        jrbMensch1.setSelected(true);
        cp.add(jrbMensch1);
        jrbMensch1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jrbMensch1_ActionPerformed(evt);
            }
        });

        jrbComputer1.setBounds(168, 320, 89, 17);
        jrbComputer1.setText("Computer");
        jrbComputer1.setSelected(false);
        cp.add(jrbComputer1);
        jrbComputer1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jrbComputer1_ActionPerformed(evt);
            }
        });
        ///-------Beschriftungen und SPIELER-2----------------------------------------
        jLabel1.setBounds(8, 320, 104, 16);
        jLabel1.setText("Spieler 1:");
        jLabel1.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel1);

        jLabel3.setBounds(8, 344, 56, 16);
        jLabel3.setText("Spieler 2:");
        jLabel3.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel3);

        jrbMensch2.setBounds(72, 344, 89, 17);
        jrbMensch2.setText("Mensch");
        jrbMensch2.setSelected(true);
        cp.add(jrbMensch2);
        jrbMensch2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jrbMensch2_ActionPerformed(evt);
            }
        });

        jrbComputer2.setBounds(168, 344, 89, 17);
        jrbComputer2.setText("Computer");
        cp.add(jrbComputer2);
        jrbComputer2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jrbComputer2_ActionPerformed(evt);
            }
        });
        ///-------Spielstärken------------------------------------------------
        jLabel2.setBounds(288, 304, 78, 16);
        jLabel2.setText("Spielstärken:");
        jLabel2.setFont(new Font("MS Sans Serif", Font.PLAIN, 13));
        cp.add(jLabel2);

        jsbStaerke1.setBounds(264, 320, 121, 17);
        jsbStaerke1.setOrientation(JScrollBar.HORIZONTAL);
        jsbStaerke1.setMinimum(1);
        jsbStaerke1.setMaximum(8);
        // With no visible extent, the bar can reach its maximum, so strengths range from 1 to 8
        // and are passed on as search depth.
        jsbStaerke1.setVisibleAmount(0);
        jsbStaerke1.setValue(1);
        cp.add(jsbStaerke1);

        jsbStaerke2.setBounds(264, 344, 121, 17);
        jsbStaerke2.setOrientation(JScrollBar.HORIZONTAL);
        jsbStaerke2.setMaximum(8);
        jsbStaerke2.setMinimum(1);
        jsbStaerke2.setVisibleAmount(0);
        jsbStaerke2.setValue(1);
        cp.add(jsbStaerke2);


        setResizable(false);
        setVisible(true);
    }

    public void run() {
        int p1 = 0;
        int p2 = 0;
        // A strength of 0 tells Spiel to create a MenschSpieler; a computer gets at least depth 1
        // because the bars start at 1.
        if (jrbComputer1.isSelected()) {
            p1 = jsbStaerke1.getValue();
        }
        if (jrbComputer2.isSelected()) {
            p2 = jsbStaerke2.getValue();
        }
        // Player 0 always starts; spiel.starten() blocks this thread until the game is over.
        spiel = new Spiel(this, 0, p1, p2);
        spiel.starten();
    }

    public void jButton1_ActionPerformed(ActionEvent evt) {
        jButton1.setVisible(false);
        jrbMensch1.setVisible(false);
        jrbComputer1.setVisible(false);
        jrbMensch2.setVisible(false);
        jrbComputer2.setVisible(false);
        jLabel1.setVisible(false);
        jLabel2.setVisible(false);
        jLabel3.setVisible(false);
        jsbStaerke1.setVisible(false);
        jsbStaerke2.setVisible(false);

        // Clears any leftover wait state, so clicks made before the first human turn are dropped.
        menschspielerDarfSetzen = false;
        spielThread = new Thread(this);
        // The game loop runs on the new thread rather than the event thread, so board clicks can
        // still be delivered while MenschSpieler busy-waits.
        SwingUtilities.invokeLater(spielThread::start);
    }

    public void b_ActionPerformed(ActionEvent evt) {
        if (menschspielerDarfSetzen) {
            int spieler = Integer.parseInt("" + ((JButton) evt.getSource()).getText().charAt(0));
            int fach = Integer.parseInt(((JButton) evt.getSource()).getText().substring(2));

            // Legality is not checked here; MenschSpieler asks again if the chosen hole does not
            // allow a move.
            if (jcbRechts.isSelected()) {
                menschspielerZug = new Zug(fach, 1);
            } else {
                menschspielerZug = new Zug(fach, -1);
            }
            // Clearing the flag ends the busy-wait loop in MenschSpieler.
            menschspielerDarfSetzen = false;
        }
    }

    /**
     * Called from the game thread after the game loop ends; it undoes the hiding done by the Start
     * handler.
     */
    public void reset() {
        jButton1.setVisible(true);
        jrbMensch1.setVisible(true);
        jrbComputer1.setVisible(true);
        jrbMensch2.setVisible(true);
        jrbComputer2.setVisible(true);
        jLabel1.setVisible(true);
        jLabel2.setVisible(true);
        jLabel3.setVisible(true);
        jsbStaerke1.setVisible(true);
        jsbStaerke2.setVisible(true);
    }


    public void jrbMensch1_ActionPerformed(ActionEvent evt) {
        // Each handler sets the partner button to the opposite state, so exactly one choice per
        // player stays selected.
        jrbComputer1.setSelected(!jrbMensch1.isSelected());
    }

    public void jrbComputer1_ActionPerformed(ActionEvent evt) {
        jrbMensch1.setSelected(!jrbComputer1.isSelected());
    }

    public void jrbMensch2_ActionPerformed(ActionEvent evt) {
        jrbComputer2.setSelected(!jrbMensch2.isSelected());
    }

    public void jrbComputer2_ActionPerformed(ActionEvent evt) {
        jrbMensch2.setSelected(!jrbComputer2.isSelected());
    }

    public static void main(String[] args) {
        //GUI
        new Gui("Gui");
    }
}
