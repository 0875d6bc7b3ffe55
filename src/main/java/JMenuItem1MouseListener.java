import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
 * Mouse-listener for 'jMenuItem1'.
 */
/**
 * <B>MouseListeners</B> for Frame1.
 * One listener class for each component, for which a
 * mouse action has been defined. <BR>
 *
 * Each instance of a listener class calls the appropriate handling function in the
 * parent frame.<BR>
 *
 * FILE:	JMenuItem1MouseListener.java
 *
 */
class JMenuItem1MouseListener extends MouseAdapter {
    /**
     * Fixed at construction, so this listener always reports to the frame it was built with.
     */
    private final Frame1 adaptee;
    JMenuItem1MouseListener(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * Only hover changes are forwarded; clicks and presses on the item are ignored here.
     */
    public void mouseExited(MouseEvent e) {
        adaptee.jMenuItem1_mouseExited(e);
    }
    public void mouseEntered(MouseEvent e) {
        adaptee.jMenuItem1_mouseEntered(e);
    }
}
