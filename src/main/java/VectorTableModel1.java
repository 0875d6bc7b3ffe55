import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/*
 * Table model built from a vector of column names; every column holds strings.
 *
 */
class VectorTableModel1 extends DefaultTableModel {

	 VectorTableModel1(Vector v, int rowCount) {
		  super(v, rowCount); }

	 /**
	  * String for any column index, so all cells show as text.
	  */
	 public Class getColumnClass(int c) {
		  return String.class; }

	 }
