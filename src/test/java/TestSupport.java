import com.sun.net.httpserver.HttpServer;

import java.awt.Window;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

/**
 * What the tests share: the stand-in server on a free loopback port, one main window, the site
 * file and running handlers on the event thread.
 */
class TestSupport {

	static HttpServer server;
	static Frame1 frame;

	// host:port of the stand-in server, started once for all tests
	static String server_address() throws IOException {
		if (server == null) {
			server = RboServer.start(0, System.getProperty("basedir") + "/stubs/rbodemo.txt");
		}
		return server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
	}

	static String site_line(String url, String module, String desc, String login, String password) {
		return "<CS>" + url + "</CS><DM>" + module + "</DM><SN>" + desc + "</SN><LN>" + login + "</LN><PW>" + password + "</PW>";
	}

	// Writes jrboscope.ini in the working directory, one site a line.
	static void write_sites(String... lines) throws IOException {
		FileWriter ini = new FileWriter("jrboscope.ini");
		for (String line : lines) {
			ini.write(line + System.lineSeparator());
		}
		ini.close();
	}

	static Frame1 frame() throws Exception {
		if (frame == null) {
			edt(() -> frame = new Frame1());
		}
		return frame;
	}

	// A ConnectDialog on the one site given, after Connect.
	static ConnectDialog connect(String site) throws Exception {
		write_sites(site);
		ConnectDialog[] dialog = new ConnectDialog[1];
		edt(() -> dialog[0] = new ConnectDialog());
		edt(() -> dialog[0].jButton4_actionPerformed(null));
		return dialog[0];
	}

	static void edt(Runnable handler) throws Exception {
		SwingUtilities.invokeAndWait(handler);
	}

	// For handlers that open a modal dialog and wait for it; done() waits for the handler's end.
	static CountDownLatch later(Runnable handler) {
		CountDownLatch end = new CountDownLatch(1);
		SwingUtilities.invokeLater(() -> {
			handler.run();
			end.countDown();
		});
		return end;
	}

	static void done(CountDownLatch handler) throws InterruptedException {
		if (!handler.await(10, TimeUnit.SECONDS)) {
			throw new AssertionError("the handler did not return");
		}
	}

	static <T extends Window> T showing(Class<T> kind) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows()) {
				if (kind.isInstance(window) && window.isShowing()) {
					return kind.cast(window);
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no " + kind.getName() + " shown");
	}
}
