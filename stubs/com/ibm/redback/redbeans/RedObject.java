/*
 * Stand-in for RedObject of the redbeans client library, which cannot be had: written for
 * this program from its callers, it is not the original. An object of an RBO class on the stand-in
 * server RboServer: open reads its property values, callMethod sends them, runs the method on
 * the server and takes the new values back.
 */
package com.ibm.redback.redbeans;

import java.util.Hashtable;
import java.util.Vector;

public class RedObject {

	Connection connection;
	String rbo_class = "";
	boolean in_applet = false;
	boolean monitor_on = false;
	Hashtable properties = new Hashtable();
	Hashtable monitor_data = new Hashtable();

	public void setActiveConnection(Connection connection) {
		this.connection = connection;
	}

	// module:class, e.g. DEMO:Customer
	public void setRBOClass(String rbo_class) {
		this.rbo_class = rbo_class;
	}

	// Kept for the callers; the stand-in runs the same way in and out of an applet.
	public void setInApplet(boolean in_applet) {
		this.in_applet = in_applet;
	}

	public void setMonitorOn(boolean monitor_on) {
		this.monitor_on = monitor_on;
	}

	// The server's times for the last call; empty with monitoring off.
	public Hashtable getMonitorData() {
		return monitor_data;
	}

	// "" for a property the object does not have.
	public String getProperty(String name) {
		Object value = properties.get(name);
		return (value == null) ? "" : value.toString();
	}

	public void setProperty(String name, String value) {
		properties.put(name, value);
	}

	// Reads the object's property values from the server.
	public void open() throws Exception {
		properties = new Hashtable();
		take(connection.request(rbo_class, "open", "", monitor_on, properties, monitor_data));
	}

	/**
	 * Runs method on the server with the object's property values and takes the new ones.
	 * Returns the record set that the method selected, or null.
	 */
	public RecordSet callMethod(String method) throws Exception {
		String[] fields = connection.request(rbo_class, "call", method, monitor_on, properties, monitor_data);
		take(fields);
		if (fields[4].length() == 0) {
			return null;
		}
		String[] record_set = fields[4].split(String.valueOf(Connection.VM));
		return new RecordSet(connection, rbo_class, record_set[0], Integer.parseInt(record_set[1]), Integer.parseInt(record_set[2]));
	}

	void take(String[] fields) {
		Vector records = Connection.records(fields);
		if (records.size() > 0) {
			properties = (Hashtable) records.elementAt(0);
		}
	}
}
