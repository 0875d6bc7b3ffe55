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
 * FILE:	JButton13MouseListener.java
 *
 */
/*
 * Mouse-listener for 'jButton13'.
 */
class JButton13MouseListener extends MouseAdapter {
    /**
     * Set once; a null frame fails on the first mouse event.
     */
    private final Frame1 adaptee;
    JButton13MouseListener(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * Fires at press time, before actionPerformed, which waits for release inside the button;
     * keyboard activation skips this.
     */
    public void mousePressed(MouseEvent e) {
        adaptee.jButton13_mousePressed(e);
    }
    public void mouseEntered(MouseEvent e) {
        adaptee.jButton13_mouseEntered(e);
    }
    public void mouseExited(MouseEvent e) {
        adaptee.jButton13_mouseExited(e);
    }
}
