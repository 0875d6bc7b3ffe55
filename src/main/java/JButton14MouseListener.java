import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
 * Mouse-listener for 'jButton14'.
 */
/**
 * <B>MouseListeners</B> for Frame1.
 * One listener class for each component, for which a
 * mouse action has been defined. <BR>
 *
 * Each instance of a listener class calls the appropriate handling function in the
 * parent frame.<BR>
 *
 * FILE:	JButton14MouseListener.java
 *
 */
class JButton14MouseListener extends MouseAdapter{
    /**
     * Final, so the listener always reports to the frame it was built with.
     */
    private final Frame1 adaptee;
    JButton14MouseListener(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * Only entering and leaving are forwarded; presses and clicks are not passed on.
     */
    public void mouseEntered(MouseEvent e) {
        adaptee.jButton14_mouseEntered(e);
    }
    public void mouseExited(MouseEvent e) {
        adaptee.jButton14_mouseExited(e);
    }
}
