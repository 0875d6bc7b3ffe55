import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * <B>MouseListeners</B> for Frame1.
 * One listener class for each component, for which a
 * mouse action has been defined. <BR>
 *
 * Each instance of a listener class calls the appropriate handling function in the
 * parent frame.<BR>
 *
 * FILE:	JList1MouseListener.java
 *
 */
/*
 * Mouse-listener for 'jList1'.
 */
class JList1MouseListener extends MouseAdapter {
    /**
     * Set once; a null frame is not rejected here and fails on the first event.
     */
    private final Frame1 adaptee;

    JList1MouseListener(Frame1 adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * The event keeps its click count, so the handler can tell a single click from a double click
     * on a row.
     */
    public void mouseClicked(MouseEvent e) {
        adaptee.jList1_mouseClicked(e);
    }

    public void mouseEntered(MouseEvent e) {
        adaptee.jList1_mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        adaptee.jList1_mouseExited(e);
    }
}
