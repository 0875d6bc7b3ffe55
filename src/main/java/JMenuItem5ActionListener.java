import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <B>ActionListeners</B> for Frame1.
 * One listener class for each component, for which an
 * action had been defined. <BR>
 *
 * Each instance of a listener class calls the appropriate handling function in the
 * parent frame.<BR>
 *
 * FILE:	JMenuItem5ActionListener.java
 *
 */
class JMenuItem5ActionListener implements ActionListener {
    /**
     * Bound once; a null frame fails on the first activation.
     */
    private final Frame1 adaptee;

    JMenuItem5ActionListener(Frame1 adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Runs when the item is chosen, by mouse or keyboard.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItem5_actionPerformed(e);
    }
}
