/*
 * Sends GET and POST requests over HttpURLConnection and returns the whole response body as a
 * UTF-8 String. The public methods build the URL or body, the form ones through compose, and then
 * call request. request sets the timeouts, the method, an optional Cookie header and the body,
 * then reads either the normal stream or the error stream. A null return means the connection
 * offered no stream to read.
 */
package com.cyvolio.iface.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Plain HTTP calls; bodies are read and form values encoded as UTF-8, and the timeout covers
 * connect and read.
 */
public class HttpUtilBeta {

	private static final String ENCODE = "UTF-8";

	public static String requestByGet(String url, Map<String, String> params, int timeout) throws IOException {
		String query = compose(params);
		if (query.length() > 0) {
			// A URL that already has a query is extended with & instead of a second ?; e.g. a URL
			// ending in ?a=1 plus b=2 gains &b=2.
			url = url + (url.indexOf('?') < 0 ? "?" : "&") + query;
		}
		return request(url, "GET", null, null, timeout);
	}

	public static String requestByPost(String url, byte[] body, int timeout) throws IOException {
		return request(url, "POST", body, null, timeout);
	}

	/**
	 * Posts the form, with the cookies in a Cookie header.
	 */
	public static String requestByPost3(String url, Map<String, String> form, Map<String, String> cookies, int timeout)
			throws IOException {
		StringBuilder cookie = new StringBuilder();
		if (cookies != null) {
			for (Map.Entry<String, String> e : cookies.entrySet()) {
				if (cookie.length() > 0) {
					cookie.append("; ");
				}
				cookie.append(e.getKey()).append('=').append(e.getValue());
			}
		}
		return request(url, "POST", compose(form).getBytes(ENCODE), cookie.toString(), timeout);
	}

	private static String compose(Map<String, String> params) throws IOException {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				// Null keys and values are dropped rather than encoded as the text null.
				if (e.getKey() == null || e.getValue() == null) {
					continue;
				}
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(e.getKey(), ENCODE)).append('=').append(URLEncoder.encode(e.getValue(), ENCODE));
			}
		}
		return sb.toString();
	}

	private static String request(String url, String method, byte[] body, String cookie, int timeout) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setRequestMethod(method);
			if (cookie != null && cookie.length() > 0) {
				conn.setRequestProperty("Cookie", cookie);
			}
			if (body != null) {
				conn.setDoOutput(true);
				// Only requestByPost3 passes a non-null cookie, so only form posts get the form
				// Content-Type; requestByPost sends its bytes with no type set here.
				if (cookie != null) {
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + ENCODE);
				}
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			// Codes of 400 and up are read from the error stream, so the caller gets the error
			// body as a normal return value instead of an IOException.
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			if (in == null) {
				return null;
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return new String(bytes.toByteArray(), ENCODE);
		} finally {
			conn.disconnect();
		}
	}
}
