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
 * FILE:	JComboBox1MouseListener.java
 *
 */
class JComboBox1MouseListener extends MouseAdapter {
     /**
      * Final, so hover events always go to the frame it was built with.
      */
     private final Frame1 adaptee;

   JComboBox1MouseListener(Frame1 adaptee) {
       this.adaptee = adaptee;
   }
   /**
    * Only entering and leaving are forwarded; clicks on the box are not.
    */
   public void mouseEntered(MouseEvent e) {
       adaptee.jComboBox1_mouseEntered(e);
   }
   public void mouseExited(MouseEvent e) {
       adaptee.jComboBox1_mouseExited(e);
   }
}
