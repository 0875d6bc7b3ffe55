import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * <B>ItemListeners</B> for Frame1.
 * One listener class for each component, for which an
 * action had been defined. <BR>
 *
 * Each instance of a listener class calls the appropriate handling function in the
 * parent frame.<BR>
 *
 * FILE:	JComboBox1ItemListener.java
 *
 */
/*
 * Item Listener for jComboBox1
 *
 */

class JComboBox1ItemListener implements ItemListener {
     /**
      * Bound once; a null frame fails on the first selection change.
      */
     private final Frame1 adaptee;

   JComboBox1ItemListener(Frame1 adaptee) {
       this.adaptee = adaptee;
   }

   /**
    * One selection change gives two calls, old item deselected then new selected; check
    * getStateChange.
    */
   public void itemStateChanged(ItemEvent e) {
       adaptee.jComboBox1_itemStateChanged(e);
   }
}
