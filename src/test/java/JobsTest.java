/*
 * Drives the main window's handlers on the event thread against a demo server. Covered are
 * connecting with a saved, missing or wrong password and through a proxy, loading an RBO, editing
 * property values, running Read, Write and Select, paging results, clearing values, and the
 * performance monitor. All tests share one Frame1 and one accepted connection, set up once in
 * accept_the_demo_site. For that reason, tests that use the tables first reload the RBO they need
 * through load. monitor_off runs after each test so that a monitor left on does not carry into the
 * next one.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;

import javax.swing.JTextArea;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 3 and 5 to 13 against the stand-in server, through ConnectDialog and Frame1's handlers.
 */
public class JobsTest {

	/**
	 * Shared by every test and set once, before any test runs.
	 */
	static String url;
	static Frame1 frame;

	@BeforeClass
	public static void accept_the_demo_site() throws Exception {
		url = "http://" + TestSupport.server_address() + "/rbodemo";
		frame = TestSupport.frame();
		ConnectDialog dialog = TestSupport.connect(TestSupport.site_line(url, "DEMO", "Demo", "demo", "demo"));
		// Pressing OK on the connected dialog fills Frame1's RBO list, which later tests rely on.
		TestSupport.edt(() -> dialog.jButton1_actionPerformed(null));
	}

	@After
	public void monitor_off() throws Exception {
		// The monitor handler toggles on each call, so it is called only when perf_mon_on shows
		// the monitor is still on.
		if (frame.perf_mon_on) {
			TestSupport.edt(() -> frame.jMenuItem6_actionPerformed(null));
		}
	}

	@Test
	public void connect_succeeds_with_the_password_and_fails_without() throws Exception {
		// Saved passwords are kept encrypted with the login as key, so a site line holding the
		// ciphertext must still connect.
		ConnectDialog right = TestSupport.connect(TestSupport.site_line(url, "DEMO", "Demo", "demo", ConnectEdit.crypto(ConnectEdit.ENCRYPT, "demo", "demo")));
		assertEquals("Successful!", right.jLabel7.getText());
		assertTrue(right.jButton1.isEnabled());
		ConnectDialog wrong = TestSupport.connect(TestSupport.site_line(url, "DEMO", "Demo", "demo", "nope"));
		assertEquals("Failed!", wrong.jLabel7.getText());
		// A failed connect leaves OK disabled, so the site cannot be accepted.
		assertFalse(wrong.jButton1.isEnabled());
		// Binding to port 0 and then closing frees a port that nothing listens on, which gives a
		// refused connection.
		java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
		closed.close();
		String nobody = "http://" + closed.getInetAddress().getHostAddress() + ":" + closed.getLocalPort() + "/rbodemo";
		ConnectDialog gone = TestSupport.connect(TestSupport.site_line(nobody, "DEMO", "Demo", "demo", "demo"));
		assertEquals("Failed!", gone.jLabel7.getText());
	}

	// A site saved without a password, or with the marker alone, asks for it; Cancel makes no
	// attempt and ends the wait, OK connects with it.
	@Test
	public void login_details_ask_for_an_unsaved_password() throws Exception {
		TestSupport.write_sites(TestSupport.site_line(url, "DEMO", "Demo", "demo", "no password set"));
		ConnectDialog dialog = new ConnectDialog();
		// later returns a latch that done waits on, so the test can work the LoginPass dialog
		// before the handler has returned.
		CountDownLatch cancel = TestSupport.later(() -> dialog.jButton4_actionPerformed(null));
		LoginPass login = TestSupport.showing(LoginPass.class);
		assertEquals("demo", login.jTextField1.getText());
		TestSupport.edt(login.jButton2::doClick);
		TestSupport.done(cancel);
		// After Cancel, the status label keeps its blank text and the cursor is back to default,
		// which shows no connect was tried.
		assertEquals("      ", dialog.jLabel7.getText());
		assertEquals(Cursor.DEFAULT_CURSOR, dialog.getCursor().getType());

		TestSupport.write_sites(TestSupport.site_line(url, "DEMO", "Demo", "demo", "password"));
		ConnectDialog marked = new ConnectDialog();
		CountDownLatch ok = TestSupport.later(() -> marked.jButton4_actionPerformed(null));
		LoginPass again = TestSupport.showing(LoginPass.class);
		TestSupport.edt(() -> {
			again.jPasswordField1.setText("demo");
			again.jButton1.setEnabled(true);
			again.jButton1.doClick();
		});
		TestSupport.done(ok);
		assertEquals("Successful!", marked.jLabel7.getText());
	}

	// A host that does not resolve is reached through the proxy typed into IP and PORT.
	@Test
	public void proxy_settings_typed_in_reach_the_server() throws Exception {
		// The .invalid name never resolves, so without a proxy this connect must fail.
		ConnectDialog dialog = TestSupport.connect(TestSupport.site_line("http://rbo.invalid/rbodemo", "DEMO", "Demo", "demo", "demo"));
		assertEquals("Failed!", dialog.jLabel7.getText());
		// server_address is host:port, split here into the two proxy fields.
		String[] proxy = TestSupport.server_address().split(":");
		try {
			TestSupport.edt(() -> {
				dialog.jCheckBox1.setSelected(true);
				// Typing through the key action, not setText, checks that the proxy fields become
				// editable once the box is ticked.
				type(dialog.jTextField2, proxy[0]);
				type(dialog.jTextField3, proxy[1]);
				dialog.jButton4_actionPerformed(null);
			});
			// The dialog puts the proxy into JVM-wide system properties, so the finally block
			// removes them to keep later connections direct.
			assertEquals(proxy[0], System.getProperty("proxyHost"));
			assertEquals("Successful!", dialog.jLabel7.getText());
		}
		finally {
			System.getProperties().remove("proxySet");
			System.getProperties().remove("proxyHost");
			System.getProperties().remove("proxyPort");
		}
	}

	// Types into a field the way key presses do: its key-typed action, which honours editability.
	static void type(JTextField field, String text) {
		for (char key : text.toCharArray()) {
			field.getKeymap().getDefaultAction().actionPerformed(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, String.valueOf(key)));
		}
	}

	@Test
	public void ok_fills_the_rbo_list() throws Exception {
		// These entries come from the OK press in accept_the_demo_site.
		assertTrue(Frame1.jComboBox1.isEnabled());
		assertEquals(2, Frame1.jComboBox1.getItemCount());
		assertEquals("Customer", Frame1.jComboBox1.getItemAt(0));
		assertEquals("CustomerList", Frame1.jComboBox1.getItemAt(1));
	}

	@Test
	public void loading_an_rbo_fills_methods_and_properties() throws Exception {
		load("Customer");
		// Customer has the methods Read and Write and five properties, with the key first and
		// balance last, whose server value defaults to 0.00.
		assertEquals(2, frame.jList1.getModel().getSize());
		assertEquals("Read", frame.jList1.getModel().getElementAt(0));
		assertEquals("Write", frame.jList1.getModel().getElementAt(1));
		assertEquals(5, frame.jTable1.getRowCount());
		assertEquals("cust_id", frame.jTable1.getValueAt(0, 0));
		assertEquals("balance", frame.jTable1.getValueAt(4, 0));
		assertEquals("0.00", frame.jTable1.getValueAt(4, 1));
	}

	@Test
	public void clicking_a_property_shows_its_description_and_access() throws Exception {
		load("Customer");
		TestSupport.edt(() -> {
			// Row 4 is balance; its description and its access letter show in the status bar.
			frame.jTable1.changeSelection(4, 0, false, false);
			frame.jTable1_mouseClicked(null);
		});
		assertEquals("Property description : Balance owed, kept by the server    (R)", Frame1.statusBar.getText());
	}

	// Only the Value to Set cell of a W property edits, on a double click or from the keyboard.
	@Test
	public void only_value_to_set_of_writable_properties_edits() throws Exception {
		load("Customer");
		TestSupport.edt(() -> {
			// Each call passes row, column and clicks. Column 1 is the server value and row 4 is
			// the read-only balance, and one click does not start editing. Only a double click on
			// a writable Value to Set cell does.
			assertFalse(edit(1, 1, 2));
			assertFalse(edit(4, 2, 2));
			assertFalse(edit(1, 2, 1));
			assertTrue(edit(1, 2, 2));
			// The editor is a scroll pane around a text area, so values can span several lines.
			JTextArea text = (JTextArea) ((JScrollPane) frame.jTable1.getEditorComponent()).getViewport().getView();
			text.setText("line one\nline two\nline three");
			frame.jTable1.getCellEditor().stopCellEditing();
		});
		assertEquals("line one\nline two\nline three", frame.jTable1.getValueAt(1, 2));
		// Three lines at 24 pixels each give a row height of 72, as the table grows the row to fit
		// the text.
		assertEquals(72, frame.jTable1.getRowHeight(1));
		TestSupport.edt(() -> {
			frame.jTable1.changeSelection(2, 2, false, false);
			// A printable key press also starts editing; the edit is then cancelled so the value
			// stays unchanged.
			assertTrue(frame.jTable1.editCellAt(2, 2, new KeyEvent(frame.jTable1, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_L, 'L')));
			frame.jTable1.getCellEditor().cancelCellEditing();
		});
	}

	// Write stores the values to set under the key, Read brings them back as server values.
	@Test
	public void running_methods_writes_and_reads_back() throws Exception {
		load("Customer");
		// Row 0 is the key, so Write stores this record under 1012.
		set_value(0, "1012");
		set_value(1, "Lena Lowe");
		set_value(2, "Leeds");
		// A leading value mark makes three values, the first empty; the table shows marks as line
		// breaks, giving three lines and a 72-pixel row.
		set_value(3, Frame1.VM + "0113 121212" + Frame1.VM + "07700 900112");
		run("Write");
		// After Write, the server value column shows what was written.
		assertEquals("Lena Lowe", frame.jTable1.getValueAt(1, 1));
		assertEquals("\n0113 121212\n07700 900112", frame.jTable1.getValueAt(3, 1));
		assertEquals(72, frame.jTable1.getRowHeight(3));
		// Read with key 1012 then brings back the city that Write saved.
		load("Customer");
		set_value(0, "1012");
		run("Read");
		assertEquals("Leeds", frame.jTable1.getValueAt(2, 1));
		set_value(0, "1001");
		run("Read");
		assertEquals("Ann Archer", frame.jTable1.getValueAt(1, 1));
		assertEquals("01224 100100\n07700 900101", frame.jTable1.getValueAt(3, 1));
		// Two phone numbers give two lines and a 48-pixel row.
		assertEquals(48, frame.jTable1.getRowHeight(3));
		assertEquals(2, lines(frame.jTable1, 3, 1));
		// An unknown key leaves the previous server values in place.
		set_value(0, "9999");
		run("Read");
		assertEquals("Ann Archer", frame.jTable1.getValueAt(1, 1));
	}

	// Select shows 5 records a page on 3 pages; the paging controls move and switch at the ends.
	@Test
	public void select_pages_through_the_records_and_back() throws Exception {
		load("CustomerList");
		// Select swaps the property split pane for the results panel jPanel5.
		run("Select");
		assertTrue(frame.jPanel5.isVisible());
		assertFalse(frame.jSplitPane1.isVisible());
		// Pages hold five records each and start at 1001, 1006 and 1011; the last page leaves its
		// fifth row blank.
		assertEquals(3, frame.jList2.getModel().getSize());
		assertEquals(5, frame.jTable2.getRowCount());
		assertEquals("phones", frame.jTable2.getColumnName(3));
		assertEquals("1001", frame.jTable2.getValueAt(0, 0));
		assertEquals("01224 100100\n07700 900101", frame.jTable2.getValueAt(0, 3));
		assertEquals(48, frame.jTable2.getRowHeight());
		assertEquals(2, lines(frame.jTable2, 0, 3));
		// On the first page jButton7 (back) is off and jButton4 (forward) is on; jMenuItem2 and
		// jMenuItem3 follow the same state.
		assertFalse(frame.jButton7.isEnabled());
		assertTrue(frame.jButton4.isEnabled());

		TestSupport.edt(() -> frame.jButton4_actionPerformed(null));
		assertEquals("1006", frame.jTable2.getValueAt(0, 0));
		assertTrue(frame.jButton7.isEnabled());
		assertTrue(frame.jMenuItem2.isEnabled());
		TestSupport.edt(() -> frame.jMenuItem3_actionPerformed(null));
		assertEquals("1011", frame.jTable2.getValueAt(0, 0));
		assertEquals("", frame.jTable2.getValueAt(4, 0));
		assertFalse(frame.jButton4.isEnabled());
		assertFalse(frame.jMenuItem3.isEnabled());
		TestSupport.edt(() -> frame.jButton7_actionPerformed(null));
		assertEquals("1006", frame.jTable2.getValueAt(0, 0));
		TestSupport.edt(() -> frame.jMenuItem2_actionPerformed(null));
		assertEquals("1001", frame.jTable2.getValueAt(0, 0));
		assertFalse(frame.jButton7.isEnabled());
		assertFalse(frame.jMenuItem2.isEnabled());
		TestSupport.edt(() -> {
			// Choosing the third entry in jList2 jumps straight to that page.
			frame.jList2.setSelectedIndex(2);
			frame.jList2_mouseClicked(null);
		});
		assertEquals("1011", frame.jTable2.getValueAt(0, 0));
		assertFalse(frame.jButton4.isEnabled());
		assertTrue(frame.jButton7.isEnabled());

		// jButton5 returns to the property view; jMenuItem4 does the same from the menu and is
		// then disabled.
		TestSupport.edt(() -> frame.jButton5_actionPerformed(null));
		assertTrue(frame.jSplitPane1.isVisible());
		assertFalse(frame.jPanel5.isVisible());
		run("Select");
		TestSupport.edt(() -> frame.jMenuItem4_actionPerformed(null));
		assertTrue(frame.jSplitPane1.isVisible());
		assertFalse(frame.jMenuItem4.isEnabled());

		// A Select that the server refuses leaves the property view.
		set_value(0, "0");
		run("Select");
		assertTrue(frame.jSplitPane1.isVisible());
		assertFalse(frame.jPanel5.isVisible());
		// The wait cursor is reset even when the call fails.
		assertEquals(Cursor.DEFAULT_CURSOR, frame.getCursor().getType());
	}

	@Test
	public void clear_all_values_empties_both_value_columns() throws Exception {
		load("CustomerList");
		// A value is set first so that clearing has something to remove.
		set_value(0, "3");
		TestSupport.edt(() -> frame.jMenuItem5_actionPerformed(null));
		// Only the first two rows, items_per_page and disp_fields, are checked; both value columns
		// become null, not empty strings.
		for (int row = 0; row < 2; row++) {
			assertEquals("items_per_page disp_fields".split(" ")[row], frame.jTable1.getValueAt(row, 0));
			assertNull(frame.jTable1.getValueAt(row, 1));
			assertNull(frame.jTable1.getValueAt(row, 2));
		}
	}

	// With the monitor on a call fills the timing panel with the server's times; off greys it.
	@Test
	public void performance_monitor_shows_the_server_times() throws Exception {
		load("Customer");
		// The first call turns the monitor on and relabels the menu item.
		TestSupport.edt(() -> frame.jMenuItem6_actionPerformed(null));
		assertEquals("Turn Performance Monitor off", frame.jMenuItem6.getText());
		assertTrue(frame.jLabel11.isEnabled());
		set_value(0, "1002");
		run("Read");
		// getMonitorData holds the times from the last call, keyed by the names the server sends.
		Hashtable times = frame.curr_rbo.getMonitorData();
		assertEquals(times.get("BackEnd.time"), frame.jLabel11.getText());
		assertEquals(times.get("responder.resp delay to read"), frame.jLabel9.getText());
		int spider = Integer.parseInt((String) times.get("gateway.spidertime"));
		int responder = Integer.parseInt((String) times.get("responder.time"));
		// jLabel5 shows the gateway time minus the responder time; for example, 40 and 25 give 15.
		assertEquals(String.valueOf(spider - responder), frame.jLabel5.getText());
		assertTrue(spider >= responder);

		// Turning the monitor off greys the labels, and later calls collect no times.
		TestSupport.edt(() -> frame.jMenuItem6_actionPerformed(null));
		assertFalse(frame.jLabel11.isEnabled());
		run("Read");
		assertTrue(frame.curr_rbo.getMonitorData().isEmpty());
	}

	// Chooses the RBO, through the other one so that the list reports a change, and presses go.
	static void load(String rbo) throws Exception {
		TestSupport.edt(() -> {
			frame.jButton14_actionPerformed(null);
			Frame1.jComboBox1.setSelectedItem("CustomerList".equals(rbo) ? "Customer" : "CustomerList");
			Frame1.jComboBox1.setSelectedItem(rbo);
			// jButton2 is the go button that loads the chosen class into jList1 and jTable1.
			frame.jButton2_actionPerformed(null);
		});
	}

	static void set_value(int row, String value) throws Exception {
		// Column 2 is Value to Set, the column whose values the tests feed to the methods.
		TestSupport.edt(() -> frame.jTable1.setValueAt(value, row, 2));
	}

	// Clicks the method's name.
	static void run(String method) throws Exception {
		TestSupport.edt(() -> {
			// false leaves the list unscrolled; the click handler reads the selection, so its
			// event argument can be null.
			frame.jList1.setSelectedValue(method, false);
			frame.jList1_mouseClicked(null);
		});
	}

	// The lines that the cell's renderer shows.
	static int lines(javax.swing.JTable table, int row, int column) {
		// The renderer for these cells is a JTextArea, so its line count is the number of lines
		// the cell shows.
		return ((JTextArea) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getLineCount();
	}

	// Selects the cell and tries to edit it with clicks mouse clicks.
	static boolean edit(int row, int column, int clicks) {
		// The press is placed 2 pixels inside the cell's rectangle so it lands on that cell, and
		// clicks sets the event's click count.
		frame.jTable1.changeSelection(row, column, false, false);
		java.awt.Rectangle cell = frame.jTable1.getCellRect(row, column, true);
		return frame.jTable1.editCellAt(row, column, new MouseEvent(frame.jTable1, MouseEvent.MOUSE_PRESSED, 0, 0,
				cell.x + 2, cell.y + 2, clicks, false));
	}
}
