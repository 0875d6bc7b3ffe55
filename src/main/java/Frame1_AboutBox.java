/*
 * Shows a small About dialog whose label carries the owner frame's title and whose OK button
 * disposes it. The constructor lays out the components through jbInit and prints, rather than
 * rethrows, any failure, so a layout error still leaves a dialog object.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Frame1_AboutBox extends JDialog {

	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JLabel jLabel1 = new JLabel();
	JButton jButton1 = new JButton();
	BorderLayout borderLayout1 = new BorderLayout();
	FlowLayout flowLayout1 = new FlowLayout();

	public Frame1_AboutBox(Frame1 parent) {
		super(parent);
		try {
			// The owner's title is read here, so parent must not be null and its title should
			// already be set when the box is built.
			jbInit(parent.getTitle());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	//Component initialization
	private void jbInit(String product) throws Exception {
		this.setTitle("About");
		setResizable(false);
		jPanel1.setLayout(borderLayout1);
		jPanel1.setBorder(BorderFactory.createEmptyBorder(20, 30, 10, 30));
		jLabel1.setText(product);
		jButton1.setText("OK");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton1_actionPerformed(e);
			}
		});
		jPanel2.setLayout(flowLayout1);
		jPanel2.add(jButton1, null);
		jPanel1.add(jLabel1, BorderLayout.CENTER);
		jPanel1.add(jPanel2, BorderLayout.SOUTH);
		this.getContentPane().add(jPanel1, null);
		// pack sizes the dialog to the label and button plus the empty border set on jPanel1.
		pack();
	}

	//Close the dialog on OK
	void jButton1_actionPerformed(ActionEvent e) {
		dispose();
	}
}
