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
 * FILE:	JButton1MouseListener.java
 *
 */
/*
 * Mouse-listener for 'jButton1'.
 */
class JButton1MouseListener extends MouseAdapter{
    /**
     * Final, so the listener always reports to the frame it was built with.
     */
    private final Frame1 adaptee;
    JButton1MouseListener(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * Only entering and leaving are forwarded; presses and clicks are not passed on.
     */
    public void mouseEntered(MouseEvent e) {
        adaptee.jButton1_mouseEntered(e);
    }
    public void mouseExited(MouseEvent e) {
        adaptee.jButton1_mouseExited(e);
    }
}
