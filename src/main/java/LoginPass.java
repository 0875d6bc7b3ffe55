/*
 * Builds a login dialog with a user ID field filled from the constructor and a masked password
 * field. OK stays disabled until a key is typed in the password field. OK records the password and
 * sets try_connect to true, Cancel sets it to false, and both hide the dialog. Both results are
 * static fields, so they are shared by every instance of the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class LoginPass extends JDialog {

	JPanel jPanel1 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JTextField jTextField1 = new JTextField();
	JPasswordField jPasswordField1 = new JPasswordField();
	JButton jButton1 = new JButton();
	JButton jButton2 = new JButton();
	
	/**
	 * Starts false; the last OK or Cancel pressed in any instance decides its value.
	 */
	public static boolean  try_connect = false;
	/**
	 * Cancel leaves this unchanged, so it can still hold a password from an earlier OK.
	 */
	public static String   password = "";
	
	public LoginPass(String login) {
		// A failure while building the layout is printed and swallowed, so the dialog can still
		// appear partly built.
		try
		 {
		  jbInit();
		  jTextField1.setText(login);
		 }
		catch(Exception e)
		 {
		  e.printStackTrace();
		 }
	}

	private void jbInit() throws Exception
	{
		// With a null layout each component is placed only by the bounds set below; the size
		// setters do not move anything.
		jPanel1.setLayout(null);
		
		jLabel1.setText("User ID");
		jLabel1.setBounds(new Rectangle(29, 14, 42, 17));
		
		jLabel2.setText("Password");
		jLabel2.setBounds(new Rectangle(29, 48, 96, 17));
		
		jTextField1.setMaximumSize(new Dimension(109, 21));
		jTextField1.setMinimumSize(new Dimension(109, 21));
		jTextField1.setPreferredSize(new Dimension(109, 21));
		jTextField1.setToolTipText("");
		jTextField1.setBounds(new Rectangle(125, 12, 106, 21));
		
		jPasswordField1.setMinimumSize(new Dimension(109, 21));
		jPasswordField1.setMaximumSize(new Dimension(109, 21));
		jPasswordField1.setBounds(new Rectangle(125, 46, 106, 21));
		jPasswordField1.setEchoChar('+');
		jPasswordField1.addKeyListener( new KeyAdapter()
	       	{
	       	 public void keyTyped(KeyEvent e)
	       	  {
	       	   jPasswordField1_keyTyped(e);
	       	  }
	       	}
		   );
	
		jButton1.setEnabled(false);
		jButton1.setMaximumSize(new Dimension(73, 21));
		jButton1.setMinimumSize(new Dimension(73, 21));
		jButton1.setPreferredSize(new Dimension(73, 21));
		jButton1.setText("OK");
		jButton1.setBounds(new Rectangle(58, 92, 73, 21));
		jButton1.addActionListener(new java.awt.event.ActionListener()
		   {
		     public void actionPerformed(ActionEvent e)
		     {
		      jButton1_actionPerformed(e);
		     }
		   });
	
		jButton2.setMaximumSize(new Dimension(90, 21));
		jButton2.setMinimumSize(new Dimension(90, 21));
		jButton2.setPreferredSize(new Dimension(90, 21));
		jButton2.setText("Cancel");
		jButton2.setBounds(new Rectangle(141, 92, 73, 21));
		jButton2.addActionListener(new java.awt.event.ActionListener()
		   {
		     public void actionPerformed(ActionEvent e)
		      {
		       jButton2_actionPerformed(e);
		      }
		   });
	
		this.setTitle("Login Details");
		this.getContentPane().add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jLabel1, null);
		jPanel1.add(jLabel2, null);
		jPanel1.add(jButton1, null);
		jPanel1.add(jButton2, null);
		jPanel1.add(jPasswordField1, null);
		jPanel1.add(jTextField1, null);
	}

	void jButton2_actionPerformed(ActionEvent e) {
		// Hiding rather than disposing keeps the fields' contents, so the dialog can be shown
		// again.
		this.hide();
		try_connect = false;
	}

	void jPasswordField1_keyTyped(KeyEvent e)
   	{
   	 // Any typed key, including a deleting one, enables OK, and nothing disables it again
   	 // afterwards.
   	 jButton1.setEnabled(true);
   	}

	void jButton1_actionPerformed(ActionEvent e) {
		try_connect = true;
		password = jPasswordField1.getText();
		this.hide();
	}
	
}
