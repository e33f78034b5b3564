/*
 * Reads host, port, timeout and maxConn for the game viewer proxy from a classpath properties
 * file, loaded once when the class initializes. GameViewerQueryConfig reuses load and get for its
 * own file.
 */
package com.cyvolio.iface.proxy.gameViewer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class GameViewerClientConfig {
	private static final String CLIENT_CONFIG_FILE = "/gameViewerProxy.properties";

	private static Properties prop = load(CLIENT_CONFIG_FILE);

	/**
	 * A missing file leaves the properties empty, so each getter then throws
	 * IllegalStateException.
	 */
	static Properties load(String file) {
		Properties prop = new Properties();
		InputStream in = null;
		try {
			in = GameViewerClientConfig.class.getResourceAsStream(file);
			// Any read error is swallowed below as well, so a broken file may leave prop only
			// partly filled.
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
		return prop;
	}

	static String get(Properties prop, String key) {
		String value = prop.getProperty(key);
		// A blank value counts as missing, but a value that passes is returned untrimmed.
		if (value == null || value.trim().length() == 0) {
			throw new IllegalStateException("cannot find " + key + " properties.");
		}
		return value;
	}

	public static String getHost() {
		return get(prop, "host");
	}

	public static int getPort() {
		// parseInt gets that untrimmed text, so "80 " with a trailing space throws
		// NumberFormatException.
		return Integer.parseInt(get(prop, "port"));
	}

	public static int getTimeout() {
		return Integer.parseInt(get(prop, "timeout"));
	}

	public static int getMaxConn() {
		return Integer.parseInt(get(prop, "maxConn"));
	}
}
