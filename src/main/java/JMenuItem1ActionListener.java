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
 * FILE:	JMenuItem1ActionListener.java
 *
 */
/*
 * Action-listener for 'jMenuItem1'.
 */
class JMenuItem1ActionListener implements ActionListener {
    /**
     * Bound once to the frame whose handler runs; never reassigned after construction.
     */
    private final Frame1 adaptee;
    JMenuItem1ActionListener(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * Passes the event object through unchanged, so the handler can read its source and modifiers.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItem1_actionPerformed(e);
    }
}
