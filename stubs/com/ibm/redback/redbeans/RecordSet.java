/*
 * Stand-in for RecordSet of the redbeans client library, which cannot be had: written for
 * this program from its callers, it is not the original. The records that a method selected on the
 * stand-in server RboServer, held there and fetched a page at a time.
 */
package com.ibm.redback.redbeans;

import java.util.Hashtable;
import java.util.Vector;

public class RecordSet {

	Connection connection;
	String rbo_class;
	String id;
	int record_count;
	int page_size;
	int page = 0;
	int position = 0;
	Vector records = new Vector();
	boolean monitor_on = false;
	Hashtable monitor_data = new Hashtable();

	RecordSet(Connection connection, String rbo_class, String id, int record_count, int page_size) {
		this.connection = connection;
		this.rbo_class = rbo_class;
		this.id = id;
		this.record_count = record_count;
		this.page_size = page_size;
		setAbsolutePage(1);
	}

	public int getPageSize() {
		return page_size;
	}

	public int getMaxPages() {
		return (record_count + page_size - 1) / page_size;
	}

	// 1 for the first page
	public int getAbsolutePage() {
		return page;
	}

	// Fetches page p from the server and stands on its first record.
	public void setAbsolutePage(int p) {
		page = p;
		position = 0;
		try {
			records = Connection.records(connection.request(rbo_class, "page", id + Connection.VM + p, monitor_on, new Hashtable(), monitor_data));
		}
		catch (Exception e) {
			records = new Vector();
			System.err.println("Couldn't read page " + p + ": " + e.getMessage());
		}
	}

	public void moveFirst() {
		if (page != 1) {
			setAbsolutePage(1);
		}
		position = 0;
	}

	// Steps to the next record of the page.
	public void moveNext() {
		position++;
	}

	// The field of the current record; "" past the last record of the page.
	public String getProperty(String name) {
		if (position >= records.size()) {
			return "";
		}
		Object value = ((Hashtable) records.elementAt(position)).get(name);
		return (value == null) ? "" : value.toString();
	}

	public void setMonitorOn(boolean monitor_on) {
		this.monitor_on = monitor_on;
	}

	// The server's times for the last page read; empty with monitoring off.
	public Hashtable getMonitorData() {
		return monitor_data;
	}
}
