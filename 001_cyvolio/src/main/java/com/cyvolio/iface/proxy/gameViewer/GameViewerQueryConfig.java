/*
 * Does the same lookups as GameViewerClientConfig over its own query file, without maxConn; a
 * missing or blank key throws IllegalStateException on each call.
 */
package com.cyvolio.iface.proxy.gameViewer;

import java.util.Properties;

public class GameViewerQueryConfig {
	private static final String CLIENT_CONFIG_FILE = "/gameViewerProxy_query.properties";

	private static Properties prop = GameViewerClientConfig.load(CLIENT_CONFIG_FILE);

	public static String getHost() {
		return GameViewerClientConfig.get(prop, "host");
	}

	public static int getPort() {
		return Integer.parseInt(GameViewerClientConfig.get(prop, "port"));
	}

	public static int getTimeout() {
		return Integer.parseInt(GameViewerClientConfig.get(prop, "timeout"));
	}
}
