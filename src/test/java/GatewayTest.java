import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.redback.rbtools.RbClient;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Job 4: a site whose URL is not http:// goes through the gateway for the login, the RBO list,
 * the class definitions and the objects.
 */
public class GatewayTest {

	@Test
	public void a_gateway_site_connects_lists_and_loads() throws Exception {
		// The address has no scheme, which is what sends the client down the gateway path.
		String url = TestSupport.server_address() + "/app";
		Frame1 frame = TestSupport.frame();
		ConnectDialog wrong = TestSupport.connect(TestSupport.site_line(url, "DEMO", "Gateway", "demo", "nope"));
		assertEquals("Failed!", wrong.jLabel7.getText());
		ConnectDialog dialog = TestSupport.connect(TestSupport.site_line(url, "DEMO", "Gateway", "demo", "demo"));
		assertEquals("Successful!", dialog.jLabel7.getText());
		// Pressing OK on the connected dialog is what fills the RBO combo box asserted below.
		TestSupport.edt(() -> dialog.jButton1_actionPerformed(null));
		assertEquals(2, Frame1.jComboBox1.getItemCount());
		assertEquals("Customer", Frame1.jComboBox1.getItemAt(0));
		assertEquals("CustomerList", Frame1.jComboBox1.getItemAt(1));

		TestSupport.edt(() -> {
			// Selecting the other entry first makes the combo box report a change when Customer is
			// chosen.
			Frame1.jComboBox1.setSelectedItem("CustomerList");
			Frame1.jComboBox1.setSelectedItem("Customer");
			frame.jButton2_actionPerformed(null);
			// Column 2 is the Value to Set cell and row 0 holds the key, so Read loads customer
			// 1003 and row 1's server value becomes that customer's name.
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

	// A gateway that refuses the explorer request fails the login; a class list whose last row is
	// cut short still lists every class.
	@Test
	public void short_gateway_replies_fail_the_login_or_list_the_classes() throws Exception {
		// A one-element array lets the handler lambda read a reply that the test changes between
		// the two logins; null means refuse.
		String[] explorer = {null};
		HttpServer gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		gateway.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			// Replies are chosen by path suffix: the two login steps always answer, the explorer
			// step answers from explorer[0], and any other path gets a class list of One, ten
			// value marks and a last row cut short.
			String reply = path.endsWith("RPLOGIN") ? "HID_FORM_INST=F1" : path.endsWith("ADOLogin") ? "HID_USER=demo"
					: path.endsWith("rboexplorer") ? explorer[0] : "RESPONSE=One" + RbClient.sVM.repeat(10) + "002Two";
			byte[] body = (reply == null) ? new byte[0] : reply.getBytes(StandardCharsets.ISO_8859_1);
			// A null reply gives status 401 with no body; a length of -1 tells HttpServer that no
			// body follows, whereas 0 would mean chunked.
			exchange.sendResponseHeaders((reply == null) ? 401 : 200, (body.length == 0) ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		gateway.start();
		try {
			// Port 0 above lets the system pick a free port, which is read back here to build the
			// scheme-less gateway URL.
			String url = gateway.getAddress().getAddress().getHostAddress() + ":" + gateway.getAddress().getPort() + "/gw";
			// With explorer[0] still null, the explorer request gets 401, so this login reports
			// failure.
			assertEquals("Did not connect", new RbClient().doConnection(url, "DEMO", "demo", "demo"));
			explorer[0] = "HID_FORM_INST=S1\nMODULES=DEMO";
			RbClient client = new RbClient();
			assertEquals("Connected", client.doConnection(url, "DEMO", "demo", "demo"));
			// The ten marks and the short last row still reduce to the two class names.
			assertEquals("One" + RbClient.sVM + "Two", client.getRBOItems());
		}
		finally {
			// stop(0) closes the server at once, even after a failed assertion.
			gateway.stop(0);
		}
	}
}
