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
 * FILE:	JButton3MouseListener.java
 *
 */
/*
 * Mouse-listener for 'jButton3'.
 */
class JButton3MouseListener extends MouseAdapter{
    private final Frame1 adaptee;
    /**
     * Set once; a null frame fails only when the first hover event arrives.
     */
    JButton3MouseListener(Frame1 adaptee) {this.adaptee = adaptee; }
    /**
     * Only entering and leaving are forwarded; presses and clicks are ignored.
     */
    public void mouseEntered(MouseEvent e) {adaptee.jButton3_mouseEntered(e);}
    public void mouseExited(MouseEvent e) {adaptee.jButton3_mouseExited(e);}
}
