import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.redback.rbtools.RbClient;

import org.junit.Test;

/**
 * Job 4: a site whose URL is not http:// goes through the gateway for the login, the RBO list,
 * the class definitions and the objects.
 */
public class GatewayTest {

	@Test
	public void a_gateway_site_connects_lists_and_loads() throws Exception {
		String url = TestSupport.server_address() + "/app";
		Frame1 frame = TestSupport.frame();
		ConnectDialog wrong = TestSupport.connect(TestSupport.site_line(url, "DEMO", "Gateway", "demo", "nope"));
		assertEquals("Failed!", wrong.jLabel7.getText());
		ConnectDialog dialog = TestSupport.connect(TestSupport.site_line(url, "DEMO", "Gateway", "demo", "demo"));
		assertEquals("Successful!", dialog.jLabel7.getText());
		TestSupport.edt(() -> dialog.jButton1_actionPerformed(null));
		assertEquals(2, Frame1.jComboBox1.getItemCount());
		assertEquals("Customer", Frame1.jComboBox1.getItemAt(0));
		assertEquals("CustomerList", Frame1.jComboBox1.getItemAt(1));

		TestSupport.edt(() -> {
			Frame1.jComboBox1.setSelectedItem("CustomerList");
			Frame1.jComboBox1.setSelectedItem("Customer");
			frame.jButton2_actionPerformed(null);
			frame.jTable1.setValueAt("1003", 0, 2);
			frame.jList1.setSelectedValue("Read", false);
			frame.jList1_mouseClicked(null);
		});
		assertEquals("cust_id", frame.jTable1.getValueAt(0, 0));
		assertEquals("Cora Cole", frame.jTable1.getValueAt(1, 1));
		assertEquals("DEMO", ConnectDialog.curr_rbc.getRBOModules());
	}

	// Through the gateway readBasicProg gives the gateway's reply, which holds the record.
	@Test
	public void a_gateway_client_reads_raw_records_and_all_classes() throws Exception {
		RbClient client = new RbClient();
		assertEquals("Connected", client.doConnection(TestSupport.server_address() + "/app", "DEMO", "demo", "demo"));
		assertEquals("Customer" + RbClient.sVM + "CustomerList", client.getAllRBOItems());
		assertTrue(client.readBasicProg("CUST.TOTAL").contains("SUBROUTINE CUST.TOTAL(TOTAL)" + RbClient.sAM));
	}
}
