/*
 * Loads the update proxy's host, port, timeout and connection limit from a classpath properties
 * file once, when the class loads. Each value is exposed through a static getter that throws if
 * its key is absent or blank.
 */
package com.cyvolio.iface.proxy.gameViewer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class GameViewerUpdateConfig {
	private static final String CLIENT_CONFIG_FILE = "/gameViewerProxy_update.properties";

	private static Properties prop = new Properties();

	static {
		InputStream in = null;
		try {
			in = GameViewerClientConfig.class.getResourceAsStream(CLIENT_CONFIG_FILE);
			// If the resource is missing or unreadable, the error is swallowed and prop stays
			// empty, so every getter later throws IllegalStateException.
			prop.load(in);
		} catch (Exception e) {
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public static String getHost() {
		String host = prop.getProperty("host");
		if (host == null || host.trim().length() == 0) {
			throw new IllegalStateException("cannot find host properties.");
		}
		return host;
	}

	public static int getPort() {
		String port = prop.getProperty("port");
		if (port == null || port.trim().length() == 0) {
			throw new IllegalStateException("cannot find port properties.");
		}
		// The untrimmed value is parsed, so " 8080" passes the blank check but throws
		// NumberFormatException.
		return Integer.parseInt(port);
	}

	public static int getTimeout() {
		String timeout = prop.getProperty("timeout");
		if (timeout == null || timeout.trim().length() == 0) {
			throw new IllegalStateException("cannot find timeout properties.");
		}
		return Integer.parseInt(timeout);
	}

	public static int getMaxConn() {
		String maxConn = prop.getProperty("maxConn");
		if (maxConn == null || maxConn.trim().length() == 0) {
			throw new IllegalStateException("cannot find maxConn properties.");
		}
		return Integer.parseInt(maxConn);
	}

	public static void main(String[] args) {
		System.out.println(prop);
	}

}
