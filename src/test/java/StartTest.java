/*
 * Tests start-up and the site list. Application1 shows the titled main window with three menus and
 * go icons, About shows the frame title and closes on OK, and File > Exit or closing the window
 * ends the program with status 0. The remaining tests work on the site file jrboscope.ini in the
 * working directory through ConnectDialog and ConnectEdit. They cover adding, editing, deleting
 * and choosing sites, a long file, and a file that can't be written. Each site test writes or
 * deletes that file first, so it never depends on what another test left behind.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import javax.swing.JButton;

import org.junit.Test;

/**
 * Jobs 1, 2 and 14: the start, the site list of ConnectDialog and ConnectEdit, and About.
 */
public class StartTest {

	@Test
	public void start_shows_the_main_window_with_its_menus_and_go_icons() throws Exception {
		// main builds Swing components, so it runs on the event thread; showing then finds the
		// window it opened.
		TestSupport.edt(() -> Application1.main(new String[0]));
		Frame1 shown = TestSupport.showing(Frame1.class);
		assertEquals("RedBack RedBeans RBOScope", shown.getTitle());
		assertEquals("File", shown.jMenuBar1.getMenu(0).getText());
		assertEquals("Actions", shown.jMenuBar1.getMenu(1).getText());
		assertEquals("Help", shown.jMenuBar1.getMenu(2).getText());
		for (JButton go : new JButton[] {shown.jButton2, shown.jButton6}) {
			// A width above zero shows the icon image was found; an ImageIcon whose image failed
			// to load reports -1.
			assertTrue(go.getIcon().getIconWidth() > 0);
		}
		// Hovering over the first File item puts its description in the shared status bar.
		TestSupport.edt(() -> shown.jMenuItem1_mouseEntered(null));
		assertEquals("Open Connection", Frame1.statusBar.getText());
		// The window is closed so it does not stay open during later tests.
		TestSupport.edt(shown::dispose);

		// The icons are found where the file separator is a backslash too.
		String separator = System.getProperty("file.separator");
		// The separator is swapped only while the second frame is built, and the finally block
		// restores it for later tests.
		System.setProperty("file.separator", "\\");
		try {
			Frame1[] built = new Frame1[1];
			TestSupport.edt(() -> built[0] = new Frame1());
			assertTrue(built[0].jButton2.getIcon().getIconWidth() > 0);
		}
		finally {
			System.setProperty("file.separator", separator);
		}
	}

	@Test
	public void about_shows_the_window_title_and_ok_closes_it() throws Exception {
		Frame1 frame = TestSupport.frame();
		CountDownLatch handler = TestSupport.later(() -> frame.jMenuHelpAbout_actionPerformed(null));
		Frame1_AboutBox about = TestSupport.showing(Frame1_AboutBox.class);
		assertTrue(about.isModal());
		// The box's label takes the owner frame's title.
		assertEquals(frame.getTitle(), about.jLabel1.getText());
		TestSupport.edt(about.jButton1::doClick);
		// done waits until the About handler returns, which follows OK disposing the box.
		TestSupport.done(handler);
		assertFalse(about.isShowing());
	}

	// File > Exit and closing the window both end the program with status 0.
	@Test
	public void exit_and_closing_the_window_end_the_program() throws Exception {
		Frame1 frame = TestSupport.frame();
		SecurityManager before = System.getSecurityManager();
		// This manager allows everything but turns System.exit into a SecurityException carrying
		// the status, so the test sees the exit code without the JVM stopping.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(java.security.Permission permission) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			for (Runnable exit : new Runnable[] {() -> frame.jMenuFileExit_actionPerformed(null),
					() -> frame.dispatchEvent(new java.awt.event.WindowEvent(frame, java.awt.event.WindowEvent.WINDOW_CLOSING))}) {
				try {
					exit.run();
					fail("did not exit");
				}
				catch (SecurityException e) {
					assertEquals("exit 0", e.getMessage());
				}
			}
		}
		finally {
			// The previous manager is restored even when an assertion fails, so later code can
			// exit normally.
			System.setSecurityManager(before);
		}
	}

	// Add opens ConnectEdit empty; Save writes the line, its password encrypted with the login as
	// key, and the list shows the site.
	@Test
	public void add_saves_a_site_and_lists_it() throws Exception {
		// Deleting the file first gives Add an empty list, so the saved line is the only one.
		new File("jrboscope.ini").delete();
		ConnectDialog dialog = new ConnectDialog();
		CountDownLatch handler = TestSupport.later(() -> dialog.jButton5_actionPerformed(null));
		ConnectEdit edit = TestSupport.showing(ConnectEdit.class);
		TestSupport.edt(() -> {
			edit.jTextField1.setText("http://host/site");
			edit.jTextField2.setText("First site");
			edit.jTextField3.setText("MOD1");
			edit.jTextField4.setText("ann");
			edit.jPasswordField1.setText("pw1");
			edit.jButton3.doClick();
		});
		TestSupport.done(handler);
		String saved = read_sites();
		// The password is encrypted with the login as key, so the same inputs give the same line.
		assertEquals(TestSupport.site_line("http://host/site", "MOD1", "First site", "ann", ConnectEdit.crypto(ConnectEdit.ENCRYPT, "pw1", "ann")), saved);
		// The plain password must not appear in the file.
		assertFalse(saved.contains("pw1"));
		assertEquals(1, dialog.jComboBox1.getItemCount());
		assertEquals("First site", dialog.jComboBox1.getItemAt(0));
		// The dialog's jTextField1 shows the chosen site's module.
		assertEquals("MOD1", dialog.jTextField1.getText());
	}

	// Edit opens ConnectEdit filled from the chosen line, the saved password decrypted; Save
	// replaces that line.
	@Test
	public void edit_prefills_the_chosen_site_and_saves_the_change() throws Exception {
		String first = TestSupport.site_line("http://one", "M1", "One", "u1", ConnectEdit.crypto(ConnectEdit.ENCRYPT, "p1", "u1"));
		TestSupport.write_sites(first, TestSupport.site_line("http://two", "M2", "Two", "u2", "no password set"));
		ConnectDialog dialog = new ConnectDialog();
		// Index 1 picks the second site, whose password is the marker, and jCheckBox2 then stays
		// unticked.
		TestSupport.edt(() -> dialog.jComboBox1.setSelectedIndex(1));
		CountDownLatch handler = TestSupport.later(() -> dialog.jButton6_actionPerformed(null));
		ConnectEdit edit = TestSupport.showing(ConnectEdit.class);
		assertEquals("http://two", edit.jTextField1.getText());
		assertEquals("Two", edit.jTextField2.getText());
		assertEquals("M2", edit.jTextField3.getText());
		assertEquals("u2", edit.jTextField4.getText());
		assertFalse(edit.jCheckBox2.isSelected());
		TestSupport.edt(() -> {
			edit.jTextField3.setText("M3");
			edit.jButton3.doClick();
		});
		TestSupport.done(handler);
		// Save rewrites only the chosen line; the first line stays as it was.
		assertEquals(first + "\n" + TestSupport.site_line("http://two", "M3", "Two", "u2", "no password set"), read_sites());
		assertEquals(2, dialog.jComboBox1.getItemCount());

		TestSupport.edt(() -> dialog.jComboBox1.setSelectedIndex(0));
		CountDownLatch again = TestSupport.later(() -> dialog.jButton6_actionPerformed(null));
		ConnectEdit one = TestSupport.showing(ConnectEdit.class);
		// The saved password comes back decrypted with the login.
		assertEquals("p1", one.jPasswordField1.getText());
		TestSupport.edt(one.jButton3::doClick);
		TestSupport.done(again);
		// Saving without changes writes the same encrypted line again.
		assertEquals(first, read_sites().split("\n")[0]);
	}

	// Delete removes the chosen site from the file and the list; choosing a site shows its module.
	@Test
	public void delete_removes_the_chosen_site_and_choosing_shows_its_module() throws Exception {
		String second = TestSupport.site_line("http://two", "M2", "Two", "u2", "p2");
		TestSupport.write_sites(TestSupport.site_line("http://one", "M1", "One", "u1", "p1"), second);
		ConnectDialog dialog = new ConnectDialog();
		assertEquals("M1", dialog.jTextField1.getText());
		TestSupport.edt(() -> dialog.jComboBox1.setSelectedIndex(1));
		assertEquals("M2", dialog.jTextField1.getText());
		TestSupport.edt(() -> dialog.jComboBox1.setSelectedIndex(0));
		// jButton7 deletes the selected site, here the first one.
		TestSupport.edt(() -> dialog.jButton7_actionPerformed(null));
		assertEquals(second, read_sites());
		assertEquals(1, dialog.jComboBox1.getItemCount());
		assertEquals("Two", dialog.jComboBox1.getItemAt(0));
		assertEquals("M2", dialog.jTextField1.getText());
	}

	// A long site file loads whole. Where the file can't be written, Delete and Save go on.
	@Test
	public void a_long_site_file_loads_and_an_unwritable_one_stops_no_dialog() throws Exception {
		// All hundred lines must reach the list.
		String[] sites = new String[100];
		for (int i = 0; i < sites.length; i++) {
			sites[i] = TestSupport.site_line("http://host" + i, "M", "Site " + i, "u", "p");
		}
		TestSupport.write_sites(sites);
		ConnectDialog dialog = new ConnectDialog();
		assertEquals(100, dialog.jComboBox1.getItemCount());

		File ini = new File("jrboscope.ini");
		ini.delete();
		// A directory with the file's name makes every write fail, while the list already loaded
		// stays in the dialog.
		ini.mkdir();
		try {
			TestSupport.edt(() -> dialog.jButton7_actionPerformed(null));
			CountDownLatch handler = TestSupport.later(() -> dialog.jButton5_actionPerformed(null));
			ConnectEdit edit = TestSupport.showing(ConnectEdit.class);
			TestSupport.edt(() -> {
				edit.jTextField1.setText("http://host/site");
				edit.jButton3.doClick();
			});
			TestSupport.done(handler);
			// Save still closes the edit box even though the file could not be written.
			assertFalse(edit.isShowing());
		}
		finally {
			// delete removes the directory, which is still empty.
			ini.delete();
		}
	}

	static String read_sites() throws Exception {
		// trim drops the trailing line break, so a one-line file compares equal to one site line.
		return new String(java.nio.file.Files.readAllBytes(new File("jrboscope.ini").toPath())).trim();
	}
}
