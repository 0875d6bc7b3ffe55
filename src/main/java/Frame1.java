/*
 * Builds the main window of a Swing browser for server-side RBO objects and runs every interaction
 * with them. The static set_details stores the client, module and connection, and set_rbo_names
 * fills the RBO combo box from that client; choosing an entry and pressing the go button opens the
 * one shared RedObject, lists its methods in jList1 and shows its properties in jTable1. Clicking
 * a method copies the "Value to Set" column into the object, calls the method and refreshes the
 * "Current Server Value" column. The exception is "Select", which switches to a second card and
 * shows the returned RecordSet a page at a time, with jList2 and the next/previous controls moving
 * between pages. The curr_* fields carry this state between handlers, so set_details must run
 * before the go button, the go button before any method call, and a Select before any paging. When
 * the monitor is on, each server call ends by splitting the monitor data into timing labels.
 */
import com.ibm.redback.rbtools.RbClient;
import com.ibm.redback.rbtools.RbDynString;
import com.ibm.redback.rbtools.RbRBOClass;
import com.ibm.redback.redbeans.Connection;
import com.ibm.redback.redbeans.RecordSet;
import com.ibm.redback.redbeans.RedObject;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * The frame keeps one RBO session at a time. Its fields hold the widgets plus the curr_* state
 * that the go button, the method runners and the paging handlers pass to each other, so each
 * handler reads whatever the last of those calls left there.
 */
public class Frame1 extends JFrame {
	JPanel contentPane;
	JMenuBar jMenuBar1 = new JMenuBar();
	JMenu jMenuFile = new JMenu();
	JMenuItem jMenuFileExit = new JMenuItem();
	JMenu jMenuHelp = new JMenu();
	JMenuItem jMenuHelpAbout = new JMenuItem();
	JToolBar jToolBar = new JToolBar();
	JButton jButton1 = new JButton();
	JButton jButton3 = new JButton();
	/**
	 * Static, together with set_statusbar, so code with no reference to the frame can still post
	 * text; every frame instance shares this one label.
	 */
	static JLabel statusBar = new JLabel();
	JMenuItem jMenuItem1 = new JMenuItem();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	private boolean DEBUG = false;

	public static final char AM = 0xfe;
	/**
	 * VM is the separator character on which convertVM and countVM split multi-part values and on
	 * which set_rbo_names counts RBO names.
	 */
	public static final char VM = 0xfd;

	/**
	 * Static and null until set_details runs; the go button and jButton6_actionPerformed do
	 * nothing while it is null.
	 */
	static RbClient curr_rbc = null;
	/**
	 * One RedObject is reused for every RBO picked. The go button rebinds its connection and class
	 * and opens it, and every later setProperty, callMethod and getMonitorData goes to it.
	 */
	RedObject curr_rbo = new RedObject();
	static Connection curr_conn;
	/**
	 * Record set from the latest Select. move_next_page, move_previous_page and
	 * jList2_mouseClicked read it without a null check, so they require a Select to have succeeded
	 * first.
	 */
	RecordSet curr_rs = null;
	static String curr_module = "";
	/**
	 * Parsed from the items_per_page property at each Select; it is the number of rows every later
	 * page refill overwrites in jTable2.
	 */
	int curr_rows_per_page = 0;
	/**
	 * Number of space-separated names in disp_fields, counted at Select; the page refills read
	 * this many columns from curr_colnames.
	 */
	int curr_maxcols = 0;
	int jtable2_row_height = 0;
	/**
	 * Largest line count found on the first page of the latest Select.
	 */
	int global_num_rows = 0;
	/**
	 * Record property names in display order; entry y names the property shown in column y of
	 * jTable2.
	 */
	String[] curr_colnames;
	String os_sep = System.getProperty("file.separator");

	/**
	 * Property names in jTable1 row order; row i of the table, of curr_prop_access and of
	 * curr_prop_desc all refer to element i here.
	 */
	Vector curr_props = new Vector();
	Vector curr_vals = new Vector();
	/**
	 * Descriptions are appended per property by the go button and emptied only by
	 * jComboBox1_itemStateChanged; jTable1_mouseClicked looks them up by row.
	 */
	Vector curr_prop_desc = new Vector();
	Vector curr_method_desc = new Vector();
	/**
	 * Access strings per property row; the cell editor allows typing into a row only when its
	 * string contains "W".
	 */
	Vector curr_prop_access = new Vector();
	/**
	 * Changed only by jMenuItem6_actionPerformed; each server call reads it to decide whether to
	 * fill the timing labels.
	 */
	boolean perf_mon_on = false;

	/**
	 * Headers of jTable1. The go button finds the columns by these exact strings through
	 * getColumn, so a renamed header must be renamed there too.
	 */
	Object[] column_names = {
		"Properties", "Current Server Value", "Value to Set"
	};
	JPanel jPanel4 = new JPanel();
	/**
	 * Holds the two cards of jPanel4: the split pane with the property view and jPanel5 with the
	 * record pages. The handlers switch between them by calling setVisible on each card.
	 */
	CardLayout cardLayout1 = new CardLayout();
	JPanel jPanel1 = new JPanel();
	static JComboBox jComboBox1 = new JComboBox();
	JTable jTable1 = new JTable();
	JScrollPane jScrollPane2 = new JScrollPane();
	JScrollPane jScrollPane1 = new JScrollPane();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	JSplitPane jSplitPane1 = new JSplitPane();
	JButton jButton6 = new JButton();
	JButton jButton2 = new JButton();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel5 = new JPanel();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	JScrollPane jScrollPane3 = new JScrollPane();
	JTable jTable2 = new JTable();
	JScrollPane jScrollPane4 = new JScrollPane();
	JList jList2 = new JList();
	JLabel jLabel2 = new JLabel();
	JButton jButton11 = new JButton();
	JButton jButton12 = new JButton();
	JButton jButton13 = new JButton();
	JButton jButton14 = new JButton();
	JButton jButton15 = new JButton();
	JPanel jPanel3 = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JPanel jPanel7 = new JPanel();
	JToggleButton jToggleButton1 = new JToggleButton();
	JList jList1 = new JList();
	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Loaded by Toolkit from a path relative to the working directory, unlike the button icons,
	 * which come from the class path through getResource.
	 */
	Image RBSimage = Toolkit.getDefaultToolkit().getImage("images" + os_sep + "rb_scope.jpg");
	ImagePanel imagePanelRBS = new ImagePanel(RBSimage);
	JLabel jLabel15 = new JLabel();
	JLabel jLabel14 = new JLabel();
	JLabel jLabel13 = new JLabel();
	JLabel jLabel12 = new JLabel();
	JLabel jLabel11 = new JLabel();
	JLabel jLabel10 = new JLabel();
	GridBagLayout gridBagLayout6 = new GridBagLayout();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel5 = new JLabel();
	JPanel jPanel6 = new JPanel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel16 = new JLabel();
	JLabel jLabel17 = new JLabel();
	JLabel jLabel18 = new JLabel();
	JLabel jLabel19 = new JLabel();
	JLabel jLabel20 = new JLabel();
	JMenu jMenu1 = new JMenu();
	JMenuItem jMenuItem2 = new JMenuItem();
	JMenuItem jMenuItem3 = new JMenuItem();
	JMenuItem jMenuItem4 = new JMenuItem();
	JMenuItem jMenuItem5 = new JMenuItem();
	JMenuItem jMenuItem6 = new JMenuItem();
	JButton jButton5 = new JButton();
	JButton jButton7 = new JButton();
	JButton jButton4 = new JButton();

	//Construct the frame
	public Frame1() {
		// Needed so processWindowEvent receives window events even though no window listener is
		// registered.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			// An exception during setup is only printed, so the frame can still appear with part
			// of its widgets unset.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception  {
		// The content pane grid puts the toolbar in row 1, the image and timing panels in row 2,
		// the card panel in row 3 and the status bar in row 4.
		contentPane = (JPanel) this.getContentPane();
		contentPane.setLayout(gridBagLayout1);
        setSize(new Dimension(810, 700));
		this.setTitle("RedBack RedBeans RBOScope");
		this.addMouseListener(new Frame1_this_mouseAdapter(this));
		statusBar.setForeground(Color.red);
		statusBar.setText(" ");
		jMenuFile.setText("File");
		jMenuFileExit.setText("Exit");
		jMenuFileExit.addMouseListener(new Frame1_jMenuFileExit_mouseAdapter(this));
		jMenuFileExit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jMenuFileExit_actionPerformed(e);
			}
		});
		jMenuHelp.setText("Help");
		jMenuHelpAbout.setText("About");
		jMenuHelpAbout.addMouseListener(new Frame1_jMenuHelpAbout_mouseAdapter(this));
		jMenuHelpAbout.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jMenuHelpAbout_actionPerformed(e);
			}
		});
		jButton1.setBackground(Color.lightGray);
		jButton1.setMaximumSize(new Dimension(30, 30));
		jButton1.setMinimumSize(new Dimension(30, 30));
		jButton1.setPreferredSize(new Dimension(30, 30));
		jButton1.setToolTipText("Exit");
		jButton1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				jButton1_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				jButton1_mouseEntered(e);
			}
		});
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton1_actionPerformed(e);
			}
		});
		jButton3.setBackground(Color.lightGray);
		jButton3.setMaximumSize(new Dimension(30, 30));
		jButton3.setMinimumSize(new Dimension(30, 30));
		jButton3.setPreferredSize(new Dimension(30, 30));
		jButton3.setToolTipText("About");
		jButton3.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				jButton3_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				jButton3_mouseEntered(e);
			}
		});
		jButton3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton3_actionPerformed(e);
			}
		});
		jMenuItem1.setText("Open Connection");
		jMenuItem1.addMouseListener(new Frame1_jMenuItem1_mouseAdapter(this));
		jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jMenuItem1_actionPerformed(e);
			}
		});
		contentPane.setMinimumSize(new Dimension(800, 1100));
		contentPane.setPreferredSize(new Dimension(800, 1100));
		jPanel4.setLayout(cardLayout1);
		jPanel1.setBackground(Color.white);
		jPanel1.setMinimumSize(new Dimension(150, 10));
		jPanel1.setLayout(gridBagLayout3);
		jTable1.setBackground(Color.white);
		jTable1.setIntercellSpacing(new Dimension(2, 2));
		jTable1.setRowHeight(24);
		jTable1.addMouseListener(new Frame1_jTable1_mouseAdapter(this));
		jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPane1.setAutoscrolls(true);
		jScrollPane1.setPreferredSize(new Dimension(150, 132));
		jSplitPane1.setMinimumSize(new Dimension(150, 12));
		jButton6.setBackground(Color.white);
		jButton6.setMaximumSize(new Dimension(35, 35));
		jButton6.setMinimumSize(new Dimension(35, 35));
		jButton6.setPreferredSize(new Dimension(35, 35));
		jButton6.setIcon(new ImageIcon(Frame1.class.getResource("images/go.gif")));
		jButton6.addMouseListener(new Frame1_jButton6_mouseAdapter(this));
		jButton6.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton6_actionPerformed(e);
			}
		});
		// Kept hidden, so methods are run by clicking jList1; the handler behind this button is
		// reached only if the button is made visible.
		jButton6.setVisible(false);
		jButton2.setBackground(Color.white);
		// Starts disabled and is enabled by jComboBox1_itemStateChanged once an RBO is chosen.
		jButton2.setEnabled(false);
		jButton2.setMaximumSize(new Dimension(35, 35));
		jButton2.setMinimumSize(new Dimension(35, 35));
		jButton2.setPreferredSize(new Dimension(35, 35));
		jButton2.setIcon(new ImageIcon(Frame1.class.getResource("images/go.gif")));
		jButton2.addMouseListener(new Frame1_jButton2_mouseAdapter(this));
		jButton2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton2_actionPerformed(e);
			}
		});

		jPanel2.setLayout(gridBagLayout4);
		jPanel5.setLayout(gridBagLayout5);
		// Disabled because record pages are only displayed, never edited.
		jTable2.setEnabled(false);
		jTable2.setRowHeight(24);
		jScrollPane4.setAutoscrolls(true);
		jScrollPane4.setMaximumSize(new Dimension(40, 32767));
		jScrollPane4.setMinimumSize(new Dimension(40, 455));
		jScrollPane4.setPreferredSize(new Dimension(40, 455));
		jList2.setMaximumSize(new Dimension(32767, 32767));
		jList2.setSelectionBackground(Color.white);
		jList2.setSelectionForeground(Color.black);
		// Single selection keeps getSelectedIndex equal to the one page on screen, which the
		// paging handlers turn into a 1-based page number.
		jList2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jList2.addMouseListener(new Frame1_jList2_mouseAdapter(this));
		jLabel2.setText("Page");
		jScrollPane2.getViewport().setBackground(Color.white);
		jScrollPane2.setAutoscrolls(true);
		jScrollPane3.setAutoscrolls(true);
		jComboBox1.setBackground(Color.lightGray);
		// Starts disabled; jButton2_mouseEntered shows the hand cursor only once it is enabled.
		jComboBox1.setEnabled(false);
		jComboBox1.setMaximumRowCount(10);
		jComboBox1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox1_actionPerformed(e);
			}
		});
		jComboBox1.addMouseListener(new Frame1_jComboBox1_mouseAdapter(this));
		// Every change of selection, including those caused while set_rbo_names refills the list,
		// resets the method list and the property table.
		jComboBox1.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jComboBox1_itemStateChanged(e);
			}
		});
		jButton11.setBackground(Color.lightGray);
		jButton11.setMaximumSize(new Dimension(30, 30));
		jButton11.setMinimumSize(new Dimension(30, 30));
		jButton11.setPreferredSize(new Dimension(30, 30));
		jButton11.setToolTipText("Clear all values");
		jButton11.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				jButton11_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				jButton11_mouseEntered(e);
			}
		});
		jButton11.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton11_actionPerformed(e);
			}
		});
		jButton12.setBackground(Color.lightGray);
		jButton12.setMaximumSize(new Dimension(30, 30));
		jButton12.setMinimumSize(new Dimension(30, 30));
		jButton12.setPreferredSize(new Dimension(30, 30));
		jButton12.setToolTipText("Next  Page");
		jButton12.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				jButton12_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				jButton12_mouseEntered(e);
			}
		});
		jButton12.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton12_actionPerformed(e);
			}
		});
		jButton13.setBackground(Color.lightGray);
		jButton13.setMaximumSize(new Dimension(30, 30));
		jButton13.setMinimumSize(new Dimension(30, 30));
		jButton13.setPreferredSize(new Dimension(30, 30));
		jButton13.setToolTipText("Previous Page");
		jButton13.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				jButton13_mousePressed(e);
			}

			public void mouseExited(MouseEvent e) {
				jButton13_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				jButton13_mouseEntered(e);
			}
		});
		jButton13.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton13_actionPerformed(e);
			}
		});
		jButton14.setBackground(Color.lightGray);
		jButton14.setMaximumSize(new Dimension(30, 30));
		jButton14.setMinimumSize(new Dimension(30, 30));
		jButton14.setPreferredSize(new Dimension(30, 30));
		jButton14.setToolTipText("Back to Property Page");
		jButton14.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				jButton14_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				jButton14_mouseEntered(e);
			}
		});
		jButton14.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton14_actionPerformed(e);
			}
		});
		jButton15.setBackground(Color.lightGray);
		jButton15.setMaximumSize(new Dimension(30, 30));
		jButton15.setMinimumSize(new Dimension(30, 30));
		jButton15.setPreferredSize(new Dimension(30, 30));
		jButton15.setToolTipText("Open Connection");
		jButton15.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				jButton15_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				jButton15_mouseEntered(e);
			}
		});
		jButton15.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton15_actionPerformed(e);
			}
		});
		jPanel3.setLayout(gridBagLayout2);
		jToggleButton1.setPreferredSize(new Dimension(30, 30));
		jToggleButton1.setMinimumSize(new Dimension(30, 30));
		jToggleButton1.setDisabledSelectedIcon(null);
		jToggleButton1.setToolTipText("Performance Monitor");
		jToggleButton1.setBackground(Color.lightGray);
		jToggleButton1.setMaximumSize(new Dimension(30, 30));
		jToggleButton1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				jToggleButton1_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				jToggleButton1_mouseEntered(e);
			}
		});
		jToggleButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jToggleButton1_actionPerformed(e);
			}
		});
		jList1.setBackground(Color.lightGray);
		// Disabled until the go button loads an RBO; jList1_mouseClicked does nothing while the
		// list stays disabled.
		jList1.setEnabled(false);
		jList1.setSelectionBackground(SystemColor.activeCaption);
		jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jList1.addMouseListener(new Frame1_jList1_mouseAdapter(this));
		jPanel7.setLayout(borderLayout1);
		// The timing labels come in caption and value pairs and stay greyed until the monitor is
		// turned on. The values start at "0" and are reset to "0" whenever the view or the monitor
		// changes.
		jLabel15.setEnabled(false);
		jLabel15.setText("0");
		jLabel14.setEnabled(false);
		jLabel14.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel14.setText("Description");
		jLabel13.setEnabled(false);
		jLabel13.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel13.setText("Millisec");
		jLabel12.setEnabled(false);
		jLabel12.setText("RBO Server time");
		jLabel11.setEnabled(false);
		jLabel11.setText("0");
		jLabel10.setEnabled(false);
		jLabel10.setText("Webshare wait time");
		jLabel9.setEnabled(false);
		jLabel9.setText("0");
		jLabel8.setEnabled(false);
		jLabel8.setText("Responder time");
		jLabel7.setEnabled(false);
		jLabel7.setText("0");
		jLabel6.setEnabled(false);
		jLabel6.setText(" Web to RBO Srv Time");
		jLabel5.setEnabled(false);
		jLabel5.setText("0");
		jPanel6.setLayout(gridBagLayout6);
		jLabel4.setEnabled(false);
		jLabel4.setText("Total Time");
		jLabel3.setEnabled(false);
		jLabel3.setText("0");
		jLabel1.setText("Java Scope Time");
		jLabel1.setEnabled(false);
		// Blank labels used as spacers between toolbar groups.
		jLabel16.setText("   ");
		jLabel17.setText("   ");
		jLabel18.setText("   ");
		jLabel19.setText("   ");
		jLabel20.setText("   ");
		jMenu1.setText("Actions");
		// The page menu items start disabled; a Select and the paging handlers turn them on and
		// off to match the page shown.
		jMenuItem2.setEnabled(false);
		jMenuItem2.setText("Move Previous Page");
		jMenuItem2.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				jMenuItem2_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				jMenuItem2_mouseEntered(e);
			}
		});
		jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jMenuItem2_actionPerformed(e);
			}
		});
		jMenuItem3.setEnabled(false);
		jMenuItem3.setText("Move Next Page");
		jMenuItem3.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				jMenuItem3_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				jMenuItem3_mouseEntered(e);
			}
		});
		jMenuItem3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jMenuItem3_actionPerformed(e);
			}
		});
		jMenuItem4.setEnabled(false);
		jMenuItem4.setText("Move Back to Properties Page");
		jMenuItem4.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				jMenuItem4_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				jMenuItem4_mouseEntered(e);
			}
		});
		jMenuItem4.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jMenuItem4_actionPerformed(e);
			}
		});
		jMenuItem5.setText("Clear All Values");
		jMenuItem5.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				jMenuItem5_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				jMenuItem5_mouseEntered(e);
			}
		});
		jMenuItem5.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jMenuItem5_actionPerformed(e);
			}
		});
		jMenuItem6.setText("Turn Performance Monitor on");
		jMenuItem6.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				jMenuItem6_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				jMenuItem6_mouseEntered(e);
			}
		});
		jMenuItem6.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jMenuItem6_actionPerformed(e);
			}
		});
		jButton5.setMaximumSize(new Dimension(49, 17));
		jButton5.setMinimumSize(new Dimension(49, 17));
		jButton5.setPreferredSize(new Dimension(49, 17));
		jButton5.setText("<<");
		jButton5.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				jButton5_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				jButton5_mouseEntered(e);
			}
		});
		jButton5.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton5_actionPerformed(e);
			}
		});
		jButton7.setMaximumSize(new Dimension(49, 17));
		jButton7.setMinimumSize(new Dimension(49, 17));
		jButton7.setPreferredSize(new Dimension(49, 17));
		jButton7.setText("< ");
		jButton7.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				jButton7_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				jButton7_mouseEntered(e);
			}
		});
		jButton7.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton7_actionPerformed(e);
			}
		});
		jButton4.setMaximumSize(new Dimension(49, 17));
		jButton4.setMinimumSize(new Dimension(49, 17));
		jButton4.setPreferredSize(new Dimension(49, 17));
		jButton4.setText("> ");
		jButton4.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				jButton4_mouseExited(e);
			}

			public void mouseEntered(MouseEvent e) {
				jButton4_mouseEntered(e);
			}
		});
		jButton4.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton4_actionPerformed(e);
			}
		});
		jMenuFile.add(jMenuItem1);
		jMenuFile.add(jMenuFileExit);
		jMenuHelp.add(jMenuHelpAbout);
		jMenuBar1.add(jMenuFile);
		jMenuBar1.add(jMenu1);
		jMenuBar1.add(jMenuHelp);
		this.setJMenuBar(jMenuBar1);
		// The toolbar sits in grid row 1 but is hidden right after, so its buttons can be reached
		// only if it is shown again; the Actions menu offers similar commands.
		contentPane.add(jToolBar, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
			, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 3, 0, 0), 526, 0));
		jToolBar.setVisible(false);
		jToolBar.add(jButton15, null);
		jToolBar.add(jLabel19, null);
		jToolBar.add(jButton14, null);
		jToolBar.add(jButton13, null);
		jToolBar.add(jButton12, null);
		jToolBar.add(jLabel20, null);
		jToolBar.add(jButton11, null);
		jToolBar.add(jLabel18, null);
		jToolBar.add(jToggleButton1, null);
		jToolBar.add(jLabel16, null);
		jToolBar.add(jButton3);
		jToolBar.add(jLabel17, null);
		jToolBar.add(jButton1);
		contentPane.add(statusBar, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
			, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 680, 0));
		// The card panel is the only child with weight in both directions, so it takes all extra
		// space when the frame is resized.
		contentPane.add(jPanel4, new GridBagConstraints(0, 3, 2, 1, 1.0, 1.0
			, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 20, 10, 20), 600, 300));
		jPanel4.add(jSplitPane1, "jSplitPane1");
		// Left side: the RBO combo box above the method list. Right side: the property table.
		jSplitPane1.add(jPanel1, "left");
		jPanel1.add(jScrollPane1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
			, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 20, 10, 0), 1, 200));
		jScrollPane1.getViewport().add(jList1, null);
		jPanel1.add(jComboBox1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
			, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 0, 0), 136, 2));
		jPanel1.add(jButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 5), 0, 0));
		jPanel1.add(jButton6, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
			, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 10, 10, 5), 0, 0));
		jSplitPane1.add(jPanel2, "right");
		jPanel2.add(jScrollPane2, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
			, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(-5, 5, 10, 7), 129, 154));
		jScrollPane2.getViewport().add(jTable1, null);
		// The page card: row 0 has the "Page" label and the three navigation buttons; row 1 has
		// the page list in column 0 and the record table spanning columns 1 to 4.
		jPanel4.add(jPanel5, "jPanel5");
		jPanel5.add(jScrollPane3, new GridBagConstraints(1, 1, 4, 1, 1.0, 1.0
			, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 5, 10, 5), 0, 0));
		jPanel5.add(jScrollPane4, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0
			, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, new Insets(10, 10, 10, 5), 0, 0));
		jPanel5.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 5), 0, 0));
		jPanel5.add(jButton5, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		jPanel5.add(jButton7, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
			, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel5.add(jButton4, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
			, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		contentPane.add(jPanel3, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
			, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 180), 0, 0));
		jPanel3.add(jPanel7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 610, 120));


		contentPane.add(jPanel6, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
			, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
		// The timing panel has captions in column 0 and values in column 1, one reading per row.
		// From the top the rows are headers, server, wait, responder, web to server, Java scope
		// and total.
		jPanel6.add(jLabel3, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
			, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel4, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
			, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel5, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
			, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
			, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel7, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
			, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel8, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
			, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel9, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
			, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel10, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
			, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel11, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
			, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel12, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel13, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
			, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel14, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel1, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
			, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel6.add(jLabel15, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
			, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		jPanel7.add(imagePanelRBS, BorderLayout.CENTER);


		jScrollPane4.getViewport().add(jList2, null);
		jScrollPane3.getViewport().add(jTable2, null);
		jMenu1.add(jMenuItem2);
		jMenu1.add(jMenuItem3);
		jMenu1.add(jMenuItem4);
		jMenu1.add(jMenuItem5);
		jMenu1.add(jMenuItem6);
		// Gives the left pane 200 pixels.
		jSplitPane1.setDividerLocation(200);
	}
	//Overridden so we can exit when window is closed
	protected void processWindowEvent(WindowEvent e) {
		// The superclass runs first, so listeners still see the close before the process exits.
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			// Null is passed because the exit handler ignores its event.
			jMenuFileExit_actionPerformed(null);
		}
	}
	//File | Exit action performed
	public void jMenuFileExit_actionPerformed(ActionEvent e) {
		System.exit(0);
	}
	//Help | About action performed
	public void jMenuHelpAbout_actionPerformed(ActionEvent e) {
		Frame1_AboutBox dlg = new Frame1_AboutBox(this);
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		// Centres the dialog on the frame: an 810 by 700 frame at (100, 50) with a 400 by 300
		// dialog puts it at (305, 250).
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		// Modal, so show blocks until the box is closed.
		dlg.setModal(true);
		dlg.show();
	}

	void jMenuItem1_actionPerformed(ActionEvent e) {
		ConnectDialog connect_dialog = new ConnectDialog();
		connect_dialog.setSize(555, 270);
        Dimension frmSize = getSize();
        Point loc = getLocation();
        // Centres a 560 by 280 box over the frame: an 810 by 700 frame at (0, 0) places the dialog
        // at (125, 210).
        connect_dialog.setLocation((frmSize.width - 560) / 2 + loc.x, (frmSize.height - 280) / 2 + loc.y);

		connect_dialog.show();
	}

	/**
	 * Static so any class can post to the shared status label.
	 */
	public static void set_statusbar(String text) {
		statusBar.setText(text);
	}

	public void move_next_page() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		long starttime = System.currentTimeMillis();

		RecordSet rs1 = curr_rs;
		String[] colnames = curr_colnames;
		String str_coln = "";
		String str_colv = "";
		int num_rows = 0;

		// jList2 numbers pages from 0, so this is the 1-based page on screen.
		int curr_page = jList2.getSelectedIndex() + 1;
		// Moving forward from the second-to-last page lands on the last one, so the next controls
		// are turned off first. With 5 pages, leaving page 4 disables them and page 5 is shown.
		if (curr_page == rs1.getMaxPages() - 1) {
			jButton12.setEnabled(false);
			jMenuItem3.setEnabled(false);
			jButton4.setEnabled(false);
		}
		// Any forward move leaves an earlier page behind, so the previous controls come on.
		jButton13.setEnabled(true);
		jMenuItem2.setEnabled(true);
		jButton7.setEnabled(true);

		// On the last page nothing is reloaded and the table stays as it is.
		if (curr_page < rs1.getMaxPages()) {
			// Positions the record set on the next page and selects that page's list entry; from
			// page 2 (index 1) this loads page 3 and selects index 2.
			rs1.setAbsolutePage(curr_page + 1);
			jList2.setSelectedIndex(curr_page);
			// Overwrites jTable2 in place, one record per row. Each column's property is read at
			// the current record, then moveNext advances to the next record of the page.
			for (int curr_row = 0; curr_row < curr_rows_per_page; curr_row++) {
				for (int y = 0; y < curr_maxcols; y++) {
					str_coln = colnames[y];
					str_colv = rs1.getProperty(str_coln);
					// num_rows ends as the largest part count of any cell on the page.
					if (num_rows < countVM(str_colv)) {
						num_rows = countVM(str_colv);
					}
					str_colv = convertVM(str_colv);

					jTable2.setValueAt(str_colv, curr_row, y);
				}
				rs1.moveNext();
			}
			// All rows share one height of 24 pixels per line of the tallest cell, so a page whose
			// biggest value has 3 parts gets 72-pixel rows.
			jTable2.setRowHeight(24 * num_rows);

			// The monitor data splits the round trip. With BackEnd.time 40, delay to read 10,
			// responder.time 70, gateway.spidertime 100 and 150 ms elapsed, the labels show 40,
			// 10, responder |70-40-10| = 20, web to server 100-70 = 30, total 150 and Java time
			// 150-(40+10+20+30) = 50.
			if (perf_mon_on) {
				Hashtable curr_rbo_monitor_data = rs1.getMonitorData();
				// An empty table leaves the previous readings in place. A non-empty one must hold
				// all four keys, since each get is followed by toString.
				if (!curr_rbo_monitor_data.isEmpty()) {
					int java_time = 0;
					int tmp_int1 = 0;
					Object hash_val1 = curr_rbo_monitor_data.get("BackEnd.time");
					jLabel11.setText(hash_val1.toString());
					tmp_int1 = Integer.parseInt(hash_val1.toString());
					java_time += tmp_int1;
					hash_val1 = curr_rbo_monitor_data.get("responder.resp delay to read");
					jLabel9.setText(hash_val1.toString());
					tmp_int1 = Integer.parseInt(hash_val1.toString());
					java_time += tmp_int1;
					hash_val1 = curr_rbo_monitor_data.get("responder.time");
					String str1 = hash_val1.toString();
					int val1 = Integer.parseInt(str1);
					Object hash_val2 = curr_rbo_monitor_data.get("BackEnd.time");
					String str2 = hash_val2.toString();
					int val2 = Integer.parseInt(str2);
					Object hash_val3 = curr_rbo_monitor_data.get("responder.resp delay to read");
					String str3 = hash_val3.toString();
					int val3 = Integer.parseInt(str3);
					// Taken as an absolute value so the responder label never shows a negative
					// figure.
					int total = val1 - val2 - val3;
					total = Math.abs(total);
					java_time += total;
					str1 = Integer.toString(total);
					jLabel7.setText(str1);
					hash_val1 = curr_rbo_monitor_data.get("gateway.spidertime");
					str1 = hash_val1.toString();
					val1 = Integer.parseInt(str1);
					hash_val2 = curr_rbo_monitor_data.get("responder.time");
					str2 = hash_val2.toString();
					val2 = Integer.parseInt(str2);
					total = val1 - val2;
					java_time += total;
					str1 = Integer.toString(total);
					jLabel5.setText(str1);
					// Wall time since the handler started, so it includes the server call and the
					// table refill.
					long finishtime = System.currentTimeMillis();
					long totaltime = finishtime - starttime;
					str1 = Long.toString(totaltime);
					jLabel3.setText(str1);
					tmp_int1 = Integer.parseInt(str1);
					// Java time is whatever part of the total the four server-side figures do not
					// cover.
					java_time = tmp_int1 - java_time;
					str1 = Integer.toString(java_time);
					jLabel15.setText(str1);

				}
			}

		}
		// Restored on every path, including when no page was loaded.
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	public void move_previous_page() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		long starttime = System.currentTimeMillis();

		RecordSet rs1 = curr_rs;
		String[] colnames = curr_colnames;
		String str_coln = "";
		String str_colv = "";
		int num_rows = 0;

		int curr_page = jList2.getSelectedIndex() + 1;
		// Going back from page 2 lands on page 1, so the previous controls are turned off first.
		if (curr_page == 2) {
			jButton13.setEnabled(false);
			jMenuItem2.setEnabled(false);
			jButton7.setEnabled(false);

		}
		// True for every page the list holds, so the next controls come back on each time a page
		// is left backwards.
		if (curr_page - 1 < rs1.getMaxPages() + 1) {

			jButton12.setEnabled(true);
			jMenuItem3.setEnabled(true);
			jButton4.setEnabled(true);

		}

		// On page 1 nothing is reloaded.
		if (curr_page > 1) {
			// From page 3 (index 2) this loads page 2 and selects index 1.
			rs1.setAbsolutePage(curr_page - 1);
			jList2.setSelectedIndex(curr_page - 2);
			for (int curr_row = 0; curr_row < curr_rows_per_page; curr_row++) {
				for (int y = 0; y < curr_maxcols; y++) {
					str_coln = colnames[y];
					str_colv = rs1.getProperty(str_coln);
					if (num_rows < countVM(str_colv)) {
						num_rows = countVM(str_colv);
					}
					str_colv = convertVM(str_colv);

					jTable2.setValueAt(str_colv, curr_row, y);
				}
				rs1.moveNext();
			}
			// Same single row height rule as move_next_page: 24 pixels per line of the tallest
			// cell.
			jTable2.setRowHeight(24 * num_rows);


			// Same timing breakdown as move_next_page, read from the record set's monitor data.
			if (perf_mon_on) {
				Hashtable curr_rbo_monitor_data = rs1.getMonitorData();
				if (!curr_rbo_monitor_data.isEmpty()) {
					int java_time = 0;
					int tmp_int1 = 0;
					Object hash_val1 = curr_rbo_monitor_data.get("BackEnd.time");
					jLabel11.setText(hash_val1.toString());
					tmp_int1 = Integer.parseInt(hash_val1.toString());
					java_time += tmp_int1;
					hash_val1 = curr_rbo_monitor_data.get("responder.resp delay to read");
					jLabel9.setText(hash_val1.toString());
					tmp_int1 = Integer.parseInt(hash_val1.toString());
					java_time += tmp_int1;
					hash_val1 = curr_rbo_monitor_data.get("responder.time");
					String str1 = hash_val1.toString();
					int val1 = Integer.parseInt(str1);
					Object hash_val2 = curr_rbo_monitor_data.get("BackEnd.time");
					String str2 = hash_val2.toString();
					int val2 = Integer.parseInt(str2);
					Object hash_val3 = curr_rbo_monitor_data.get("responder.resp delay to read");
					String str3 = hash_val3.toString();
					int val3 = Integer.parseInt(str3);
					int total = val1 - val2 - val3;
					total = Math.abs(total);
					java_time += total;
					str1 = Integer.toString(total);
					jLabel7.setText(str1);
					hash_val1 = curr_rbo_monitor_data.get("gateway.spidertime");
					str1 = hash_val1.toString();
					val1 = Integer.parseInt(str1);
					hash_val2 = curr_rbo_monitor_data.get("responder.time");
					str2 = hash_val2.toString();
					val2 = Integer.parseInt(str2);
					total = val1 - val2;
					java_time += total;
					str1 = Integer.toString(total);
					jLabel5.setText(str1);
					long finishtime = System.currentTimeMillis();
					long totaltime = finishtime - starttime;
					str1 = Long.toString(totaltime);
					jLabel3.setText(str1);
					tmp_int1 = Integer.parseInt(str1);
					java_time = tmp_int1 - java_time;
					str1 = Integer.toString(java_time);
					jLabel15.setText(str1);

				}
			}

		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}


	// Replaces each value mark with a line break
	public String convertVM(String inputstr) {

		// Splits on the value mark VM and joins the pieces with line
		// breaks. Example: "a", mark, "b", mark, "c" becomes "a\nb\nc", and two adjacent marks
		// give an empty line. Text with no mark comes back unchanged. A null argument throws
		// NullPointerException at indexOf.
		int vmpos = 0;
		boolean exit_str = false;
		int curr_no_rows = 1;

		// The first mark is handled before the loop, so the loop always starts with the text that
		// follows a mark.
		vmpos = inputstr.indexOf(VM);
		if (vmpos > -1) {
			curr_no_rows++;
			String tmp_str1 = inputstr.substring(0, vmpos);
			String tmp_str2 = inputstr.substring(vmpos + 1);
			inputstr = tmp_str1 + "\n";

			vmpos = tmp_str2.indexOf(VM);
			if (vmpos < 0) {
				exit_str = true;

			}
			while (!exit_str) {
				curr_no_rows++;

				tmp_str1 = tmp_str2.substring(0, vmpos);
				tmp_str2 = tmp_str2.substring(vmpos + 1);
				inputstr = inputstr + tmp_str1 + "\n";
				vmpos = tmp_str2.indexOf(VM);
				if (vmpos < 0) {
					exit_str = true;
				}
			}
			// The text after the last mark is appended with no trailing line break, so a value
			// ending in a mark yields an empty last line.
			inputstr = inputstr + tmp_str2;
			exit_str = false;

		}

		return (inputstr);

	}

	// Counts the lines convertVM would produce
	public int countVM(String inputstr) {

		// The result is one more than the number of marks: "a" gives 1, "a", mark, "b", mark, "c"
		// gives 3, and a lone mark gives 2. The joined string it builds is thrown away. Callers
		// multiply the count by 24 to get row heights, and a null argument throws at indexOf.
		int vmpos = 0;
		boolean exit_str = false;
		int curr_no_rows = 1;

		vmpos = inputstr.indexOf(VM);
		if (vmpos > -1) {
			curr_no_rows++;
			String tmp_str1 = inputstr.substring(0, vmpos);
			String tmp_str2 = inputstr.substring(vmpos + 1);
			inputstr = tmp_str1 + "\n";

			vmpos = tmp_str2.indexOf(VM);
			if (vmpos < 0) {
				exit_str = true;

			}
			while (!exit_str) {
				curr_no_rows++;

				tmp_str1 = tmp_str2.substring(0, vmpos);
				tmp_str2 = tmp_str2.substring(vmpos + 1);
				inputstr = inputstr + tmp_str1 + "\n";
				vmpos = tmp_str2.indexOf(VM);
				if (vmpos < 0) {
					exit_str = true;
				}
			}
			inputstr = inputstr + tmp_str2;
			exit_str = false;

		}

		return (curr_no_rows);

	}

	public static void set_details(RbClient cd_rbc, String cd_module, Connection cd_conn) {

		// Plain static assignment, so whichever call comes last wins. Later handlers use these
		// values with no check beyond curr_rbc being non-null.
		curr_rbc = cd_rbc;
		curr_module = cd_module;
		curr_conn = cd_conn;

	}

	public static void set_rbo_names() {

		// Emptying the combo box fires item events, which reset the property view before the new
		// names arrive.
		jComboBox1.removeAllItems();
		// The client returns all RBO names as one string. The loop counts its VM-delimited parts
		// and adds part z, counting from 1, as item z.
		RbDynString rds = new RbDynString(curr_rbc.getRBOItems());
		String cbitem = "";
		//Get  rbo names
		for (int z = 1; z <= rds.dcount(VM); z++) {
			cbitem = rds.fldext(1, z, 0);
			jComboBox1.addItem(cbitem);
		}

	}

	void jButton2_actionPerformed(ActionEvent e) {

		// Without a client from set_details the button does nothing.
		if (curr_rbc != null) {
			jList1.setEnabled(true);
			jTable1.setEnabled(true);
			long starttime = System.currentTimeMillis();

			//Create RBO from selection
			String rbo_name = jComboBox1.getSelectedItem().toString();
			String rbo_class_def = curr_rbc.getRBOClass(rbo_name);
			String rbo_class_name = curr_module + ":" + rbo_name;
			RbRBOClass rbo_class = new RbRBOClass(rbo_class_def);

			// The connection and class must be set before open, which creates the object on the
			// server.
			curr_rbo.setActiveConnection(curr_conn);

			curr_rbo.setRBOClass(rbo_class_name);
			curr_rbo.setInApplet(false);


			//get method and property lists from RBO
			Vector methods = new Vector();
			Vector properties = new Vector();
			Vector values = new Vector();
			Vector prop_access = new Vector();
			String prop_name = "";
			String prop_val = "";

			// A failed open is logged and ends the load.
			try {
				// Set inside the try so the catch can restore the cursor before returning.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				curr_rbo.open();
			}
			catch (Exception ex) {
				System.err.println("Couldn't open rbo");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return;
			}

			// removeAll drops child components of the list, not its items; setListData below
			// replaces the items.
			jList1.removeAll();

			methods = rbo_class.getMethodNameList();
			curr_method_desc = rbo_class.getMethodDescList();
			jList1.setListData(methods);
			properties = rbo_class.getPropertyNameList();

			String access_val = "";
			String prop_desc = "";
			// Access and description are gathered in the order of properties, so row y lines up
			// across curr_props, curr_prop_access and curr_prop_desc. curr_prop_desc is appended
			// to, so this relies on jComboBox1_itemStateChanged having emptied it.
			for (int y = 0; y < properties.size(); y++) {
				access_val = rbo_class.getPropertyAccess(properties.elementAt(y).toString());
				prop_desc = rbo_class.getPropertyDesc(properties.elementAt(y).toString());
				prop_access.addElement(access_val);
				curr_prop_desc.addElement(prop_desc);
			}
			curr_props = properties;
			curr_prop_access = prop_access;

			// One row per property under the three headers. Column 0 holds names and is never
			// editable, while columns 1 and 2 are passed on to the row editor's own checks.
			DefaultTableModel table_model = new ArrayTableModel(column_names, properties.size()){
				public boolean isCellEditable(int row, int column) {
					 if(column == 0) return false;
					 else return true;
				}
			};

			jTable1.setModel(table_model);
			int num_rows = 0;

			// Each row gets the property's current server value in column 1. A multi-part value
			// sets the height to 24 pixels per part (3 parts gives 72); a single-part value sets
			// it to 48.
			for (int y = 0; y < properties.size(); y++) {
				prop_name = properties.elementAt(y).toString();
				prop_val = curr_rbo.getProperty(prop_name).toString();
				num_rows = countVM(prop_val);
				prop_val = convertVM(prop_val);
				if (num_rows > 1) {
					jTable1.setRowHeight(y, num_rows * 24);
				}
				else {
					jTable1.setRowHeight(y, 48);
				}

				table_model.setValueAt(prop_name, y, 0);
				table_model.setValueAt(prop_val, y, 1);
				// values keeps the converted text, with line breaks in place of marks.
				values.addElement(prop_val);
				num_rows = 0;

			}

			curr_vals = values;
			jTable1.getTableHeader().setReorderingAllowed(false);
			jTable1.setModel(table_model);
			// Multi-line rendering makes the line breaks from convertVM show as separate lines
			// inside the taller rows.
			jTable1.setDefaultRenderer(String.class, new MultiLineCellRenderer());
			// One editor serves all three columns and decides per cell: it refuses columns 0 and 1
			// and any row whose access string lacks "W".
			EachRowEditor rowEditor = new EachRowEditor(jTable1,prop_access);
			jTable1.getColumn("Value to Set").setCellEditor(rowEditor);
			jTable1.getColumn("Properties").setCellEditor(rowEditor);
			jTable1.getColumn("Current Server Value").setCellEditor(rowEditor);

			// Same timing breakdown as move_next_page, read from the object's monitor data; the
			// elapsed time includes the open.
			if (perf_mon_on) {
				Hashtable curr_rbo_monitor_data = curr_rbo.getMonitorData();
				if (!curr_rbo_monitor_data.isEmpty()) {
					int java_time = 0;
					int tmp_int1 = 0;
					Object hash_val1 = curr_rbo_monitor_data.get("BackEnd.time");
					jLabel11.setText(hash_val1.toString());
					tmp_int1 = Integer.parseInt(hash_val1.toString());
					java_time += tmp_int1;
					hash_val1 = curr_rbo_monitor_data.get("responder.resp delay to read");
					jLabel9.setText(hash_val1.toString());
					tmp_int1 = Integer.parseInt(hash_val1.toString());
					java_time += tmp_int1;
					hash_val1 = curr_rbo_monitor_data.get("responder.time");
					String str1 = hash_val1.toString();
					int val1 = Integer.parseInt(str1);
					Object hash_val2 = curr_rbo_monitor_data.get("BackEnd.time");
					String str2 = hash_val2.toString();
					int val2 = Integer.parseInt(str2);
					Object hash_val3 = curr_rbo_monitor_data.get("responder.resp delay to read");
					String str3 = hash_val3.toString();
					int val3 = Integer.parseInt(str3);
					int total = val1 - val2 - val3;
					total = Math.abs(total);
					java_time += total;
					str1 = Integer.toString(total);
					jLabel7.setText(str1);
					hash_val1 = curr_rbo_monitor_data.get("gateway.spidertime");
					str1 = hash_val1.toString();
					val1 = Integer.parseInt(str1);
					hash_val2 = curr_rbo_monitor_data.get("responder.time");
					str2 = hash_val2.toString();
					val2 = Integer.parseInt(str2);
					total = val1 - val2;
					java_time += total;
					str1 = Integer.toString(total);
					jLabel5.setText(str1);
					long finishtime = System.currentTimeMillis();
					long totaltime = finishtime - starttime;
					str1 = Long.toString(totaltime);
					jLabel3.setText(str1);
					tmp_int1 = Integer.parseInt(str1);
					java_time = tmp_int1 - java_time;
					str1 = Integer.toString(java_time);
					jLabel15.setText(str1);

				}
			}
			// The cursor is reset here only on the success path; the open-failure branch resets it
			// itself.
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Runs the method picked in jList1 in the same way as jList1_mouseClicked, with two
	 * differences. It writes every non-null value to set, including empty strings, and it sizes
	 * the first page from items_per_page.
	 */
	void jButton6_actionPerformed(ActionEvent e) {
		if (curr_rbc != null) {
			long starttime = System.currentTimeMillis();
			String method = jList1.getSelectedValue().toString();
			String rbo_name = jComboBox1.getSelectedItem().toString();
			String prop_val = "";

			// Ends an open edit so the typed text is in the model before column 2 is read.
			if (jTable1.isEditing()) {
				jTable1.getCellEditor().stopCellEditing();
			}

			// Values are written to the object before the call so the method sees them; rows left
			// null keep the object's current value.
			for (int i = 0; i < curr_props.size(); i++) {

				Object obj1 = jTable1.getValueAt(i, 2);
				if (obj1 != null) {
					curr_rbo.setProperty(curr_props.elementAt(i).toString(), obj1.toString());
				}
			}
			// "Select" is the one method that yields a record set; it is shown paged in the second
			// card instead of refreshing the property table.
			if (method.compareTo("Select") == 0) {
				// The cards are swapped before the call and swapped back if no record set comes
				// back.
				jPanel5.setVisible(true);
				jSplitPane1.setVisible(false);
				RecordSet rs1 = null;
				int maxcols = 0;
				int pos_space = 0;
				String tmp = "";
				String allfields = "";
				String field = "";
				String str_coln = "";
				String str_colv = "";
				Vector column_names = new Vector();

				try {
					rs1 = curr_rbo.callMethod("Select");
				}
				catch (Exception ex) {
					System.err.println("Couldn't select from rbo");
				}
				// Without a record set the property view stays.
				if (rs1 == null) {
					jPanel5.setVisible(false);
					jSplitPane1.setVisible(true);
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					return;
				}
				// Turning the record set's monitor on lets the paging handlers read its timings.
				if (perf_mon_on) {
					rs1.setMonitorOn(true);
				}

				// A non-numeric items_per_page throws NumberFormatException here.
				tmp = curr_rbo.getProperty("items_per_page");
				curr_rows_per_page = Integer.parseInt(tmp);

				allfields = curr_rbo.getProperty("disp_fields");
				int pos = 0;

				// The first pass only counts spaces; the column count is spaces plus one. "ID NAME
				// CITY" gives 3 columns, and two adjacent spaces add an empty column name.
				while ((pos = allfields.indexOf(" ", pos_space)) != -1) {
					field = allfields.substring(pos_space, pos);
					pos_space = pos + 1;
					maxcols++;
				}
				maxcols++;
				curr_maxcols = maxcols;
				field = allfields.substring(pos_space);
				String[] colnames = new String[maxcols];
				pos_space = 0;
				pos = 0;
				int x = 0;
				// The second pass stores each space-delimited name into colnames and the header
				// vector in order; the text after the last space becomes the final column.
				while ((pos = allfields.indexOf(" ", pos_space)) != -1) {
					field = allfields.substring(pos_space, pos);
					colnames[x] = field;
					column_names.addElement(field);
					pos_space = pos + 1;
					maxcols++;
					x++;
				}
				field = allfields.substring(pos_space);
				column_names.addElement(field);

				colnames[x] = field;
				curr_colnames = colnames;

				// Written to standard output only.
				System.out.println("page_size : " + rs1.getAbsolutePage());

				// The page model has one row per record on a page, and all its cells are
				// read-only.
				DefaultTableModel table_model2 = new VectorTableModel1(column_names, curr_rows_per_page){
					public boolean isCellEditable(int row, int column) {
						return false;
					}
				};
				// Rewinds before filling and keeps the record set for the paging handlers.
				rs1.moveFirst();
				curr_rs = rs1;
				int num_rows = 0;

				// Fills the first page the same way the paging handlers refill later pages.
				for (int curr_row = 0; curr_row < curr_rows_per_page; curr_row++) {

					for (int y = 0; y < colnames.length; y++) {
						str_coln = colnames[y];
						str_colv = rs1.getProperty(str_coln);
						if (num_rows < countVM(str_colv)) {
							num_rows = countVM(str_colv);
						}
						str_colv = convertVM(str_colv);
						table_model2.setValueAt(str_colv, curr_row, y);

					}
					rs1.moveNext();
				}
				jTable2.setModel(table_model2);
				global_num_rows = num_rows;
				// One height for all rows: 24 pixels per line of the tallest cell on the page.
				jTable2.setRowHeight(24 * num_rows);
				jTable2.setDefaultRenderer(String.class, new MultiLineCellRenderer());
				// Page entries are labelled "1" to n, so list index i stands for page i+1, which
				// the paging handlers rely on.
				int page = rs1.getMaxPages();
				jList2.removeAll();
				Vector page_lists = new Vector();
				for (int y = 0; y < page; y++) {
					page_lists.addElement(Integer.toString(y + 1));
				}
				jList2.setListData(page_lists);
				// Page 1 is shown, so the previous controls start off.
				jList2.setSelectedIndex(0);
				jButton13.setEnabled(false);
				jButton7.setEnabled(false);
				jMenuItem4.setEnabled(true);
				// With one page the next controls are off; otherwise they come on.
				if (rs1.getMaxPages() == 1) {
					jMenuItem2.setEnabled(false);
					jMenuItem3.setEnabled(false);
					jButton12.setEnabled(false);
					jButton7.setEnabled(false);

				}
				else {
					jMenuItem3.setEnabled(true);
					jButton12.setEnabled(true);
					jButton4.setEnabled(true);
				}

			}

			else {

				// A failing call is logged, and the table is still refreshed with whatever the
				// server now holds.
				try {
					curr_rbo.callMethod(method);
				}
				catch (Exception ex) {
					System.err.println("Couldn't run method " + method + " from rbo");
				}
				int num_rows = 1;

				// Refreshes column 1 only; the values to set in column 2 stay for the next call.
				for (int y = 0; y < curr_props.size(); y++) {
					prop_val = curr_rbo.getProperty(curr_props.elementAt(y).toString());
					num_rows = countVM(prop_val);
					prop_val = convertVM(prop_val);
					jTable1.setValueAt(prop_val, y, 1);

					if (num_rows > 1) {
						jTable1.setRowHeight(y, num_rows * 24);
						num_rows = 1;
					}
					else {
						jTable1.setRowHeight(y, 48);
					}
				}
			}

			// Timing comes from the object's monitor data, even after a Select.
			if (perf_mon_on) {
				Hashtable curr_rbo_monitor_data = curr_rbo.getMonitorData();
				if (!curr_rbo_monitor_data.isEmpty()) {
					int java_time = 0;
					int tmp_int1 = 0;
					Object hash_val1 = curr_rbo_monitor_data.get("BackEnd.time");
					jLabel11.setText(hash_val1.toString());
					tmp_int1 = Integer.parseInt(hash_val1.toString());
					java_time += tmp_int1;
					hash_val1 = curr_rbo_monitor_data.get("responder.resp delay to read");
					jLabel9.setText(hash_val1.toString());
					tmp_int1 = Integer.parseInt(hash_val1.toString());
					java_time += tmp_int1;
					hash_val1 = curr_rbo_monitor_data.get("responder.time");
					String str1 = hash_val1.toString();
					int val1 = Integer.parseInt(str1);
					Object hash_val2 = curr_rbo_monitor_data.get("BackEnd.time");
					String str2 = hash_val2.toString();
					int val2 = Integer.parseInt(str2);
					Object hash_val3 = curr_rbo_monitor_data.get("responder.resp delay to read");
					String str3 = hash_val3.toString();
					int val3 = Integer.parseInt(str3);
					int total = val1 - val2 - val3;
					total = Math.abs(total);
					java_time += total;
					str1 = Integer.toString(total);
					jLabel7.setText(str1);
					hash_val1 = curr_rbo_monitor_data.get("gateway.spidertime");
					str1 = hash_val1.toString();
					val1 = Integer.parseInt(str1);
					hash_val2 = curr_rbo_monitor_data.get("responder.time");
					str2 = hash_val2.toString();
					val2 = Integer.parseInt(str2);
					total = val1 - val2;
					java_time += total;
					str1 = Integer.toString(total);
					jLabel5.setText(str1);
					long finishtime = System.currentTimeMillis();
					long totaltime = finishtime - starttime;
					str1 = Long.toString(totaltime);
					jLabel3.setText(str1);
					tmp_int1 = Integer.parseInt(str1);
					java_time = tmp_int1 - java_time;
					str1 = Integer.toString(java_time);
					jLabel15.setText(str1);

				}

			}
		}

	}

	/**
	 * Returns to the property card, zeroes the timing labels and disables the three page menu
	 * items; toolbar button states are left as they are.
	 */
	void jButton9_actionPerformed(ActionEvent e) {
		jSplitPane1.setVisible(true);
		jPanel5.setVisible(false);
		jLabel15.setText("0");
		jLabel11.setText("0");
		jLabel9.setText("0");
		jLabel7.setText("0");
		jLabel5.setText("0");
		jLabel3.setText("0");
		jMenuItem2.setEnabled(false);
		jMenuItem3.setEnabled(false);
		jMenuItem4.setEnabled(false);
	}

	void jList2_mouseClicked(MouseEvent e) {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		long starttime = System.currentTimeMillis();
		RecordSet rs1 = curr_rs;
		String[] colnames = curr_colnames;
		String str_coln = "";
		String str_colv = "";

		// The clicked entry, as a 1-based page number.
		int curr_page = jList2.getSelectedIndex() + 1;
		// The controls follow the position: page 1 disables previous and the last page disables
		// next. With 4 pages, clicking "4" leaves previous on and next off.
		if (curr_page > 1) {
			jButton13.setEnabled(true);
			jMenuItem2.setEnabled(true);
			jButton7.setEnabled(true);
		}
		if (curr_page == 1) {
			jButton13.setEnabled(false);
			jMenuItem2.setEnabled(false);
			jButton7.setEnabled(false);
		}
		if (curr_page < rs1.getMaxPages()) {
			jButton12.setEnabled(true);
			jMenuItem3.setEnabled(true);
			jButton4.setEnabled(true);
		}
		if (curr_page == rs1.getMaxPages()) {
			jButton12.setEnabled(false);
			jMenuItem3.setEnabled(false);
			jButton4.setEnabled(false);
		}
		if (curr_page == rs1.getMaxPages()) {
			jButton12.setEnabled(false);
		}
		// Loads the clicked page directly rather than stepping from the current one.
		rs1.setAbsolutePage(curr_page);
		int num_rows = 0;
		// Same in-place refill and row height rule as move_next_page.
		for (int curr_row = 0; curr_row < curr_rows_per_page; curr_row++) {
			for (int y = 0; y < curr_maxcols; y++) {
				str_coln = colnames[y];
				str_colv = rs1.getProperty(str_coln);
				if (num_rows < countVM(str_colv)) {
					num_rows = countVM(str_colv);
				}
				str_colv = convertVM(str_colv);
				jTable2.setValueAt(str_colv, curr_row, y);
			}
			rs1.moveNext();
		}
		jTable2.setRowHeight(24 * num_rows);

		if (perf_mon_on) {
			Hashtable curr_rbo_monitor_data = rs1.getMonitorData();
			if (!curr_rbo_monitor_data.isEmpty()) {
				int java_time = 0;
				int tmp_int1 = 0;
				Object hash_val1 = curr_rbo_monitor_data.get("BackEnd.time");
				// The "0" is overwritten at once by the reading.
				jLabel11.setText("0");

				jLabel11.setText(hash_val1.toString());
				tmp_int1 = Integer.parseInt(hash_val1.toString());
				java_time += tmp_int1;
				hash_val1 = curr_rbo_monitor_data.get("responder.resp delay to read");
				jLabel9.setText(hash_val1.toString());
				tmp_int1 = Integer.parseInt(hash_val1.toString());
				java_time += tmp_int1;
				hash_val1 = curr_rbo_monitor_data.get("responder.time");
				String str1 = hash_val1.toString();
				int val1 = Integer.parseInt(str1);
				Object hash_val2 = curr_rbo_monitor_data.get("BackEnd.time");
				String str2 = hash_val2.toString();
				int val2 = Integer.parseInt(str2);
				Object hash_val3 = curr_rbo_monitor_data.get("responder.resp delay to read");
				String str3 = hash_val3.toString();
				int val3 = Integer.parseInt(str3);
				int total = val1 - val2 - val3;
				total = Math.abs(total);
				java_time += total;
				str1 = Integer.toString(total);
				jLabel7.setText(str1);
				hash_val1 = curr_rbo_monitor_data.get("gateway.spidertime");
				str1 = hash_val1.toString();
				val1 = Integer.parseInt(str1);
				hash_val2 = curr_rbo_monitor_data.get("responder.time");
				str2 = hash_val2.toString();
				val2 = Integer.parseInt(str2);
				total = val1 - val2;
				java_time += total;
				str1 = Integer.toString(total);
				jLabel5.setText(str1);
				long finishtime = System.currentTimeMillis();
				long totaltime = finishtime - starttime;
				str1 = Long.toString(totaltime);
				jLabel3.setText(str1);
				tmp_int1 = Integer.parseInt(str1);
				java_time = tmp_int1 - java_time;
				str1 = Integer.toString(java_time);
				jLabel15.setText(str1);

			}
		}

		// Leaves the hand cursor because the pointer is still over the page list.
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	void jButton12_actionPerformed(ActionEvent e) {
		move_next_page();

	}

	void jButton13_actionPerformed(ActionEvent e) {
		move_previous_page();
	}

	/**
	 * Returns to the property card with zeroed timings. The page menu items go off and the
	 * property table keeps its contents.
	 */
	void jButton14_actionPerformed(ActionEvent e) {
		jSplitPane1.setVisible(true);
		jPanel5.setVisible(false);
		jLabel15.setText("0");
		jLabel11.setText("0");
		jLabel9.setText("0");
		jLabel7.setText("0");
		jLabel5.setText("0");
		jLabel3.setText("0");
		jMenuItem2.setEnabled(false);
		jMenuItem3.setEnabled(false);
		jMenuItem4.setEnabled(false);
	}

	/**
	 * Same as the Open Connection menu item, but here the dialog size matches the 560 by 280 box
	 * used for centring.
	 */
	void jButton15_actionPerformed(ActionEvent e) {

		ConnectDialog connect_dialog = new ConnectDialog();
		connect_dialog.setSize(560, 280);
        Dimension frmSize = getSize();
        Point loc = getLocation();
        connect_dialog.setLocation((frmSize.width - 560) / 2 + loc.x, (frmSize.height - 280) / 2 + loc.y);

		connect_dialog.show();
	}

	/**
	 * Only greys or enables the timing labels and renames the menu item. perf_mon_on and the
	 * monitor switches on the object and record set are left as they are.
	 */
	void jToggleButton1_actionPerformed(ActionEvent e) {
		if (jToggleButton1.isSelected()) {
			jToggleButton1.setSelected(true);
			jLabel15.setText("0");
			jLabel11.setText("0");
			jLabel9.setText("0");
			jLabel7.setText("0");
			jLabel5.setText("0");
			jLabel3.setText("0");
			jLabel1.setEnabled(true);
			jLabel3.setEnabled(true);
			jLabel4.setEnabled(true);
			jLabel5.setEnabled(true);
			jLabel6.setEnabled(true);
			jLabel7.setEnabled(true);
			jLabel8.setEnabled(true);
			jLabel9.setEnabled(true);
			jLabel10.setEnabled(true);
			jLabel11.setEnabled(true);
			jLabel12.setEnabled(true);
			jLabel13.setEnabled(true);
			jLabel14.setEnabled(true);
			jLabel15.setEnabled(true);
			jMenuItem6.setText("Turn Performance Monitor off");
		}
		else {
			jToggleButton1.setSelected(false);
			jLabel1.setEnabled(false);
			jLabel3.setEnabled(false);
			jLabel4.setEnabled(false);
			jLabel5.setEnabled(false);
			jLabel6.setEnabled(false);
			jLabel7.setEnabled(false);
			jLabel8.setEnabled(false);
			jLabel9.setEnabled(false);
			jLabel10.setEnabled(false);
			jLabel11.setEnabled(false);
			jLabel12.setEnabled(false);
			jLabel13.setEnabled(false);
			jLabel14.setEnabled(false);
			jLabel15.setEnabled(false);
			jMenuItem6.setText("Turn Performance Monitor on");
		}
	}

	/**
	 * Item listeners fire on both deselection and selection, so this reset usually runs twice per
	 * change.
	 */
	void jComboBox1_itemStateChanged(ItemEvent e) {
		// The old method list and property values are dropped, so nothing from the previous RBO
		// can be run or sent; the go button must be pressed to load the new one.
		jList1.setEnabled(false);
		jButton2.setEnabled(true);
		jLabel15.setText("0");
		jLabel11.setText("0");
		jLabel9.setText("0");
		jLabel7.setText("0");
		jLabel5.setText("0");
		jLabel3.setText("0");
		Vector empty_list = new Vector();
		jList1.setListData(empty_list);
		// Null cells render as empty text and are skipped by the method runners.
		String empt_str = null;
		for (int i = 0; i < jTable1.getRowCount(); i++) {
			for (int j = 0; j < 3; j++) {
				jTable1.setValueAt(empt_str, i, j);
			}
		}
		// With no descriptions loaded, jTable1_mouseClicked writes nothing to the status bar until
		// the next load.
		curr_prop_desc.removeAllElements();

		if (jTable1.isEditing()) {
			jTable1.getCellEditor().stopCellEditing();

		}
		// The table stays disabled until the go button enables it again.
		jTable1.clearSelection();
		jTable1.setRowSelectionAllowed(false);
		jTable1.setColumnSelectionAllowed(false);
		jTable1.setEnabled(false);
	}

	void jButton1_actionPerformed(ActionEvent e) {
		System.exit(0);
	}
	/**
	 * Paints a fixed image at (10, 20) on top of the normal panel background; passing the panel as
	 * observer repaints it once the image has finished loading.
	 */
	class ImagePanel extends JPanel {

        Image image;

        public ImagePanel(Image image) {
            this.image = image;
        }

        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            g.drawImage(image, 10, 20, this);
        }
	}

    /**
     * Using a text area as renderer lets the line breaks from convertVM show as separate lines;
     * the row heights set elsewhere decide how many fit. One instance paints every cell, so each
     * call sets colours, border and text afresh.
     */
    public class MultiLineCellRenderer extends JTextArea implements TableCellRenderer {

        public MultiLineCellRenderer() {
            setLineWrap(true);
            setAutoscrolls(true);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            if (isSelected) {
                setForeground(table.getSelectionForeground());
                setBackground(table.getSelectionBackground());
            }
            else {
                setForeground(table.getForeground());
                setBackground(table.getBackground());
            }

            setFont(table.getFont());

            // A focused cell gets the look-and-feel focus border, plus the focus colours if the
            // cell is editable.
            if (hasFocus) {
                setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
                if (table.isCellEditable(row, column)) {
                    setForeground(UIManager.getColor("Table.focusCellForeground"));
                    setBackground(UIManager.getColor("Table.focusCellBackground"));
                }
            }
            else {
                setBorder(new EmptyBorder(1, 2, 1, 2));
            }

            // Null values paint as empty text.
            setText((value == null) ? "" : value.toString());
            return this;

        }
	}

    /**
     * Chooses an editor per row: rows registered through setEditorAt get their own, and all others
     * share a TextAreaEditor. selectEditor stores the chosen one in editor, and every delegating
     * method uses it.
     */
    public class EachRowEditor implements TableCellEditor {
        protected Hashtable editors;
        /**
         * editor stays null until selectEditor runs from isCellEditable or shouldSelectCell.
         */
        protected TableCellEditor editor, defaultEditor;
		JTable table;
		Vector prop_access = new Vector();
        /**
         *  Constructs a EachRowEditor.
         *  create default editor
         *
         *  @see TableCellEditor
         *  @see DefaultCellEditor
         */
        public EachRowEditor(JTable table,Vector prop_access) {
			this.table = table;
			this.prop_access = prop_access;
            editors = new Hashtable();
            defaultEditor = new TextAreaEditor();

        }


        /**
         *  @param  row   table row
         *  @param  editor   table cell editor
         */
        public void setEditorAt(int row, TableCellEditor editor) {
            // Keyed by boxed row index, the same key selectEditor looks up.
            editors.put(new Integer(row), editor);
        }


        public Component getTableCellEditorComponent(JTable table, Object value,
                boolean isSelected, int row, int column) {
            return editor.getTableCellEditorComponent(table, value, isSelected,
                    row, column);
        }


        public Object getCellEditorValue() {
            return editor.getCellEditorValue();

        }


        /**
         * Counts the lines in the shared text editor's value and grows the selected row to fit.
         * "a\nb\nc" strips two breaks and gives 3 lines, so the row becomes 72 pixels. Two lines
         * or fewer leave the height unchanged; single-part rows are already 48 pixels.
         */
        public boolean stopCellEditing() {

			Object obj1 = defaultEditor.getCellEditorValue();
			String str1  = obj1.toString();
			int num_rows = 0;
			int pos = 1;
			int str1_len = str1.length();

			// The test is indexOf greater than 0, so a break in the first position ends the count;
			// text starting with a line break counts as one line.
			while (str1.indexOf("\n")>0){
				pos = str1.indexOf("\n");
				str1 = str1.substring(pos+1,str1_len);
				str1_len = str1.length();
				num_rows = num_rows + 1;
			}

			num_rows = num_rows + 1;
			if(num_rows > 2){
				table.setRowHeight(table.getSelectedRow(),num_rows*24);
			}

            // The editor chosen by selectEditor finishes the edit, so its value is what the table
            // stores.
            return editor.stopCellEditing();
        }


        public void cancelCellEditing() {
            editor.cancelCellEditing();
        }


        /**
         * Uses the table's selected row and column rather than the event's cell. Columns 0 and 1
         * refuse, and a row can be edited only when its access string contains "W", as in "RW" but
         * not "R".
         */
        public boolean isCellEditable(EventObject anEvent) {
			int col_num = table.getSelectedColumn();
			if (col_num < 2){
				return false;
			}

			String str2 = prop_access.elementAt(table.getSelectedRow()).toString();
			if(str2.indexOf("W")>-1){
				//Activate default editor
            	selectEditor((anEvent instanceof MouseEvent) ? (MouseEvent) anEvent : null);
            	return editor.isCellEditable(anEvent);
			}else{
				return false;
			}
        }


        public void addCellEditorListener(CellEditorListener l) {
            editor.addCellEditorListener(l);
        }


        public void removeCellEditorListener(CellEditorListener l) {
            editor.removeCellEditorListener(l);
        }


        public boolean shouldSelectCell(EventObject anEvent) {
            // Casts the event to a mouse event before choosing the editor.
            selectEditor((MouseEvent) anEvent);
            return editor.shouldSelectCell(anEvent);
        }


        protected void selectEditor(MouseEvent e) {
            int row;
            if (e == null) {
                row = table.getSelectionModel().getAnchorSelectionIndex();
            }
            else {
                row = table.rowAtPoint(e.getPoint());
            }
            // Rows with no registered editor fall back to the shared text area editor.
            editor = (TableCellEditor) editors.get(new Integer(row));
            if (editor == null) {
                editor = defaultEditor;
            }
        }

    }

	/**
	 * Edits a cell in a word-wrapping text area. The same text area is reused for every cell, each
	 * time wrapped in a new scroll pane.
	 */
	public class TextAreaEditor extends AbstractCellEditor implements TableCellEditor{
	JTextArea textArea;

	public TextAreaEditor(){
		textArea = new JTextArea();
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);

	}
	public int get_num_rows(){
		// getRows gives the text area's configured row count, not the number of lines in its text.
		int curr_rows = textArea.getRows();

		return curr_rows;
	}

	public Object getCellEditorValue(){
		String text = textArea.getText();
		return text;
	}
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column){
		// Null values open an empty editor.
		if(value!= null && value.toString() != null){
			textArea.setText(value.toString());
		}else{
			textArea.setText("");
		}
		// A fresh scroll pane on each call lets long text scroll inside the cell.
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.getViewport().add(textArea, null);
		return scrollPane;

	}
	/**
	 * Mouse edits start only on a double click; keyboard and other events start one at once.
	 */
	public boolean isCellEditable(EventObject anEvent){
		if(anEvent instanceof MouseEvent){
		  if(((MouseEvent)anEvent).getClickCount()>=2)return true;
		    return false;
		}
		return true;

}
	public boolean shouldSelectCell (EventObject anEvent){
		return true;
	}

}

	void jComboBox1_actionPerformed(ActionEvent e) {

	}

	void this_mouseClicked(MouseEvent e) {

	}

	/**
	 * Shows the hand cursor only once the combo box is enabled.
	 */
	void jButton2_mouseEntered(MouseEvent e) {
		set_statusbar("Get Properties and Methods for RBO");
		if(jComboBox1.isEnabled()){
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}
	}

	void jButton2_mouseExited(MouseEvent e) {
		set_statusbar(" ");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	void jButton6_mouseEntered(MouseEvent e) {
		set_statusbar("Execute Method");
	}

	void jButton6_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

    /**
     * Main method runner: copies the non-empty values to set into the object, calls the clicked
     * method and refreshes the view. It does nothing while the list is disabled.
     */
    void jList1_mouseClicked(MouseEvent e) {
		if (jList1.isEnabled()){
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			long starttime = System.currentTimeMillis();
			String method = jList1.getSelectedValue().toString();
			String rbo_name = jComboBox1.getSelectedItem().toString();
			String prop_val = "";

			if (jTable1.isEditing()) {
				jTable1.getCellEditor().stopCellEditing();
			}

			for (int i = 0; i < curr_props.size(); i++) {
				Object obj1 = jTable1.getValueAt(i, 2);
				if (obj1 != null) {
					String tmp_str1 = obj1.toString();
					// Empty strings are skipped as well as nulls, so a cleared cell leaves the
					// object's value alone.
					if (tmp_str1.length() > 0) {
						curr_rbo.setProperty(curr_props.elementAt(i).toString(), obj1.toString());
					}
				}
			}

			if (method.compareTo("Select") == 0) {
				jPanel5.setVisible(true);
				jSplitPane1.setVisible(false);
				RecordSet rs1 = null;
				int maxcols = 0;
				int pos_space = 0;
				String tmp = "";
				String allfields = "";
				String field = "";
				String str_coln = "";
				String str_colv = "";
				Vector column_names = new Vector();

				try {
					rs1 = curr_rbo.callMethod("Select");
				}
				catch (Exception ex) {
					System.err.println("Couldn't select from rbo");
				}
				// Without a record set the property view stays.
				if (rs1 == null) {
					jPanel5.setVisible(false);
					jSplitPane1.setVisible(true);
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					return;
				}
				if (perf_mon_on) {
					rs1.setMonitorOn(true);
				}

				tmp = curr_rbo.getProperty("items_per_page");
				curr_rows_per_page = Integer.parseInt(tmp);

				allfields = curr_rbo.getProperty("disp_fields");
				int pos = 0;

				while ((pos = allfields.indexOf(" ", pos_space)) != -1) {
					field = allfields.substring(pos_space, pos);
					pos_space = pos + 1;
					maxcols++;
				}
				maxcols++;
				curr_maxcols = maxcols;
				field = allfields.substring(pos_space);
				String[] colnames = new String[maxcols];
				pos_space = 0;
				pos = 0;
				int x = 0;
				while ((pos = allfields.indexOf(" ", pos_space)) != -1) {
					field = allfields.substring(pos_space, pos);
					colnames[x] = field;
					column_names.addElement(field);
					pos_space = pos + 1;
					maxcols++;
					x++;
				}
				field = allfields.substring(pos_space);
				column_names.addElement(field);

				colnames[x] = field;
				curr_colnames = colnames;
				// Here the first page is sized by the record set's page size; the later page
				// refills use curr_rows_per_page from items_per_page.
				DefaultTableModel table_model2 = new VectorTableModel2(column_names, rs1.getPageSize()){
					public boolean isCellEditable(int row, int column) {
						return false;
					}
				};

				rs1.moveFirst();

				curr_rs = rs1;
				int num_rows = 0;

				// Fills as many rows as the record set's page size.
				for (int curr_row = 0; curr_row < rs1.getPageSize(); curr_row++) {
					for (int y = 0; y < colnames.length; y++) {
						str_coln = colnames[y];
						str_colv = rs1.getProperty(str_coln);
						if (num_rows < countVM(str_colv)) {
							num_rows = countVM(str_colv);
						}
						str_colv = convertVM(str_colv);
						table_model2.setValueAt(str_colv, curr_row, y);

					}
					rs1.moveNext();
				}
				// Column reordering is off, so column y stays under curr_colnames entry y.
				jTable2.getTableHeader().setReorderingAllowed(false);
				jTable2.setModel(table_model2);
				global_num_rows = num_rows;
				jTable2.setRowHeight(24 * num_rows);
				jTable2.setDefaultRenderer(String.class, new MultiLineCellRenderer());
				int page = rs1.getMaxPages();
				jList2.removeAll();
				Vector page_lists = new Vector();
				for (int y = 0; y < page; y++) {
					page_lists.addElement(Integer.toString(y + 1));
				}
				jList2.setListData(page_lists);
				jList2.setSelectedIndex(0);
				jButton13.setEnabled(false);
				jButton7.setEnabled(false);
				jMenuItem4.setEnabled(true);
				if (rs1.getMaxPages() == 1) {
					jMenuItem2.setEnabled(false);
					jMenuItem3.setEnabled(false);
					jButton4.setEnabled(false);
					jButton7.setEnabled(false);

				}
				else {
					jMenuItem3.setEnabled(true);
					jButton12.setEnabled(true);
					jButton4.setEnabled(true);
				}

			}

			else {
				try {
					curr_rbo.callMethod(method);
				}
				catch (Exception ex) {
					System.err.println("Couldn't run method " + method + " from rbo");
				}
				// Same refresh of column 1 and row heights as the go button.
				int num_rows = 1;
				for (int y = 0; y < curr_props.size(); y++) {
					prop_val = curr_rbo.getProperty(curr_props.elementAt(y).toString());
					num_rows = countVM(prop_val);
					prop_val = convertVM(prop_val);
					jTable1.setValueAt(prop_val, y, 1);
					if (num_rows > 1) {
						jTable1.setRowHeight(y, num_rows * 24);
						num_rows = 1;
					}
					else {
						jTable1.setRowHeight(y, 48);
					}
				}
			}

			if (perf_mon_on) {
				Hashtable curr_rbo_monitor_data = curr_rbo.getMonitorData();
				if (!curr_rbo_monitor_data.isEmpty()) {
					int java_time = 0;
					int tmp_int1 = 0;
					Object hash_val1 = curr_rbo_monitor_data.get("BackEnd.time");

					// When BackEnd.time is missing, responder.time stands in for the server
					// figure.
					if (hash_val1 != null) {
						jLabel11.setText(hash_val1.toString());
						tmp_int1 = Integer.parseInt(hash_val1.toString());
						java_time += tmp_int1;
					}
					else {
						hash_val1 = curr_rbo_monitor_data.get("responder.time");
						jLabel11.setText(hash_val1.toString());
						tmp_int1 = Integer.parseInt(hash_val1.toString());
						java_time += tmp_int1;
					}

					hash_val1 = curr_rbo_monitor_data.get("responder.resp delay to read");
					jLabel9.setText(hash_val1.toString());
					tmp_int1 = Integer.parseInt(hash_val1.toString());
					java_time += tmp_int1;

					hash_val1 = curr_rbo_monitor_data.get("responder.time");
					String str1 = hash_val1.toString();
					int val1 = Integer.parseInt(str1);
					Object hash_val2 = curr_rbo_monitor_data.get("BackEnd.time");
					String str2 = null;
					if (hash_val2 != null) {
						str2 = hash_val2.toString();
					}
					int val2 = 0;
					// A missing BackEnd.time counts as 0 here.
					if (str2 != null) {
						val2 = Integer.parseInt(str2);
					}
					Object hash_val3 = curr_rbo_monitor_data.get("responder.resp delay to read");
					String str3 = hash_val3.toString();
					int val3 = 0;
					if (str3 != null) {
						val3 = Integer.parseInt(str3);
					}
					int total = val1 - val2 - val3;
					total = Math.abs(total);
					java_time += total;
					str1 = Integer.toString(total);
					// Without BackEnd.time the responder label shows "0": with responder.time 70
					// and delay 10, the computed |70-0-10| = 60 is not displayed.
					if (val2 == 0) {
						str1 = "0";
					}

					jLabel7.setText(str1);
					hash_val1 = curr_rbo_monitor_data.get("gateway.spidertime");
					str1 = hash_val1.toString();
					val1 = Integer.parseInt(str1);
					hash_val2 = curr_rbo_monitor_data.get("responder.time");
					str2 = hash_val2.toString();
					val2 = Integer.parseInt(str2);
					total = val1 - val2;
					java_time += total;
					str1 = Integer.toString(total);
					jLabel5.setText(str1);

					long finishtime = System.currentTimeMillis();
					long totaltime = finishtime - starttime;
					str1 = Long.toString(totaltime);
					jLabel3.setText(str1);
					tmp_int1 = Integer.parseInt(str1);
					java_time = tmp_int1 - java_time;
					// Here the Java figure is the total minus gateway.spidertime, so 150 ms
					// elapsed with spidertime 100 gives 50.
					tmp_int1 = tmp_int1 - val1;
					str1 = Integer.toString(tmp_int1);
					jLabel15.setText(str1);
				}
			}
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	void jTable1_mouseClicked(MouseEvent e) {
		 // Shows the clicked row's description and access, for example "Property description :
		 // Customer name    (RW)"; nothing is shown while no descriptions are loaded.
		 if(curr_prop_desc.size()>0){
			 int selected_property = jTable1.getSelectedRow();
			 set_statusbar("Property description : "+curr_prop_desc.elementAt(selected_property).toString()+"    ("+curr_prop_access.elementAt(selected_property).toString()+")");

			}
	}

	void jList1_mouseEntered(MouseEvent e) {
		if (jList1.isEnabled()){
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}
		set_statusbar("Execute Method");
	}

	void jList1_mouseExited(MouseEvent e) {
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		set_statusbar(" ");
	}

	void jButton13_mouseEntered(MouseEvent e) {
		set_statusbar("Previous Page");
	}

	void jButton13_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jButton13_mousePressed(MouseEvent e) {

	}

	void jButton15_mouseEntered(MouseEvent e) {
		set_statusbar("Open Connection");
	}

	void jButton15_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jMenuHelpAbout_mouseEntered(MouseEvent e) {
			set_statusbar("About Java RBOScope");
	}

	void jMenuFileExit_mouseEntered(MouseEvent e) {
		set_statusbar("Exit Java RBOScope");
	}

	void jButton1_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jButton1_mouseEntered(MouseEvent e) {
		set_statusbar("Exit Java RBOScope");
	}

	void jButton3_mouseEntered(MouseEvent e) {
		set_statusbar("About Java RBOScope");
	}

	void jButton3_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jToggleButton1_mouseEntered(MouseEvent e) {
		// The hint follows the toggle's state.
		if (jToggleButton1.isSelected()) {
			set_statusbar("Turn Performance monitor off");
		}
		else {
			set_statusbar("Turn Performance monitor on");
		}
	}

	void jToggleButton1_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jButton14_mouseEntered(MouseEvent e) {
		set_statusbar("Back to Properties Page");
	}

	void jButton14_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jButton12_mouseEntered(MouseEvent e) {
		set_statusbar("Next Page");
	}

	void jButton12_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jButton11_mouseEntered(MouseEvent e) {
		set_statusbar("Clear All Input Values");
	}

	void jButton11_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jMenuItem2_mouseEntered(MouseEvent e) {
		set_statusbar("Previous Page");
	}

	void jMenuItem2_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jMenuItem3_mouseEntered(MouseEvent e) {
		set_statusbar("Next Page");
	}

	void jMenuItem3_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jMenuItem4_mouseEntered(MouseEvent e) {
		set_statusbar("Back to Properties Page");
	}

	void jMenuItem4_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jMenuItem5_mouseEntered(MouseEvent e) {
		set_statusbar("Clear All Input Values");
	}

	void jMenuItem5_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jMenuItem6_mouseEntered(MouseEvent e) {
		// Reads the toggle's state, which jMenuItem6_actionPerformed keeps in step with
		// perf_mon_on.
		if (jToggleButton1.isSelected()) {
			set_statusbar("Turn Performance monitor off");
		}
		else {
			set_statusbar("Turn Performance monitor on");
		}
	}

	void jMenuItem6_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jComboBox1_mouseEntered(MouseEvent e) {
		set_statusbar("Select RBO");
	}

	void jComboBox1_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jMenuHelpAbout_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jList2_mouseEntered(MouseEvent e) {
		// Hand cursor over the page list; jList2_mouseClicked leaves it set.
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		set_statusbar("Select Page");
	}

	void jMenuFileExit_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jMenuItem1_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jMenuItem1_mouseEntered(MouseEvent e) {
		set_statusbar("Open Connection");
	}

	/**
	 * Clears only the values to set, leaving the server values in column 1.
	 */
	void jButton11_actionPerformed(ActionEvent e) {
		Object obj1 = null;
		String null_str = null;

		// If currently editing then end the current edit first.
		if (jTable1.isEditing()) {
			jTable1.getCellEditor().stopCellEditing();
		}

		// Bounded by the property count, which matches the table's rows after a load.
		for (int x = 0; x < curr_props.size(); x++) {

			obj1 = jTable1.getValueAt(x, 2);

			if (obj1 != null) {
				// Sets null rather than an empty string, so both method runners skip the cell.
				jTable1.setValueAt(null_str, x, 2);
			}
		}
	}

	void jButton3_actionPerformed(ActionEvent e) {
		Frame1_AboutBox dlg = new Frame1_AboutBox(this);
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		// Same centring as the Help About handler.
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setModal(true);
		dlg.show();
	}

	void jMenuItem6_actionPerformed(ActionEvent e) {
		// The only place the monitor flag changes. The object and any current record set follow
		// it, and the toggle button and labels are brought into step.
		if (!perf_mon_on) {
			perf_mon_on = true;


			if(curr_rbo != null){
				// Switches monitoring on the object and the current record set, if there is one,
				// so their next getMonitorData calls return readings; a record set from a later
				// Select is switched on during that Select.
				curr_rbo.setMonitorOn(true);
			}

			if(curr_rs != null){
				curr_rs.setMonitorOn(true);
			}

			jToggleButton1.setSelected(true);
			jLabel15.setText("0");
			jLabel11.setText("0");
			jLabel9.setText("0");
			jLabel7.setText("0");
			jLabel5.setText("0");
			jLabel3.setText("0");
			jLabel1.setEnabled(true);
			jLabel3.setEnabled(true);
			jLabel4.setEnabled(true);
			jLabel5.setEnabled(true);
			jLabel6.setEnabled(true);
			jLabel7.setEnabled(true);
			jLabel8.setEnabled(true);
			jLabel9.setEnabled(true);
			jLabel10.setEnabled(true);
			jLabel11.setEnabled(true);
			jLabel12.setEnabled(true);
			jLabel13.setEnabled(true);
			jLabel14.setEnabled(true);
			jLabel15.setEnabled(true);

			jMenuItem6.setText("Turn Performance Monitor off");
		}
		else {
			perf_mon_on = false;
			if(curr_rbo != null){
				curr_rbo.setMonitorOn(false);
			}
			if(curr_rs != null){
				curr_rs.setMonitorOn(false);
			}

			jLabel15.setText("0");
			jLabel11.setText("0");
			jLabel9.setText("0");
			jLabel7.setText("0");
			jLabel5.setText("0");
			jLabel3.setText("0");
			jToggleButton1.setSelected(false);
			jLabel1.setEnabled(false);
			jLabel3.setEnabled(false);
			jLabel4.setEnabled(false);
			jLabel5.setEnabled(false);
			jLabel6.setEnabled(false);
			jLabel7.setEnabled(false);
			jLabel8.setEnabled(false);
			jLabel9.setEnabled(false);
			jLabel10.setEnabled(false);
			jLabel11.setEnabled(false);
			jLabel12.setEnabled(false);
			jLabel13.setEnabled(false);
			jLabel14.setEnabled(false);
			jLabel15.setEnabled(false);

			jMenuItem6.setText("Turn Performance Monitor on");
		}
	}

	/**
	 * Clears both the server-value and the to-set columns in the table only; the object and
	 * curr_vals keep their values.
	 */
	void jMenuItem5_actionPerformed(ActionEvent e) {
		Object obj1 = null;
		Object obj2 = null;
		String null_str = null;

		// If currently editing then end the current edit first.
		if (jTable1.isEditing()) {
			jTable1.getCellEditor().stopCellEditing();
		}
		for (int x = 0; x < curr_props.size(); x++) {

			obj1 = jTable1.getValueAt(x, 2);
			obj2 = jTable1.getValueAt(x, 1);

			if (obj1 != null) {
				jTable1.setValueAt(null_str, x, 2);
			}
			if (obj2 != null) {
				jTable1.setValueAt(null_str, x, 1);
			}
		}

	}

	/**
	 * Same as the back button: returns to the property card and turns the page menu items off.
	 */
	void jMenuItem4_actionPerformed(ActionEvent e) {
		jSplitPane1.setVisible(true);
		jPanel5.setVisible(false);
		jLabel15.setText("0");
		jLabel11.setText("0");
		jLabel9.setText("0");
		jLabel7.setText("0");
		jLabel5.setText("0");
		jLabel3.setText("0");
		jMenuItem2.setEnabled(false);
		jMenuItem3.setEnabled(false);
		jMenuItem4.setEnabled(false);
	}

	void jMenuItem3_actionPerformed(ActionEvent e) {
		move_next_page();
	}

	void jMenuItem2_actionPerformed(ActionEvent e) {
		move_previous_page();
	}

	/**
	 * Returns to the property card and zeroes the timings; unlike the other back handlers, it
	 * leaves the back menu item enabled.
	 */
	void jButton5_actionPerformed(ActionEvent e) {
		jSplitPane1.setVisible(true);
		jPanel5.setVisible(false);
		jMenuItem2.setEnabled(false);
		jMenuItem3.setEnabled(false);
		jLabel15.setText("0");
		jLabel11.setText("0");
		jLabel9.setText("0");
		jLabel7.setText("0");
		jLabel5.setText("0");
		jLabel3.setText("0");
	}

	void jList2_mouseExited(MouseEvent e) {

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		set_statusbar(" ");
	}

	void jButton4_actionPerformed(ActionEvent e) {
		move_next_page();
	}

	void jButton7_actionPerformed(ActionEvent e) {
		move_previous_page();
	}

	void jButton4_mouseEntered(MouseEvent e) {
		set_statusbar("Next Page");
	}

	void jButton4_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jButton7_mouseEntered(MouseEvent e) {
		set_statusbar("Previous Page");
	}

	void jButton7_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

	void jButton5_mouseEntered(MouseEvent e) {
		set_statusbar("Back to Properties Page");
	}

	void jButton5_mouseExited(MouseEvent e) {
		set_statusbar(" ");
	}

}

/**
 * Forwards pointer enter and exit on the go button to the frame. Each adapter below keeps the
 * frame it was built with and calls that frame's package-private handler.
 */
class Frame1_jButton2_mouseAdapter extends java.awt.event.MouseAdapter {
    Frame1 adaptee;

    Frame1_jButton2_mouseAdapter(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseEntered(MouseEvent e) {
        adaptee.jButton2_mouseEntered(e);
    }
    public void mouseExited(MouseEvent e) {
        adaptee.jButton2_mouseExited(e);
    }
}

class Frame1_jButton6_mouseAdapter extends java.awt.event.MouseAdapter {
    Frame1 adaptee;

    Frame1_jButton6_mouseAdapter(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseEntered(MouseEvent e) {
        adaptee.jButton6_mouseEntered(e);
    }
    public void mouseExited(MouseEvent e) {
        adaptee.jButton6_mouseExited(e);
    }
}

class Frame1_jMenuFileExit_mouseAdapter extends java.awt.event.MouseAdapter {
    Frame1 adaptee;

    Frame1_jMenuFileExit_mouseAdapter(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseEntered(MouseEvent e) {
        adaptee.jMenuFileExit_mouseEntered(e);
    }
    public void mouseExited(MouseEvent e) {
        adaptee.jMenuFileExit_mouseExited(e);
    }
}

class Frame1_jMenuHelpAbout_mouseAdapter extends java.awt.event.MouseAdapter {
    Frame1 adaptee;

    Frame1_jMenuHelpAbout_mouseAdapter(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseEntered(MouseEvent e) {
        adaptee.jMenuHelpAbout_mouseEntered(e);
    }
    public void mouseExited(MouseEvent e) {
        adaptee.jMenuHelpAbout_mouseExited(e);
    }
}

/**
 * Only clicks are forwarded; they show the clicked property's description.
 */
class Frame1_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
    Frame1 adaptee;

    Frame1_jTable1_mouseAdapter(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}

/**
 * Forwards clicks, which run the clicked method, plus enter and exit for the cursor and status
 * text.
 */
class Frame1_jList1_mouseAdapter extends java.awt.event.MouseAdapter {
    Frame1 adaptee;

    Frame1_jList1_mouseAdapter(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jList1_mouseClicked(e);
    }
    public void mouseEntered(MouseEvent e) {
        adaptee.jList1_mouseEntered(e);
    }
    public void mouseExited(MouseEvent e) {
        adaptee.jList1_mouseExited(e);
    }
}

class Frame1_jComboBox1_mouseAdapter extends java.awt.event.MouseAdapter {
    Frame1 adaptee;

    Frame1_jComboBox1_mouseAdapter(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseEntered(MouseEvent e) {
        adaptee.jComboBox1_mouseEntered(e);
    }
    public void mouseExited(MouseEvent e) {
        adaptee.jComboBox1_mouseExited(e);
    }
}

/**
 * Clicks load the chosen page; enter and exit change the cursor and status text.
 */
class Frame1_jList2_mouseAdapter extends java.awt.event.MouseAdapter {
    Frame1 adaptee;

    Frame1_jList2_mouseAdapter(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jList2_mouseClicked(e);
    }
    public void mouseEntered(MouseEvent e) {
        adaptee.jList2_mouseEntered(e);
    }
    public void mouseExited(MouseEvent e) {
        adaptee.jList2_mouseExited(e);
    }
}

/**
 * Forwards clicks on the frame to a handler with an empty body.
 */
class Frame1_this_mouseAdapter extends java.awt.event.MouseAdapter {
    Frame1 adaptee;

    Frame1_this_mouseAdapter(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.this_mouseClicked(e);
    }
}

class Frame1_jMenuItem1_mouseAdapter extends java.awt.event.MouseAdapter {
    Frame1 adaptee;

    Frame1_jMenuItem1_mouseAdapter(Frame1 adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseEntered(MouseEvent e) {
        adaptee.jMenuItem1_mouseEntered(e);
    }
    public void mouseExited(MouseEvent e) {
        adaptee.jMenuItem1_mouseExited(e);
    }
}
