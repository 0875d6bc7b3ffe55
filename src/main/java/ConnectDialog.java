/*
 * Shows a modal dialog listing the connection sites saved in jrboscope.ini, lets the user add,
 * edit or delete sites, test a connection, and pass a working connection to the main window.
 * get_site_names keeps each line of the file whole in the shared site_details vector and adds the
 * text between <SN> tags to the combo box. The combo index is used directly as the vector index,
 * so the two match only when every line carries <SN>. Selecting a site runs set_site_data, which
 * parses that line's tags into the static url, module, site, login and password fields. Connect
 * builds an RbClient and Connection from those fields, and OK hands them to Frame1.
 */
import com.ibm.redback.rbtools.RbClient;
import com.ibm.redback.redbeans.Connection;
import com.ibm.redback.redbeans.RedObject;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;

public class ConnectDialog extends JDialog {

	/**
	 * Raw lines of jrboscope.ini, one entry per line, in file order. get_site_names replaces it on
	 * every call, and delete and save work on it directly by combo index.
	 */
	public static Vector site_details = null;
	public static Vector scripts_list = new Vector();
	/**
	 * Stored password text as parsed from the selected line. If it contains "password", Connect
	 * prompts for the password; otherwise it passes this text through ConnectEdit.saved_password.
	 */
	public static String password = "";
	public static String login = "";
	public static String site = "";
	/**
	 * Set on each Connect attempt, whether or not it succeeds, and handed to Frame1 by OK together
	 * with curr_rbc.
	 */
	static Connection curr_conn;
	static RbClient curr_rbc = null;
	static String module = "";
	static RedObject curr_rbo = null;
	/**
	 * Cleared while Delete empties the combo box, so the item listener does not parse lines while
	 * the items and site_details are out of step.
	 */
	boolean not_in_delete = true;
	public static String url = "";
	public final static int ENCRYPT = 1, DECRYPT = 2;
	public static int robr = 0, robi = 0, actr = 0, acts = 0, assr = 0, asss = 0;
	public static int log_level = 1;
	String logLevel1Text = "Log Level 1 - warnings and errors";
	String logLevel2Text = "Log Level 2 - full statistics";
	String logLevel3Text = "Log Level 3 - full profiling";
	JPanel jPanel3 = new JPanel();
	JTextField jTextField2 = new JTextField();
	JTextField jTextField1 = new JTextField();
	JCheckBox jCheckBox1 = new JCheckBox();
	JLabel jLabel4 = new JLabel();
	JComboBox jComboBox1 = new JComboBox();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JTextField jTextField3 = new JTextField();
	JButton jButton4 = new JButton();
	JButton jButton5 = new JButton();
	JButton jButton6 = new JButton();
	JButton jButton7 = new JButton();

	/**
	 * Order matters: the widgets must exist before get_site_names fills the combo box, and
	 * site_details must be loaded before set_first_element reads entry 0. Any exception is only
	 * printed, so the dialog can still open empty.
	 */
	public ConnectDialog() {
		try {
			jbInit();
			get_site_names();
			set_first_element();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The content pane uses absolute positioning for the single panel, and the panel itself uses a
	 * GridBagLayout. Each listener only forwards to a named handler method further down.
	 */
	private void jbInit() throws Exception {
//layout
		getContentPane().setLayout(null);
		setResizable(false);
		setModal(true);
		setTitle("Open Connection");
		// gridBagLayout1, jLabel7, jButton3 and jButton1 are declared below the constructor, but
		// field initialisers run before the constructor body, so they are already built here.
		jPanel3.setLayout(gridBagLayout1);
		jTextField1.setPreferredSize(new Dimension(100, 20));
		jTextField1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				jTextField1_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				jTextField1_mouseEntered(e);
			}
		});
		jCheckBox1.setText("Use Proxy Server");
		jCheckBox1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				jCheckBox1_mouseEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				jCheckBox1_mouseExited(e);
			}
		});
		jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCheckBox1_actionPerformed(e);
			}
		});
		jCheckBox1.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				jCheckBox1_stateChanged(e);
			}
		});
		jLabel4.setPreferredSize(new Dimension(50, 14));
		jLabel4.setToolTipText("");
		jLabel4.setText("Module");
		jComboBox1.setMinimumSize(new Dimension(150, 21));
		jComboBox1.setPreferredSize(new Dimension(250, 20));
		jComboBox1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				jComboBox1_mouseEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				jComboBox1_mouseExited(e);
			}
		});
		jComboBox1.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jComboBox1_itemStateChanged(e);
			}
		});
		jLabel1.setPreferredSize(new Dimension(100, 20));
		jLabel1.setText("Site Description");
		jLabel5.setEnabled(false);
		jLabel5.setText("IP");
		jLabel6.setEnabled(false);
		jLabel6.setText("PORT");
		jButton4.setMaximumSize(new Dimension(83, 21));
		jButton4.setMinimumSize(new Dimension(83, 21));
		jButton4.setPreferredSize(new Dimension(83, 21));
		jButton4.setText("Connect");
		jButton4.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				jButton4_mouseEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				jButton4_mouseExited(e);
			}
		});
		jButton4.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton4_actionPerformed(e);
			}
		});
		jButton5.setMaximumSize(new Dimension(83, 21));
		jButton5.setMinimumSize(new Dimension(83, 21));
		jButton5.setPreferredSize(new Dimension(83, 21));
		jButton5.setText("Add");
		jButton5.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				jButton5_mouseEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				jButton5_mouseExited(e);
			}
		});
		jButton5.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton5_actionPerformed(e);
			}
		});
		jButton6.setMaximumSize(new Dimension(83, 21));
		jButton6.setMinimumSize(new Dimension(83, 21));
		jButton6.setPreferredSize(new Dimension(83, 21));
		jButton6.setText("Edit");
		jButton6.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				jButton6_mouseEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				jButton6_mouseExited(e);
			}
		});
		jButton6.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton6_actionPerformed(e);
			}
		});
		jButton7.setMaximumSize(new Dimension(83, 21));
		jButton7.setMinimumSize(new Dimension(83, 21));
		jButton7.setPreferredSize(new Dimension(83, 21));
		jButton7.setText("Delete");
		jButton7.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				jButton7_mouseEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				jButton7_mouseExited(e);
			}
		});
		jButton7.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton7_actionPerformed(e);
			}
		});
		jPanel3.setMaximumSize(new Dimension(560, 280));
		jPanel3.setMinimumSize(new Dimension(560, 280));
		jPanel3.setPreferredSize(new Dimension(560, 280));
		jPanel3.setBounds(new Rectangle(3, 0, 611, 260));
		// The proxy host and port fields start disabled. jCheckBox1_stateChanged enables them when
		// the proxy box is ticked.
		jTextField2.setEnabled(false);
		jTextField2.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				jTextField2_mouseEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				jTextField2_mouseExited(e);
			}
		});
		jTextField3.setEnabled(false);
		jTextField3.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				jTextField3_mouseEntered(e);
			}
		});
		jLabel7.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel7.setForeground(Color.red);
		jLabel7.setMaximumSize(new Dimension(90, 21));
		jLabel7.setMinimumSize(new Dimension(90, 21));
		jLabel7.setPreferredSize(new Dimension(90, 21));
		// Status label for the test result. Connect writes "Failed!" or "Successful!" here, and
		// the other actions blank it.
		jLabel7.setText("      ");
		jButton3.setMaximumSize(new Dimension(83, 21));
		jButton3.setMinimumSize(new Dimension(83, 21));
		jButton3.setPreferredSize(new Dimension(83, 21));
		jButton3.setText("Cancel");
		jButton3.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				jButton3_mouseEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				jButton3_mouseExited(e);
			}
		});
		jButton3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton3_actionPerformed(e);
			}
		});
		// OK stays disabled until a test connection succeeds. Selecting, adding, editing or
		// deleting a site disables it again.
		jButton1.setEnabled(false);
		jButton1.setMaximumSize(new Dimension(83, 21));
		jButton1.setMinimumSize(new Dimension(83, 21));
		jButton1.setPreferredSize(new Dimension(83, 21));
		jButton1.setText("OK");
		jButton1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				jButton1_mouseEntered(e);
			}

			public void mouseExited(MouseEvent e) {
				jButton1_mouseExited(e);
			}
		});
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton1_actionPerformed(e);
			}
		});
		getContentPane().add(jPanel3, null);
		// The buttons stack in grid column 4: the status label in row 0, then Connect, Add, Edit,
		// Delete and Cancel. The proxy fields sit in row 4 of columns 0 to 3, and OK is at column
		// 3, row 6.
		jPanel3.add(jCheckBox1, new GridBagConstraints(0,3,2,1, 0.0,0.0  ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 30, 0, 60), 9, 0));
		jPanel3.add(jLabel1, new GridBagConstraints(0,0,1,1, 0.0,0.0  ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 30, 12, 0), 0, 0));
		jPanel3.add(jComboBox1, new GridBagConstraints(1,0, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(21, 0, 10, -30), 0, 0));
		jPanel3.add(jLabel4,   new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 30, 0, 30), 0, 0));
		jPanel3.add(jTextField1,   new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 20), 0, 0));
		jPanel3.add(jTextField2,   new GridBagConstraints(0, 4, 2, 3, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 45, 62, 0), 168, 0));
		jPanel3.add(jLabel5, new GridBagConstraints(0,4,1,3, 0.0,0.0
				,GridBagConstraints.WEST,GridBagConstraints.NONE, new Insets(0, 30, 62, 52), 18, 9));
		jPanel3.add(jLabel6, new GridBagConstraints(2,4,1,3, 0.0,0.0
				,GridBagConstraints.WEST,GridBagConstraints.NONE, new Insets(0, 10, 62, 0), 9, 6));
		jPanel3.add(jTextField3, new GridBagConstraints(3,4,1,2, 1.0,0.0 ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,60), 41, 4));
		jPanel3.add(jButton7, new GridBagConstraints(4,4,1,1, 0.0,0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 50, 0, 89), 0, 0));
		jPanel3.add(jButton6, new GridBagConstraints(4,3,1,1, 0.0,0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 50, 0, 89), 0, 0));
		jPanel3.add(jButton5, new GridBagConstraints(4,2,1,1, 0.0,0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(22, 50, 0, 89), 0, 0));
		jPanel3.add(jButton4, new GridBagConstraints(4,1,1,1, 0.0,0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 50, 0, 89), 0, 0));
		jPanel3.add(jLabel7, new GridBagConstraints(4,0,1,1, 0.0,0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 55, 0, 60), 0, 0));
		jPanel3.add(jButton3, new GridBagConstraints(4,5,1,2, 0.0,0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 50, 0, 89), 0, 0));
		jPanel3.add(jButton1, new GridBagConstraints(3, 6, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, -40), 0, 0));
  }

	public void get_site_names() {
		String csfilename = "jrboscope.ini";
		String tail = "";
		String site = "";
		String currcsline = "";
		int pos1, pos2;
		int max = 0;
		// A fresh vector is made on each call, but the combo box is not cleared here, so callers
		// must remove the old items themselves (Delete does so before, Add and Edit after).
		site_details = new Vector();
		boolean new_file = false;

		BufferedReader csFileBR = null;
		try {
			// If the file cannot be opened, new_file is set and nothing is loaded, so site_details
			// stays empty and the combo box gets no items.
			csFileBR = new BufferedReader(new InputStreamReader(new BufferedInputStream(new FileInputStream(csfilename))));
			try {
				// The mark limit is the file length plus one, so the whole file can be read
				// through and reset still returns to the start.
				csFileBR.mark((int) new java.io.File(csfilename).length() + 1);
			}
			catch (IOException ioe) {
				System.out.println("Exception " + ioe + " marking " + csfilename);
				// A failure to mark, or later to reset, ends the whole program rather than just
				// this dialog.
				System.exit(0);
			}
		}
		catch (IOException ioe) {
			new_file = true;
		}
		if (new_file != true) {
			try {
				// This first pass only reads to the end of the file. The reset below rewinds it
				// for the real pass.
				while ((currcsline = csFileBR.readLine()) != null) {
					max++;
				}
			}
			catch (IOException ioe) {
				System.out.println("exception reading from " + csfilename + 
						" file " + ioe);
			}
			try {
				csFileBR.reset();
			}
			catch (IOException ioe) {
				System.out.println("Exception " + ioe + " reseting " + csfilename)
				;
				System.exit(0);
			}

//READ THE CONFIGURATION PARAMETERS FROM THE FILE
			int no = 1;
			try {
				while ((currcsline = csFileBR.readLine()) != null) {
					// Every line is kept, even one without <SN>. That line then has a vector entry
					// but no combo item, and the indexes shift.
					site_details.addElement(currcsline);
					no++;
					String line = currcsline;

					// Example: "<SN>Home</SN>" gives tail "Home</SN>", then pos2 = 4 and site
					// "Home". A line with <SN> but no closing </SN> makes substring throw, and
					// that exception is not an IOException.
					if ((pos1 = line.indexOf("<SN>")) > -1) {
						tail = line.substring(pos1 + 4);
						pos2 = tail.indexOf("</SN>");
						site = tail.substring(0, pos2);
						jComboBox1.addItem(site);
					}
				}

//CLOSE THE FILE
				try {
					csFileBR.close();
				}
				catch (IOException ioe) {
					System.out.println("could not close " + csfilename + " file");
				}
			}
			catch (IOException ioe) {
				System.out.println("exception reading from " + csfilename + 
						" file " + ioe);
			}
		}
		return;
	}

	/**
	 * Does nothing unless the line contains <CS>. Every other tag is searched in the text after
	 * <CS>, so it must appear later in the line. Example:
	 * "<CS>h:1</CS><DM>M</DM><SN>S</SN><LN>u</LN><PW>p</PW>" sets url "h:1", module "M", site "S",
	 * login "u" and password "p".
	 */
	public void set_site_data(String inputstr) {
		String tail = "";
		String part = "";
		int pos1, pos2;

		if ((pos1 = inputstr.indexOf("<CS>")) > -1) {
			tail = inputstr.substring(pos1 + 4);
			pos2 = tail.indexOf("</CS>");
			url = tail.substring(0, pos2);
			pos1 = tail.indexOf("<DM>");
			part = tail.substring(pos1 + 4);
			pos2 = part.indexOf("</DM>");
			module = part.substring(0, pos2);
			// Only the module is shown for editing. Connect rereads the text field, so the user's
			// edit overrides the stored module.
			jTextField1.setText(module);
			pos1 = tail.indexOf("<SN>");
			part = tail.substring(pos1 + 4);
			pos2 = part.indexOf("</SN>");
			site = part.substring(0, pos2);
			pos1 = tail.indexOf("<LN>");
			part = tail.substring(pos1 + 4);
			pos2 = part.indexOf("</LN>");
			login = part.substring(0, pos2);
			pos1 = tail.indexOf("<PW>");
			part = tail.substring(pos1 + 4);
			pos2 = part.indexOf("</PW>");
			password = part.substring(0, pos2);
		}
	}

  /**
   * Overwrites jrboscope.ini with every entry of site_details, one per line, in vector order. If
   * the file cannot be opened, nothing is written. A failed line write is printed and the loop
   * moves on to the next line.
   */
  void save_site_details() {
  	BufferedWriter connFile = null;
    String savefname = "jrboscope.ini";
	  String text = "";

		try {
 			connFile = new BufferedWriter(new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(savefname))));
		}
 		catch (IOException ioe) {
 			System.out.println("Exception " + ioe + " opening "+ savefname);
 			return;
 	  }

 		for (int x=0; x< site_details.size(); x++) {
      text = site_details.elementAt(x).toString();
      try {
	      connFile.write(text);
	      connFile.newLine();
      }
      catch (IOException ioe) {
		  	System.out.println("could not write to log file " + ioe);
      }
    }
    try {
	    connFile.close();
    }
    catch (IOException ioe) {
 	  	System.out.println("could not close log file");
    }

  }

	/**
	 * On an empty vector, the static site fields keep whatever values they held before.
	 */
	public void set_first_element() {
		if (site_details.size() > 0) {
			set_site_data(site_details.elementAt(0).toString());
		}
	}

	JLabel jLabel7 = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JButton jButton3 = new JButton();
	JButton jButton1 = new JButton();

  void jButton4_actionPerformed(ActionEvent e) {
    // The wait cursor is reset to the default on every branch below, including a cancelled
    // password prompt.
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
 		String px_mach = "";
 		Object px_port = "";
    String pass_decrypt = "";
		if (jCheckBox1.isSelected()) {
 			// Proxy settings go into the JVM-wide system properties. Unticking the box later does
 			// not remove them, so they stay set for the rest of the run.
 			System.getProperties().put("proxySet", "true");
 			px_mach = jTextField2.getText();
 			System.getProperties().put("proxyHost", px_mach);
 			px_port = jTextField3.getText();
 			System.getProperties().put("proxyPort", px_port);
		}
 		curr_rbc = new RbClient();

 		// The module comes from the text field, not from the parsed line, so user edits take
 		// effect.
 		module = jTextField1.getText();

//TEST CONNECTION
    boolean try_connect = false;
    //Stored password holds the "password" marker: ask the user for it
    if (password.indexOf("password") > -1)  {
      // LoginPass is made modal, so show blocks until it closes. Its static try_connect and
      // password fields are then read to decide whether to connect.
      LoginPass login_pass = new LoginPass(login);
      login_pass.setResizable(false);
      login_pass.setSize(265,153);
      login_pass.setModal(true);
      Dimension frmSize = getSize();
      Point loc = getLocation();
      // Centres the prompt on this dialog. For example, a 620-pixel-wide dialog at x = 100 gives
      // (620 - 276) / 2 + 100 = 272.
      login_pass.setLocation((frmSize.width-276)/2 + loc.x, (frmSize.height-94)/2 + loc.y);
      login_pass.show();
      try_connect = LoginPass.try_connect;
      pass_decrypt = LoginPass.password;
    }
    //Otherwise connect with the stored password
    else {
      pass_decrypt = ConnectEdit.saved_password(password, login);
      try_connect = true;
    }
		if (try_connect) {
		  // curr_conn is built before the connect attempt, so it is replaced even when the test
		  // fails.
		  curr_conn = new Connection(url, login, pass_decrypt);
		  curr_rbc.setConnectionDetails(url, module, login, pass_decrypt);
 			boolean connected = curr_rbc.connect();
 			if (! connected) {
 				jLabel7.setText("Failed!");
 				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
 			}
 			else {
 				jLabel7.setText("Successful!");
 				// Only a successful connect enables OK, which is the only path that hands curr_rbc
 				// and curr_conn to Frame1.
 				jButton1.setEnabled(true);
 				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
 			}
		}
		else
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
 	} 

	/**
	 * JComboBox fires this for both deselection and selection, and either one reloads the site.
	 * When the first item is added to an empty box, the count is 1 and nothing is parsed;
	 * set_first_element covers that case.
	 */
	void jComboBox1_itemStateChanged(ItemEvent e) {
		int itemno;
		if (not_in_delete == true) {
			itemno = 0;
			if (jComboBox1.getItemCount() > 1) {
				itemno = jComboBox1.getSelectedIndex();
				// The selected index is used directly in site_details, which relies on every file
				// line having produced exactly one item.
				set_site_data(site_details.elementAt(itemno).toString());
				// Changing site clears the last test result and disables OK, so a new test is
				// needed before accepting.
				jLabel7.setText("");
				jButton1.setEnabled(false);
			}
		}
	}

	void jButton7_actionPerformed(ActionEvent e) {
		int itemno;
		if (site_details.size() > 0) {
			jLabel7.setText(" ");
			jTextField1.setText("");
			jButton1.setEnabled(false);
			// The selected line is removed from memory and the file is rewritten at once, before
			// the combo box is rebuilt.
			itemno = jComboBox1.getSelectedIndex();
			site_details.removeElementAt(itemno);
			save_site_details();
			// removeAllItems fires item events. The flag makes the listener skip them while the
			// items no longer match site_details.
			not_in_delete = false;
			if (jComboBox1.getItemCount() == 1) {
				jComboBox1.removeAllItems();
			}
			else {
				jComboBox1.removeAllItems();
			}
			not_in_delete = true;
			// Loads entry 0 from the already updated vector. get_site_names then rereads the saved
			// file and fills the now empty combo box.
			set_first_element();
			get_site_names();
		}
	}

	void jButton5_actionPerformed(ActionEvent e) {
		int itemcount;
		jLabel7.setText(" ");
		jButton1.setEnabled(false);
		// The old item count is taken before the edit dialog, because get_site_names appends the
		// new names after the old ones. For example, 3 sites plus 1 added gives 7 items, and 3
		// removals at index 0 leave the 4 current names.
		itemcount = jComboBox1.getItemCount();
		ConnectEdit connection_edit = new ConnectEdit();
		connection_edit.setResizable(false);
		connection_edit.setSize(525,245);
		Dimension frmSize = getSize();
		Point loc = getLocation();
		connection_edit.setLocation((frmSize.width-475)/2 + loc.x, (frmSize.height-190)/2 + loc.y);
		connection_edit.show();
		// get_site_names rereads jrboscope.ini after the ConnectEdit dialog's show call returns,
		// so the list reflects the file at that point.
		get_site_names();
		for (int x=0; x<itemcount; x++) {
			jComboBox1.removeItemAt(0);
		}
		set_first_element();
	}

	void jButton6_actionPerformed(ActionEvent e) {
		int itemno, itemcount;
		// Only runs when sites exist. The selected line and its index are given to ConnectEdit
		// before it is shown.
		if (site_details.size() > 0) {
			jLabel7.setText(" ");
			jButton1.setEnabled(false);
			itemcount = jComboBox1.getItemCount();
			ConnectEdit connection_edit = new ConnectEdit();
			connection_edit.setResizable(false);
			connection_edit.setSize(530,245);
			Dimension frmSize = getSize();
			Point loc = getLocation();
			connection_edit.setLocation((frmSize.width-480)/2 + loc.x, (frmSize.height-190)/2 + loc.y);
			itemno = jComboBox1.getSelectedIndex();
			connection_edit.set_data(site_details.elementAt(itemno).toString(), itemno);
			connection_edit.show();
			// The same rebuild as Add: the file is reread, the stale leading items are removed,
			// and the first site is reloaded.
			get_site_names();
			for (int x=0; x<itemcount; x++) {
				jComboBox1.removeItemAt(0);
			}
			set_first_element();
		}
	}

	void jButton3_actionPerformed(ActionEvent e) {
	  // Closes without passing any connection to Frame1. Any connection already tested is simply
	  // left in the static fields.
	  Frame1.set_statusbar(" ");
		hide();
		dispose();
	}

	/**
	 * Reachable only after a successful test, since that is when jButton1 is enabled. Frame1
	 * receives the client, module and connection, then loads its names and enables its combo box.
	 */
	void jButton1_actionPerformed(ActionEvent e) {
	  setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		Frame1.set_details(curr_rbc, module, curr_conn);
		Frame1.set_rbo_names();
		Frame1.jComboBox1.setEnabled(true);
	  setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		hide();
		dispose();
	}

	/**
	 * Keeps the proxy labels and fields enabled exactly while the proxy box is ticked. Their text
	 * is read only when Connect is pressed.
	 */
	void jCheckBox1_stateChanged(ChangeEvent e) {
  	if (jCheckBox1.isSelected()) {
  		jLabel5.setEnabled(true);
  		jLabel6.setEnabled(true);
  		jTextField2.setEnabled(true);
  		jTextField3.setEnabled(true);
    }
    else {
 	  	jLabel6.setEnabled(false);
  		jLabel5.setEnabled(false);
  		jTextField2.setEnabled(false);
  		jTextField3.setEnabled(false);
 		}
  }

	/**
	 * The hover handlers from here down set the main window's status bar text on entry and reset
	 * it to a single space on exit.
	 */
	void jComboBox1_mouseEntered(MouseEvent e) {
	  Frame1.set_statusbar("Select Connection");
  }
	void jComboBox1_mouseExited(MouseEvent e) {
	  Frame1.set_statusbar(" ");
  }
	void jTextField1_mouseExited(MouseEvent e) {
	  Frame1.set_statusbar(" ");
  }

	void jTextField1_mouseEntered(MouseEvent e) {
	  Frame1.set_statusbar("Enter Module name");
  }
	/**
	 * Left empty: proxy widget state is handled by jCheckBox1_stateChanged instead.
	 */
	void jCheckBox1_actionPerformed(ActionEvent e) {
  }

	void jCheckBox1_mouseEntered(MouseEvent e) {
	  Frame1.set_statusbar("Use Proxy Server settings");
  }

	void jCheckBox1_mouseExited(MouseEvent e) {
	  Frame1.set_statusbar(" ");
  }

	void jTextField2_mouseEntered(MouseEvent e) {
	  Frame1.set_statusbar("Enter IP address of proxy server");
  }
	void jButton4_mouseEntered(MouseEvent e) {
	  Frame1.set_statusbar("Make test connection");
  }
	void jTextField2_mouseExited(MouseEvent e) {
	  Frame1.set_statusbar(" ");
  }
	/**
	 * The port field has no exit handler, so its hint stays until another control's handler
	 * changes the status bar.
	 */
	void jTextField3_mouseEntered(MouseEvent e) {
	  Frame1.set_statusbar("Enter port number");
  }
	void jButton5_mouseEntered(MouseEvent e) {
	  Frame1.set_statusbar("Add new site");
  }

	void jButton5_mouseExited(MouseEvent e) {
	  Frame1.set_statusbar(" ");
  }

	void jButton4_mouseExited(MouseEvent e) {
	  Frame1.set_statusbar(" ");
  }

 	void jButton6_mouseEntered(MouseEvent e) {
	  Frame1.set_statusbar("Edit current site");
  }

 	void jButton6_mouseExited(MouseEvent e) {
	  Frame1.set_statusbar(" ");
  }

 	void jButton7_mouseEntered(MouseEvent e) {
	  Frame1.set_statusbar("Delete current site");
  }

	void jButton7_mouseExited(MouseEvent e) {
	  Frame1.set_statusbar(" ");
  }

	/**
	 * The OK hint is set even while the button is disabled, because these mouse events still reach
	 * the component.
	 */
	void jButton1_mouseEntered(MouseEvent e) {
	  Frame1.set_statusbar("Accept connection");
  }

	void jButton1_mouseExited(MouseEvent e) {
	  Frame1.set_statusbar(" ");
  }

	void jButton3_mouseEntered(MouseEvent e) {
	  Frame1.set_statusbar("Cancel Connection");
  }

	void jButton3_mouseExited(MouseEvent e) {
	  Frame1.set_statusbar(" ");
  }


}
