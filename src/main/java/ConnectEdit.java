/*
 * Modal dialog that edits one saved connection record (URL, description, default module, user ID
 * and password) and rewrites the whole list of records to a settings file. set_data fills the
 * fields from a tagged record string and marks the dialog as editing entry itemno; without that
 * call, Save appends a new record instead. Save builds the tagged string, scrambles the password
 * with crypto keyed by the login, stores the string in the vector taken from
 * ConnectDialog.site_details, rewrites the file and closes the dialog. When a record is loaded,
 * saved_password reverses the scramble. A hidden Connect button and hidden proxy fields can test a
 * connection through RbClient.
 */
import com.ibm.redback.rbtools.RbClient;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;

public class ConnectEdit extends JDialog
{

/**
 * Holds one tagged record string per site. It stays null until Save copies in the reference from
 * ConnectDialog.site_details, so adding or replacing an element changes that same vector.
 */
Vector site_details = null;

	public static boolean new_conn = false;

	public static int index = 0;

	/**
	 * Position in site_details that Save overwrites when the dialog was opened through set_data.
	 */
	int global_itemno = 0;

    /**
     * True until set_data runs. It decides whether Save appends a record or replaces the record at
     * global_itemno.
     */
    boolean new_connection = true;

    JPanel jPanel1 = new JPanel();

    JLabel jLabel1 = new JLabel();

    JTextField jTextField1 = new JTextField();

    JLabel jLabel2 = new JLabel();

    JTextField jTextField2 = new JTextField();

    JLabel jLabel3 = new JLabel();

    JTextField jTextField3 = new JTextField();

    JLabel jLabel4 = new JLabel();

    JTextField jTextField4 = new JTextField();

    JLabel jLabel5 = new JLabel();

    JButton jButton1 = new JButton();

    JLabel jLabel6 = new JLabel();

    JButton jButton2 = new JButton();

    JButton jButton3 = new JButton();

    JCheckBox jCheckBox1 = new JCheckBox();

    JLabel jLabel7 = new JLabel();

    JTextField jTextField6 = new JTextField();

    JLabel jLabel8 = new JLabel();

    JTextField jTextField7 = new JTextField();

    /**
     * Any failure while building the components is only printed, so the dialog can still open with
     * a partial layout.
     */
    public ConnectEdit()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        // With no layout manager, every component is placed by its setBounds rectangle, and the
        // size hints set below do not affect placement.
        jPanel1.setLayout(null);
        jLabel1.setText("URL");
        jLabel1.setBounds(new Rectangle(10, 9, 68, 25));
        jLabel2.setText("Site Description");
        jLabel2.setBounds(new Rectangle(10, 44, 104, 23));
        jLabel3.setText("Default Module");
        jLabel3.setBounds(new Rectangle(10, 77, 99, 22));
        jLabel4.setText("User ID");
        jLabel4.setBounds(new Rectangle(10, 109, 69, 22));
        jLabel5.setText("Password");
        jLabel5.setBounds(new Rectangle(10, 142, 87, 19));
        jButton1.setMaximumSize(new Dimension(85, 21));
        jButton1.setMinimumSize(new Dimension(85, 21));
        jButton1.setPreferredSize(new Dimension(85, 21));
        jButton1.setToolTipText("");
        jButton1.setText("Connect");
        // The Connect button, result label and proxy controls get empty or zero-size bounds here
        // and are hidden at the end of jbInit.
        jButton1.setBounds(new Rectangle(60, 60, 0, 0));
        jButton1.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                jButton1_mouseEntered(e);
            }

            public void mouseExited(MouseEvent e)
            {
                jButton1_mouseExited(e);
            }
        });
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButton1_actionPerformed(e);
            }
        });
        jLabel6.setFont(new Font("Dialog", Font.BOLD, 12));
        jLabel6.setForeground(Color.red);
        jLabel6.setMaximumSize(new Dimension(90, 21));
        jLabel6.setMinimumSize(new Dimension(90, 21));
        jLabel6.setPreferredSize(new Dimension(90, 21));
        jLabel6.setText("      ");
        jLabel6.setBounds(new Rectangle(50, 50, 0, 0));
        this.getContentPane().setLayout(null);
        jButton2.setMaximumSize(new Dimension(85, 21));
        jButton2.setMinimumSize(new Dimension(85, 21));
        jButton2.setPreferredSize(new Dimension(85, 21));
        jButton2.setMnemonic('0');
        jButton2.setText("Cancel");
        jButton2.setBounds(new Rectangle(387, 177, 85, 21));
        jButton2.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                jButton2_mouseEntered(e);
            }

            public void mouseExited(MouseEvent e)
            {
                jButton2_mouseExited(e);
            }
        });
        jButton2.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButton2_actionPerformed(e);
            }
        });
        jButton3.setMaximumSize(new Dimension(85, 21));
        jButton3.setMinimumSize(new Dimension(85, 21));
        jButton3.setPreferredSize(new Dimension(85, 21));
        jButton3.setText("Save");
        jButton3.setBounds(new Rectangle(297, 177, 85, 21));
        jButton3.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                jButton3_mouseEntered(e);
            }

            public void mouseExited(MouseEvent e)
            {
                jButton3_mouseExited(e);
            }
        });
        jButton3.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButton3_actionPerformed(e);
            }
        });
        jCheckBox1.setText("Use Proxy Server");
        jCheckBox1.setBounds(new Rectangle(0, 0, 118, 25));
        jCheckBox1.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                jCheckBox1_mouseEntered(e);
            }

            public void mouseExited(MouseEvent e)
            {
                jCheckBox1_mouseExited(e);
            }
        });
        jCheckBox1.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                jCheckBox1_stateChanged(e);
            }
        });
        jLabel7.setEnabled(false);
        jLabel7.setText("IP");
        jLabel7.setBounds(new Rectangle(10, 10, 11, 17));
        jLabel8.setEnabled(false);
        jLabel8.setText("Port");
        jLabel8.setBounds(new Rectangle(30, 30, 22, 17));
        this.setResizable(false);
        this.setModal(true);
        this.setTitle("Edit Connection Details");
        jTextField7.setEnabled(false);
        jTextField7.setMaximumSize(new Dimension(50, 21));
        jTextField7.setMinimumSize(new Dimension(50, 21));
        jTextField7.setPreferredSize(new Dimension(50, 21));
        jTextField7.setBounds(new Rectangle(40, 40, 0, 0));
        jTextField7.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseExited(MouseEvent e)
            {
                jTextField7_mouseExited(e);
            }

            public void mouseEntered(MouseEvent e)
            {
                jTextField7_mouseEntered(e);
            }
        });
        jTextField6.setEnabled(false);
        jTextField6.setMinimumSize(new Dimension(100, 21));
        jTextField6.setPreferredSize(new Dimension(100, 21));
        jTextField6.setBounds(new Rectangle(20, 20, 0, 0));
        jTextField6.addMouseListener(new java.awt.event.MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                jTextField6_mouseEntered(e);
            }

            public void mouseExited(MouseEvent e)
            {
                jTextField6_mouseExited(e);
            }
        });
        // jPasswordField1 is an AWT TextField declared near the end of the class. Field
        // initialisers run before the constructor body, so it already exists here.
        jPasswordField1.setEchoChar('+');
        jPasswordField1.setBounds(new Rectangle(121, 141, 119, 21));
        jPanel1.setMaximumSize(new Dimension(600, 280));
        jPanel1.setMinimumSize(new Dimension(600, 280));
        jPanel1.setPreferredSize(new Dimension(600, 280));
        jPanel1.setBounds(new Rectangle(11, 4, 612, 213));
        jTextField3.setMaximumSize(new Dimension(70, 21));
        jTextField3.setMinimumSize(new Dimension(70, 21));
        jTextField3.setPreferredSize(new Dimension(70, 21));
        jTextField3.setBounds(new Rectangle(121, 77, 120, 21));
        jTextField2.setMaximumSize(new Dimension(240, 21));
        jTextField2.setMinimumSize(new Dimension(240, 21));
        jTextField2.setPreferredSize(new Dimension(240, 21));
        jTextField2.setBounds(new Rectangle(121, 45, 352, 21));
        jTextField1.setMaximumSize(new Dimension(240, 21));
        jTextField1.setMinimumSize(new Dimension(240, 21));
        jTextField1.setPreferredSize(new Dimension(240, 21));
        jTextField1.setBounds(new Rectangle(121, 9, 352, 21));
        // Save Password starts selected. Clearing it, here or from set_data, fires
        // jCheckBox2_itemStateChanged, which disables and empties the password field.
        jCheckBox2.setSelected(true);
        jCheckBox2.setText("Save Password");
        jCheckBox2.setBounds(new Rectangle(10, 175, 111, 25));
        jCheckBox2.addItemListener(new java.awt.event.ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                jCheckBox2_itemStateChanged(e);
            }
        });
        jTextField4.setBounds(new Rectangle(121, 110, 119, 21));
        this.getContentPane().add(jPanel1, null);
        jPanel1.add(jButton1, null);
        jPanel1.add(jLabel6, null);
        jPanel1.add(jTextField7, null);
        jPanel1.add(jLabel8, null);
        jPanel1.add(jTextField6, null);
        jPanel1.add(jLabel7, null);
        jPanel1.add(jCheckBox1, null);
        jPanel1.add(jLabel1, null);
        jPanel1.add(jButton3, null);
        jPanel1.add(jButton2, null);
        jPanel1.add(jCheckBox2, null);
        jPanel1.add(jLabel3, null);
        jPanel1.add(jLabel2, null);
        jPanel1.add(jTextField3, null);
        jPanel1.add(jTextField2, null);
        jPanel1.add(jPasswordField1, null);
        jPanel1.add(jLabel5, null);
        jPanel1.add(jLabel4, null);
        jPanel1.add(jTextField1, null);
        jPanel1.add(jTextField4, null);
        // These components stay in the panel but are never shown unless some other code makes them
        // visible.
        jButton1.setVisible(false);
        jCheckBox1.setVisible(false);
        jTextField7.setVisible(false);
        jTextField6.setVisible(false);
        jLabel7.setVisible(false);
        jLabel8.setVisible(false);
        jLabel6.setVisible(false);
    }

    /**
	 * Writes every entry of the site details vector, one per line,
	 * to the settings file.
	 */
	void save_site_details()
	{

		BufferedWriter connFile = null;
	
		// A relative name, so the file is created or overwritten in the current working directory.
		String savefname = "jrboscope.ini";

		String text = "";
	
	
		/*
	     * attempt to open the settings file.
		 */
		try
		{
			// FileOutputStream truncates an existing file, so the file ends up holding exactly the
			// current vector. If opening fails, the method returns and nothing is written.
			connFile = new BufferedWriter(new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(savefname))));
		}
		catch (IOException ioe)
		{
			System.out.println("Exception " + ioe + " opening " + savefname);
			return;
		}

		// Needs site_details to be set, which Save does before calling. A failed write is logged
		// and the loop moves on, so later records are still written.
		for (int x=0; x<site_details.size(); x++)
		{
			text = (site_details.elementAt(x)).toString();
	
			try
			{
				connFile.write(text);
				connFile.newLine();
			}
			catch( IOException ioe )
			{
				System.out.println("could not write to log file " + ioe);
			}
		}
	
		try
		{
			connFile.close();
		}
		catch( IOException ioe )
		{
			System.out.println( "could not close log file" );
		}
	
	}

	/**
	 * Parses a record of the form
	 * <CS>url</CS><DM>module</DM><SN>desc</SN><LN>login</LN><PW>pass</PW>, fills the matching
	 * fields and switches the dialog to edit mode for entry itemno.
	 */
	public void set_data(String inputstr, int itemno)
	{
		String str2 = "";
		String str1 = "";
		int pos1 = 0;
		int pos2 = 0;

		String login = "";
	
		// Set before parsing, so even a string without <CS> makes Save replace the entry at
		// itemno.
		new_connection = false;
	
		global_itemno = itemno;

		if ((pos1 = inputstr.indexOf("<CS>")) > -1)
		{
			str2 = inputstr.substring(pos1+4);
	
			pos2 = str2.indexOf("</CS>");
			jTextField1.setText(str2.substring(0,pos2));

			// Each later tag is searched for in str2, the text after <CS>, so the tags after it
			// may appear in any order.
			pos1 = str2.indexOf("<DM>");
			str1 = str2.substring(pos1+4);
			pos2 = str1.indexOf("</DM>");
			jTextField3.setText(str1.substring(0,pos2));

			pos1 = str2.indexOf("<SN>");
			str1 = str2.substring(pos1+4);
			pos2 = str1.indexOf("</SN>");
			jTextField2.setText(str1.substring(0,pos2));

			pos1 = str2.indexOf("<LN>");
			str1 = str2.substring(pos1+4);
			pos2 = str1.indexOf("</LN>");
			login = str1.substring(0,pos2);
			jTextField4.setText(login);

			pos1 = str2.indexOf("<PW>");
			str1 = str2.substring(pos1+4);
			pos2 = str1.indexOf("</PW>");

			String pass = str1.substring(0,pos2);

			// Save writes this marker when no password is stored. Clearing the checkbox then
			// empties and disables the password field through its item listener.
			if (pass.equals("no password set"))
			{
				jCheckBox2.setSelected(false);
			}

			else
				jPasswordField1.setText(saved_password(pass, login));
		}


	}

	/**
	 * Substitution table for crypt. A character's 1-based position here is its code before
	 * shifting, so characters missing from the table cannot be encrypted.
	 */
	private static final String encrypt1="6The2quick5brown1fox3jumps7over9the3lazy6dog.4!)+@(#*-$&%^}=8~[`]:_;'?/\\|><, \"\tTHEQUICKBROWNFOXJUMPSOVERTHELAZYDOG0{\u00FC\u00FD\u00FE";

	public static final int ENCRYPT=1;
	public static final int DECRYPT=2;

	/*
	 * The saved password in plain text: decrypted with the login as key, or as it stands when it
	 * was saved unencrypted.
	 */
	static String saved_password(String pass, String login)
	{
		// Any StringIndexOutOfBoundsException from decrypting text that was never encrypted is
		// caught, and the stored text is returned as it stands.
		try
		{
			String plain = crypto(DECRYPT, pass, login);

			if (plain != null)
				return plain;
		}
		catch (StringIndexOutOfBoundsException sioobe)
		{
		}

		return pass;
	}

	/*
	 * Encrypts or decrypts item according to mode, keyed by key.
	 * Returns null when the text cannot be processed.
	 */
	public static String crypto(int mode, String item, String key)
	{
		int ecs = 0;
		int attrs = 1;

		long check_sum = 0;
	
		String chks = "";
		String enc_access_code = "";
		String result = "";

		// An empty key leaves the access code empty and ecs at zero.
		if (key.length() > 0)
		{
			// With an empty access code, crypt in ENCRYPT mode returns the key's checksum digits
			// rather than cipher text. It returns null if the key holds a character outside the
			// table.
			if ((chks = crypt(ENCRYPT,key,"",attrs++,0,check_sum)) == null)
			return null;
	
			check_sum = Long.parseLong(chks);
			// The access code is the decimal text of checksum times key length, for example
			// checksum 100 with a 5-character login gives "500". It is prefixed to the plain text
			// and checked on decryption.
			enc_access_code = String.valueOf(check_sum * key.length());

			// Keeps ecs in the range 3 to 13. For example, a checksum of 100 gives 100 % 11 + 3 =
			// 4.
			ecs = (int)(check_sum % 11) + 3;
		}
	
		// attrs is now 2 because of the post-increment above, so encryption and decryption both
		// use the same attrs, ecs and access code for a given login.
		result = crypt(mode,item,enc_access_code,attrs,ecs,check_sum);
	
		return result;
	
	}
	
	/**
	 * Shifts each character by fudge minus (i*3)%elen, where i is the 1-based position, so the
	 * same character encrypts differently at different positions. DECRYPT subtracts the same
	 * amounts and maps the result back through encrypt1.
	 */
	private static String crypt(int mode, String sval, String enc_access_code, int attrs, int ecs, long check_sum)
	{
		StringBuffer estring = new StringBuffer();

		String result = "";
		char ch = ' ';
	
		int slen = 0;
		int elen = 0;
		int fudge = 0;
		int nch = 0;
		int eac_len = 0;
	
		// The prefix is added before the length is taken, so the cipher text has the same length
		// and gives the same elen and fudge when it is decrypted.
		if (mode == ENCRYPT)
			sval = enc_access_code + sval;
	
		eac_len = enc_access_code.length();
	
		// With an empty string the loop does nothing, and only this fixed 91 reaches the checksum.
		if ((slen = sval.length()) == 0)
			check_sum += 91;
	
		elen = ((slen%41) + 7);
		// Example: an access code "500" plus password "abc" gives slen 6, elen 6%41+7 = 13, and
		// with attrs 2 and ecs 4, fudge = 30+14+13+4 = 61. The first character is then shifted by
		// 61-3 = 58.
		fudge = (30 + (((attrs*7) % 17) + elen + ecs));
	
		for (int i=1; i<=slen; i++)
		{
			ch = sval.charAt(i-1);
	
			if (mode == DECRYPT)
			{
				// A result below 1 has no table position, so decryption fails with null. A result
				// past the table's end makes charAt throw, which saved_password catches.
				if ((nch = ch - fudge+((i*3)%elen)) < 1)
					return null;
					ch = encrypt1.charAt(nch-1);
					estring.append(ch);
				}
	
			else
				if ((nch = encrypt1.indexOf(ch)) < 0)
				return null;
				else nch++;
	
			// Sums the 1-based table positions of the plain characters. Only ENCRYPT with no
			// access code returns this sum.
			check_sum += nch;
	
			if (mode == ENCRYPT)
			{
				nch += fudge-((i*3)%elen);
				estring.append((char)nch);
			}
	
		}
	
		// Keeps only the last 8 digits of a large checksum, for example 1234567890 becomes
		// 34567890.
		if (check_sum > 999999999)
		{
			String chks = String.valueOf(check_sum);
			chks = chks.substring(chks.length()-8);
			check_sum = Long.parseLong(chks);
		}
	
		result = estring.toString();
	
		if (mode == DECRYPT)
		{
			// The decrypted text must start with the expected access code, so a different login
			// gives null instead of wrong text.
			if (!result.substring(0,eac_len).equals(enc_access_code))
				return null;
			else
				result = result.substring(eac_len,slen);
		}
	
		else
		{
			if (eac_len == 0)
				return String.valueOf(check_sum);
		}
	
		return result;
	
	}
	

    /**
     * Tests the entered details with a new RbClient and shows Failed! or Successful! in jLabel6.
     * The button is hidden by jbInit.
     */
    void jButton1_actionPerformed(ActionEvent e)
    {
        RbClient curr_rbc = new RbClient();

        String url = jTextField1.getText();

        String module = jTextField3.getText();

        String login = jTextField4.getText();

        String passwd = jPasswordField1.getText();

        // These proxy settings go into the JVM-wide system properties and are not removed
        // afterwards, so they remain set for the rest of the process.
        if (jCheckBox1.isSelected())
        {
            System.getProperties().put("proxySet", "true");

            String px_mach = jTextField6.getText();

            System.getProperties().put("proxyHost", px_mach);

            Object px_port = jTextField7.getText();

            System.getProperties().put("proxyPort", px_port);
        }

        curr_rbc.setConnectionDetails(url, module, login, passwd);

        boolean connected = curr_rbc.connect();

        if (connected == false)
            jLabel6.setText("Failed!");

        else
            jLabel6.setText("Successful!");

    }

    /**
     * Saves the record and closes the dialog. ConnectDialog.site_details must be non-null before
     * this runs, because save_site_details walks the vector.
     */
    void jButton3_actionPerformed(ActionEvent e)
    {

		String pass_encrypt = "";
		String pass = "";
		String save_str = "";

		site_details = ConnectDialog.site_details;

		String url = jTextField1.getText();

		String desc = jTextField2.getText();

		String module = jTextField3.getText();

		String login = jTextField4.getText();

		// The password is encrypted only when Save Password is selected, using the login as key,
		// so changing the login later stops saved_password from recovering it.
		if (jCheckBox2.isSelected())
		{
			pass = jPasswordField1.getText();
			pass_encrypt = crypto(ENCRYPT, pass, login);
		}

		// A password that holds a character the scramble table lacks is not saved.
		if (!jCheckBox2.isSelected() || pass_encrypt == null)
			pass_encrypt = "no password set";

		// Tag order must match what set_data searches for: <CS> first, then the other tags after
		// it.
		save_str = "<CS>" + url +
			"</CS><DM>" + module +
			"</DM><SN>" + desc +
			"</SN><LN>" + login +
			"</LN><PW>" + pass_encrypt +
			"</PW>";


		// Edit mode replaces the entry at global_itemno, so that index must still be in range for
		// the vector.
		if (new_connection)
			site_details.addElement(save_str);

		else
			site_details.setElementAt(save_str,global_itemno);

		// Rewrites the whole file after every save, not only the changed record.
		save_site_details();

		setVisible(false);

		dispose();
	}

    void jButton2_actionPerformed(ActionEvent e)
    {
		// Cancel clears the status bar hint and closes the dialog without touching site_details or
		// the file.
		Frame1.set_statusbar(" ");
		this.hide();
		dispose();
    }

    /**
     * Enables or disables the proxy address and port controls to match the checkbox. The proxy
     * settings are only read by the Connect handler.
     */
    void jCheckBox1_stateChanged(ChangeEvent e)
    {
        if (jCheckBox1.isSelected())
        {
            jLabel7.setEnabled(true);
            jLabel8.setEnabled(true);
            jTextField6.setEnabled(true);
            jTextField7.setEnabled(true);
        }

        else
        {
            jLabel7.setEnabled(false);
            jLabel8.setEnabled(false);
            jTextField6.setEnabled(false);
            jTextField7.setEnabled(false);
        }

    }

    /**
     * Each control's hover handlers show a hint in Frame1's status bar, and leaving the control
     * resets it to a single space.
     */
    void jButton1_mouseEntered(MouseEvent e)
    {
		Frame1.set_statusbar("Test current connection");
    }

    void jButton1_mouseExited(MouseEvent e)
    {
		Frame1.set_statusbar(" ");
    }

    void jButton3_mouseEntered(MouseEvent e)
    {
		Frame1.set_statusbar("Save site details");
    }

    void jButton3_mouseExited(MouseEvent e)
    {
		Frame1.set_statusbar(" ");
    }

    void jButton2_mouseEntered(MouseEvent e)
    {
		Frame1.set_statusbar("Cancel Connection");
    }

    void jButton2_mouseExited(MouseEvent e)
    {
		Frame1.set_statusbar(" ");
    }

    void jCheckBox1_mouseEntered(MouseEvent e)
    {
		Frame1.set_statusbar("Use Proxy Server");
    }

    void jCheckBox1_mouseExited(MouseEvent e)
    {
		Frame1.set_statusbar(" ");
    }

    void jTextField6_mouseEntered(MouseEvent e)
    {
		Frame1.set_statusbar("Enter IP address of proxy server");
    }

    void jTextField6_mouseExited(MouseEvent e)
    {
		Frame1.set_statusbar(" ");
    }

    void jTextField7_mouseExited(MouseEvent e)
    {
		Frame1.set_statusbar(" ");
    }

    void jTextField7_mouseEntered(MouseEvent e)
    {
		Frame1.set_statusbar("Enter port number for proxy server");
    }

    TextField jPasswordField1 = new TextField();
    JCheckBox jCheckBox2 = new JCheckBox();

    /**
     * Clearing the text when the box is unchecked means the password field is empty again if the
     * box is later rechecked.
     */
    void jCheckBox2_itemStateChanged(ItemEvent e)
    {
        if (jCheckBox2.isSelected())
        {
          jLabel5.setEnabled(true);
          jPasswordField1.setEnabled(true);
        }
        else
        {
          jLabel5.setEnabled(false);
          jPasswordField1.setEnabled(false);
          jPasswordField1.setText("");
        }
    }
}
