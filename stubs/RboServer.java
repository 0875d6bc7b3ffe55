/*
 * RboServer: a stand-in for the RBO object server and its web gateway, which cannot be had;
 * written for this program from the requests of its client code, it is not the original. It holds
 * in memory what a data file defines (stubs/rbodemo.txt: users, the module, its RBO classes,
 * their records and raw files), answers RbClient's requests in the http and in the gateway form
 * and the requests of the redbeans stand-in in stubs/, and runs the built-in programs read,
 * write and select. Nothing is written back to the data file.
 *
 * Start: java -cp target/scope.jar RboServer <port> <data file>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RboServer {

	static final char AM = 0xfe;
	static final char VM = 0xfd;
	static final char SVM = 0xfc;
	static final String AMS = String.valueOf(AM);
	static final String VMS = String.valueOf(VM);

	Map<String, String> users = new HashMap<>();
	String module = "";
	String module_desc = "";
	Map<String, RboClass> classes = new LinkedHashMap<>();
	// file name -> its records, each a map of field name -> value
	Map<String, List<Map<String, String>>> files = new HashMap<>();
	// file name -> key -> raw record
	Map<String, Map<String, String>> raw_files = new HashMap<>();
	// session id -> user
	Map<String, String> sessions = new HashMap<>();
	// gateway login form -> its user once ADOLogin has passed, "" before
	Map<String, String> forms = new HashMap<>();
	// record set id -> the records selected; page sizes beside them
	Map<String, List<Map<String, String>>> record_sets = new HashMap<>();
	Map<String, Integer> page_sizes = new HashMap<>();
	int last_id = 0;

	static class RboClass {
		String name, file, key, desc;
		// "property", name, access, description, value
		List<String[]> props = new ArrayList<>();
		// "method", name, program, description
		List<String[]> methods = new ArrayList<>();
	}

	/**
	 * Reads the data file: tab-separated lines, # starts a comment; in values ^ ] \ stand for the
	 * marks AM, VM and SVM. property and method lines belong to the class line above them.
	 */
	RboServer(String data_file) throws IOException {
		RboClass cls = null;
		for (String line : Files.readAllLines(Paths.get(data_file), StandardCharsets.ISO_8859_1)) {
			if (line.trim().length() == 0 || line.startsWith("#")) {
				continue;
			}
			String[] f = line.replace('^', AM).replace(']', VM).replace('\\', SVM).split("\t", -1);
			switch (f[0]) {
			case "user":
				users.put(f[1], f[2]);
				break;
			case "module":
				module = f[1];
				module_desc = f[2];
				break;
			case "class":
				cls = new RboClass();
				cls.name = f[1];
				cls.file = f[2];
				cls.key = f[3];
				cls.desc = f[4];
				classes.put(cls.name, cls);
				break;
			case "property":
				cls.props.add(f);
				break;
			case "method":
				cls.methods.add(f);
				break;
			case "record":
				Map<String, String> record = new LinkedHashMap<>();
				for (int i = 2; i < f.length; i++) {
					int eq = f[i].indexOf('=');
					record.put(f[i].substring(0, eq), f[i].substring(eq + 1));
				}
				files.computeIfAbsent(f[1], name -> new ArrayList<>()).add(record);
				break;
			case "raw":
				raw_files.computeIfAbsent(f[1], name -> new HashMap<>()).put(f[2], f[3]);
				break;
			default:
				throw new IOException("Unknown line in " + data_file + ": " + line);
			}
		}
	}

	public static HttpServer start(int port, String data_file) throws IOException {
		RboServer rbo_server = new RboServer(data_file);
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", rbo_server::handle);
		http.start();
		return http;
	}

	public static void main(String[] args) throws IOException {
		HttpServer http = start(Integer.parseInt(args[0]), args[1]);
		System.out.println("RboServer listening on " + http.getAddress());
	}

	// The request is the last part of the path, after the site's address.
	void handle(HttpExchange exchange) throws IOException {
		long arrival = System.currentTimeMillis();
		String path = exchange.getRequestURI().getRawPath();
		String post = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		String reply = answer(path.substring(path.lastIndexOf('/') + 1), post, arrival, System.currentTimeMillis());
		byte[] body = (reply == null) ? new byte[0] : reply.getBytes(StandardCharsets.ISO_8859_1);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=ISO-8859-1");
		exchange.sendResponseHeaders((reply == null) ? 401 : 200, (body.length == 0) ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	/**
	 * Answers one request, [prefix:]object[,[this.]call[(args)]]. In the http form the session
	 * follows a VM in the args and replies are AM-delimited: call, status, message, data. In the
	 * gateway form the session and user come in the post as HID_FORM_INST and HID_USER and replies
	 * are key=value lines. Returns null where the server refuses.
	 */
	String answer(String request, String post, long arrival, long read) {
		String object = request;
		String call = "";
		String args = "";
		String prefix = "";
		String session = null;
		int i = request.indexOf(',');
		if (i >= 0) {
			object = request.substring(0, i);
			call = request.substring(i + 1);
		}
		if ((i = object.indexOf(':')) >= 0) {
			prefix = object.substring(0, i);
			object = object.substring(i + 1);
		}
		if (call.startsWith("this.")) {
			call = call.substring(5);
		}
		if ((i = call.indexOf('(')) >= 0) {
			args = call.substring(i + 1, call.lastIndexOf(')'));
			call = call.substring(0, i);
		}
		if ((i = args.indexOf(VM)) >= 0) {
			session = args.substring(i + 1);
			args = args.substring(0, i);
		}
		String[] arg = args.split(",", -1);
		if (call.length() == 0) {
			call = object;
		}
		Map<String, String> form = new HashMap<>();
		for (String pair : post.split("&")) {
			if ((i = pair.indexOf('=')) > 0) {
				form.put(pair.substring(0, i), pair.substring(i + 1));
			}
		}

		switch (call) {
		case "connect":
			if (!post.equals(users.get(arg[0])) || !arg[1].equals(module)) {
				return status(call, "0", "Invalid user, password or module");
			}
			session = new_id("S");
			sessions.put(session, arg[0]);
			return status(call, "1", "Connected", session);
		case "RPLOGIN":
			String login_form = new_id("F");
			forms.put(login_form, "");
			return "HID_FORM_INST=" + login_form + "\n";
		case "ADOLogin":
			String user = form.get("USERID");
			if (!forms.containsKey(form.get("HID_FORM_INST")) || users.get(user) == null || !users.get(user).equals(form.get("PASSWORD"))) {
				return null;
			}
			forms.put(form.get("HID_FORM_INST"), user);
			return "HID_USER=" + user + "\n";
		case "rboexplorer":
			String logged_in = forms.get(form.get("HID_FORM_INST"));
			if (logged_in == null || logged_in.length() == 0 || !logged_in.equals(form.get("HID_USER"))) {
				return "ERROR=Not logged in\n";
			}
			forms.remove(form.get("HID_FORM_INST"));
			session = new_id("S");
			sessions.put(session, logged_in);
			return "HID_FORM_INST=" + session + "\nMODULES=" + module + "\nMODULE_DESC=" + module_desc + "\n";
		case "open":
		case "call":
		case "page":
			return object_request(call, prefix + ":" + object, post.split(AMS, -1), arrival, read);
		}

		boolean gateway = (session == null);
		if (gateway) {
			session = form.get("HID_FORM_INST");
		}
		if (!sessions.containsKey(session) || !(prefix.equals("WW") || prefix.equals(module))) {
			return error(gateway, call, "Unknown session or module");
		}
		String data;
		switch (call) {
		case "module_classes":
		case "module_all_classes":
			if (gateway && call.equals("module_classes")) {
				return "RESPONSE=" + class_rows() + "\n";
			}
			List<String> names = new ArrayList<>();
			for (RboClass c : classes.values()) {
				names.add(gateway ? c.name : c.name + VM + c.desc);
			}
			if (!gateway) {
				return status(call, "1", "", names.toArray(new String[0]));
			}
			data = String.join(VMS, names);
			break;
		case "read_superclass":
			if (!classes.containsKey(arg[0])) {
				return error(gateway, call, "Unknown class " + arg[0]);
			}
			data = definition(classes.get(arg[0]));
			break;
		case "read_raw":
			data = raw_files.getOrDefault(arg[0], new HashMap<>()).get(arg[1]);
			if (data == null) {
				return error(gateway, call, "No record " + arg[1] + " in " + arg[0]);
			}
			break;
		case "write_raw":
			raw_files.computeIfAbsent(arg[0], name -> new HashMap<>()).put(arg[1], post);
			return status(call, "2", "Written");
		default:
			return error(gateway, call, "Unknown request " + request);
		}
		return gateway ? "RESPONSE=" + data + "\n" : data;
	}

	/**
	 * The redbeans stand-in's requests about an object of rbo_class (module:class). The post's
	 * fields: user, password, argument (method, or record set VM page), monitoring 1 or 0, then
	 * name=value a property. The reply's: verb, status, message, monitor times, record set (id VM
	 * count VM page size), then each record as an empty field and its name=value fields.
	 */
	String object_request(String verb, String rbo_class, String[] f, long arrival, long read) {
		if (f.length < 4 || !f[1].equals(users.get(f[0]))) {
			return status(verb, "0", "Invalid user or password");
		}
		RboClass cls = classes.get(rbo_class.substring(rbo_class.indexOf(':') + 1));
		if (cls == null || !rbo_class.startsWith(module + ":")) {
			return status(verb, "0", "Unknown class " + rbo_class);
		}
		Map<String, String> object = new LinkedHashMap<>();
		for (String[] p : cls.props) {
			object.put(p[1], p[4]);
		}
		for (int i = 4; i < f.length && verb.equals("call"); i++) {
			int eq = f[i].indexOf('=');
			object.put(f[i].substring(0, eq), f[i].substring(eq + 1));
		}
		List<Map<String, String>> records = new ArrayList<>();
		records.add(object);
		String record_set = "";
		long start = System.currentTimeMillis();
		if (verb.equals("call")) {
			String[] method = null;
			for (String[] m : cls.methods) {
				if (m[1].equals(f[2])) {
					method = m;
				}
			}
			if (method == null) {
				return status(verb, "0", "Unknown method " + f[2] + " of " + rbo_class);
			}
			List<Map<String, String>> file = files.computeIfAbsent(cls.file, name -> new ArrayList<>());
			Map<String, String> record = null;
			for (Map<String, String> r : file) {
				if (r.get(cls.key) != null && r.get(cls.key).equals(object.get(cls.key))) {
					record = r;
				}
			}
			switch (method[2]) {
			case "read":
				if (record == null) {
					return status(verb, "0", "No record " + object.get(cls.key) + " in " + cls.file);
				}
				for (String[] p : cls.props) {
					if (record.containsKey(p[1])) {
						object.put(p[1], record.get(p[1]));
					}
				}
				break;
			case "write":
				if (record == null) {
					record = new LinkedHashMap<>();
					file.add(record);
				}
				for (String[] p : cls.props) {
					record.put(p[1], object.get(p[1]));
				}
				break;
			case "select":
				int page_size;
				try {
					page_size = Integer.parseInt(object.get("items_per_page"));
				}
				catch (NumberFormatException e) {
					page_size = 0;
				}
				if (page_size < 1) {
					return status(verb, "0", "items_per_page must be a number above 0");
				}
				String id = new_id("R");
				record_sets.put(id, new ArrayList<>(file));
				page_sizes.put(id, page_size);
				record_set = id + VM + file.size() + VM + page_size;
				break;
			default:
				return status(verb, "0", "Unknown program " + method[2]);
			}
		}
		else if (verb.equals("page")) {
			String[] page = f[2].split(VMS);
			List<Map<String, String>> selected = record_sets.get(page[0]);
			if (selected == null) {
				return status(verb, "0", "Unknown record set " + page[0]);
			}
			int size = page_sizes.get(page[0]);
			int from = Math.max(0, (Integer.parseInt(page[1]) - 1) * size);
			records = selected.subList(Math.min(from, selected.size()), Math.min(from + size, selected.size()));
		}
		long done = System.currentTimeMillis();
		StringBuilder reply = new StringBuilder(status(verb, "1", "") + AM);
		if (f[3].equals("1")) {
			reply.append("BackEnd.time=" + (done - start) + VM + "responder.resp delay to read=" + (read - arrival) + VM
					+ "responder.time=" + (done - arrival) + VM + "gateway.spidertime=" + (System.currentTimeMillis() - arrival));
		}
		reply.append(AM + record_set);
		for (Map<String, String> r : records) {
			reply.append(AM);
			for (Map.Entry<String, String> e : r.entrySet()) {
				reply.append(AM + e.getKey() + "=" + e.getValue());
			}
		}
		return reply.toString();
	}

	// The definition in the layout RbRBOClass reads: three heading lines, then four lines a
	// property or method.
	String definition(RboClass cls) {
		StringBuilder defn = new StringBuilder(module + ":" + cls.name + AM + cls.desc + AM + cls.key);
		for (String[] p : cls.props) {
			defn.append(AM + "RBOProperty" + AM + cls.name + VM + "property" + VM + p[1]
					+ AM + "property_access" + VM + "description" + VM + "value" + AM + p[2] + VM + p[3] + VM + p[4]);
		}
		for (String[] m : cls.methods) {
			defn.append(AM + "RBOMethod" + AM + cls.name + VM + "method" + VM + m[1]
					+ AM + "program" + VM + "description" + AM + m[2] + VM + m[3]);
		}
		return defn.toString();
	}

	// The gateway's class list: ten values a class, its name first; from the second class on the
	// name follows its row number in three digits.
	String class_rows() {
		List<String> values = new ArrayList<>();
		for (RboClass c : classes.values()) {
			values.add((values.isEmpty() ? "" : String.format("%03d", values.size() / 10 + 1)) + c.name);
			values.add(c.desc);
			values.add(c.file);
			values.add(c.key);
			for (int i = 0; i < 6; i++) {
				values.add("");
			}
		}
		return String.join(VMS, values);
	}

	static String status(String call, String status, String message, String... data) {
		StringBuilder reply = new StringBuilder(call + AM + status + AM + message);
		for (String d : data) {
			reply.append(AM + d);
		}
		return reply.toString();
	}

	static String error(boolean gateway, String call, String message) {
		return gateway ? "ERROR=" + message + "\n" : status(call, "0", message);
	}

	String new_id(String kind) {
		return kind + (++last_id) + Long.toHexString(System.nanoTime() & 0xffffff);
	}
}
