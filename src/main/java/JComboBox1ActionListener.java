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
 * FILE:	JComboBox1ActionListener.java
 *
 */
/*
 * Action Listener for jComboBox1
 *
 */

class JComboBox1ActionListener implements ActionListener {
     /**
      * Bound once; a null frame fails on the first selection.
      */
     private final Frame1 adaptee;

   JComboBox1ActionListener(Frame1 adaptee) {
       this.adaptee = adaptee;
   }

   /**
    * The combo box also fires this when the selection is set in code, not only on user choice.
    */
   public void actionPerformed(ActionEvent e) {
       adaptee.jComboBox1_actionPerformed(e);
   }
}
