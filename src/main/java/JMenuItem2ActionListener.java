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
 * FILE:	JMenuItem2ActionListener.java
 *
 */
/*
 * Action-listener for 'jMenuItem2'.
 */
class JMenuItem2ActionListener implements ActionListener {
    /**
     * Bound once; a null frame fails on the first activation.
     */
    private final Frame1 adaptee;
    JMenuItem2ActionListener(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * Runs when the item is chosen, by mouse or keyboard, not on hover.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItem2_actionPerformed(e);
    }
}
