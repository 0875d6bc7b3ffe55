import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * <B>TableModels</B> for Frame1. <BR>
 *
 * Each instance of a TableModel class is used to model one table
 * on Frame1. <BR>
 * FILE:	VectorTableModel2.java
 *
 */
/*
 * Table model built from a vector of column names; every column holds strings.
 *
 */
class VectorTableModel2 extends DefaultTableModel {

     /**
      * Column names come from v; rowCount empty rows are added.
      */
     VectorTableModel2(Vector v, int rowCount) {
          super(v, rowCount); }

     /**
      * Any column index gets String, so cells edit as text.
      */
     public Class getColumnClass(int c) {
          return String.class; }

     }
