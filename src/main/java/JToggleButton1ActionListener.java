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
 * FILE:	JToggleButton1ActionListener.java
 *
 */
/*
 * Action-listener for 'jToggleButton1'.
 */
class JToggleButton1ActionListener implements ActionListener {
    /**
     * Bound once; a null frame fails on the first toggle.
     */
    private final Frame1 adaptee;

    JToggleButton1ActionListener(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * Fires on every toggle, on and off alike; the handler must read the selected state itself.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jToggleButton1_actionPerformed(e);
    }
}
