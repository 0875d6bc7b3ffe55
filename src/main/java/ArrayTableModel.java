import javax.swing.table.DefaultTableModel;

/**
 * <B>TableModels</B> for Frame1. <BR>
 *
 * Each instance of a TableModel class is used to model one table
 * on Frame1. <BR>
 * FILE:	ArrayTableModel.java
 *
 */
/*
 * Table model built from an array of column names; every column holds strings.
 *
 */

class ArrayTableModel extends DefaultTableModel {

     ArrayTableModel(Object[] o, int rowCount) {
          super(o, rowCount); }

     /**
      * Returns String for any c, so every cell renders and edits as text.
      */
     public Class getColumnClass(int c) {
          return String.class; }

     }
