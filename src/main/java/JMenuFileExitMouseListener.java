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
 * FILE:	JMenuFileExitMouseListener.java
 *
 */
class JMenuFileExitMouseListener extends MouseAdapter {
    /**
     * Set once; a null frame fails on the first hover event over the menu item.
     */
    private final Frame1 adaptee;
    JMenuFileExitMouseListener(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * Only hover changes reach Frame1; choosing the item goes through its action listener.
     */
    public void mouseEntered(MouseEvent e) {
        adaptee.jMenuFileExit_mouseEntered(e);
    }
    public void mouseExited(MouseEvent e) {
        adaptee.jMenuFileExit_mouseExited(e);
    }
}
