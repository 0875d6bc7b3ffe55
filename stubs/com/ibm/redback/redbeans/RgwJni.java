/*
 * Stand-in for RgwJni, the bridge to the native web gateway library (jrgw), which these
 * machines lack; written from RbClient's calls, it is not the original. It hands each request
 * to the stand-in server RboServer (stubs/RboServer.java) at http://<url>/<request>.
 */
package com.ibm.redback.redbeans;

public class RgwJni {

	String url;

	public RgwJni(String url) {
		this.url = url;
	}

	/**
	 * Sends request, as a POST of post when post is not null. Returns the reply's text, or null
	 * when the server refuses or can't be reached.
	 */
	public String rgwRequest(String request, String post) {
		return Connection.send("http://" + url + "/" + request, post);
	}
}
