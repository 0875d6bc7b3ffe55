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
 * FILE:	JMenuItem6MouseListener.java
 *
 */
class JMenuItem6MouseListener extends MouseAdapter {
    /**
     * Final, so the listener always reports to the frame it was built with.
     */
    private final Frame1 adaptee;

    JMenuItem6MouseListener(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * Only hover changes reach Frame1; choosing the item uses its action listener.
     */
    public void mouseEntered(MouseEvent e) {
        adaptee.jMenuItem6_mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        adaptee.jMenuItem6_mouseExited(e);
    }
}
