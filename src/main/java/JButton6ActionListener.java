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
 * FILE:	JButton6ActionListener.java
 *
 */
/*
 * Action-listener for 'jButton6'.
 */
class JButton6ActionListener implements ActionListener {
    /**
     * Bound once; a null frame fails on the first activation.
     */
    private final Frame1 adaptee;
    JButton6ActionListener(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * Runs once per activation, by mouse or keyboard, unlike the mouse listener.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.jButton6_actionPerformed(e);
    }
}
