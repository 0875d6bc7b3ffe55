/*
 * Stand-in for Connection of the redbeans client library, which cannot be had: written for
 * this program from its callers, it is not the original. It holds the object server's address and
 * the login that every request of RedObject and RecordSet carries, and sends those requests to
 * the stand-in server RboServer (stubs/RboServer.java): over HTTP for an http:// address,
 * through the gateway stand-in RgwJni for any other.
 */
package com.ibm.redback.redbeans;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Connection {

	static final char AM = 0xfe;
	static final char VM = 0xfd;
	static final String ISO = "ISO-8859-1";

	String url;
	String user;
	String password;

	public Connection(String url, String user, String password) {
		this.url = url;
		this.user = user;
		this.password = password;
	}

	/**
	 * Sends one request about an object of rbo_class and returns the reply's fields: verb, status,
	 * message, monitor data, record set, then the records. Throws with the server's message when
	 * the status is not 1. monitor_data gets the server's times (none with monitoring off).
	 */
	String[] request(String rbo_class, String verb, String arg, boolean monitor, Hashtable props, Hashtable monitor_data) throws Exception {
		StringBuffer post = new StringBuffer(user + AM + password + AM + arg + AM + (monitor ? "1" : "0"));
		for (Enumeration names = props.keys(); names.hasMoreElements();) {
			Object name = names.nextElement();
			post.append(AM + name.toString() + "=" + props.get(name));
		}
		String request = rbo_class + "," + verb;
		String reply = url.startsWith("http://") ? send(url + "/" + request, post.toString())
				: new RgwJni(url).rgwRequest(request, post.toString());
		if (reply == null) {
			throw new Exception("No reply from " + url);
		}
		String[] fields = reply.split(String.valueOf(AM), -1);
		if (fields.length < 5 || !fields[1].equals("1")) {
			throw new Exception(fields.length > 2 ? fields[2] : reply);
		}
		monitor_data.clear();
		if (fields[3].length() > 0) {
			String[] times = fields[3].split(String.valueOf(VM));
			for (int i = 0; i < times.length; i++) {
				int eq = times[i].indexOf('=');
				monitor_data.put(times[i].substring(0, eq), times[i].substring(eq + 1));
			}
		}
		return fields;
	}

	/**
	 * The records of a reply: from field 6 on, each record is an empty field followed by one
	 * name=value field a property.
	 */
	static Vector records(String[] fields) {
		Vector records = new Vector();
		Hashtable record = null;
		for (int i = 5; i < fields.length; i++) {
			int eq = fields[i].indexOf('=');
			if (fields[i].length() == 0) {
				record = new Hashtable();
				records.addElement(record);
			}
			else if (eq > 0) {
				record.put(fields[i].substring(0, eq), fields[i].substring(eq + 1));
			}
		}
		return records;
	}

	/**
	 * GET the address, or POST post to it when post is not null. Returns the reply's text, or
	 * null when the server refuses or can't be reached.
	 */
	static String send(String address, String post) {
		try {
			HttpURLConnection http = (HttpURLConnection) new URL(address).openConnection();
			if (post != null) {
				http.setDoOutput(true);
				OutputStream out = http.getOutputStream();
				out.write(post.getBytes(ISO));
				out.close();
			}
			InputStream in = http.getInputStream();
			String reply = new String(in.readAllBytes(), ISO);
			in.close();
			return reply;
		}
		catch (IOException e) {
			return null;
		}
	}
}
