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
 * FILE:	ThisMouseListener.java
 *
 */

/*
 * Mouse-listener for 'this'.
 */
class ThisMouseListener extends MouseAdapter {
    /**
     * Set once; a null frame is not rejected here and fails only when the first click arrives.
     */
    private final Frame1 adaptee;
    ThisMouseListener(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * Only clicks reach Frame1; every other mouse event stays a MouseAdapter no-op.
     */
    public void mouseClicked(MouseEvent e) {
        adaptee.this_mouseClicked(e);
    }
}
