import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
 * Mouse-listener for 'jTable1'.
 */
/**
 * <B>MouseListeners</B> for Frame1.
 * One listener class for each component, for which a
 * mouse action has been defined. <BR>
 *
 * Each instance of a listener class calls the appropriate handling function in the
 * parent frame.<BR>
 *
 * FILE:	JTable1MouseListener.java
 *
 */
class JTable1MouseListener extends MouseAdapter {
    /**
     * Set once; a null frame fails on the first click, not here.
     */
    private final Frame1 adaptee;
    JTable1MouseListener(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * A click is reported only after press and release at one spot, so drags do not reach Frame1.
     */
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
