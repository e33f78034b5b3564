/*
 * Loads the generator's server address, port, timeout, charset and connection limit from a
 * classpath properties file into public static fields. This happens once when the class loads and
 * again whenever init is called.
 */
package com.cyvolio.iface.proxy.gameuser.idgen;

import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the user-id generator, read from useridGen.properties once, at class load.
 */
public class UseridGenContants {

	public static String ip;
	public static int port;
	public static int timeout;
	public static String encode;
	public static int max_connection;

	static {
		init();
	}

	public static void init() {
		try {
			Properties properties = new Properties();
			InputStream in = UseridGenContants.class.getResourceAsStream("/useridGen.properties");
			properties.load(in);
			in.close();
			ip = properties.getProperty("server-ip");
			port = Integer.parseInt(properties.getProperty("server-port"));
			timeout = Integer.parseInt(properties.getProperty("server-timeout"));
			encode = properties.getProperty("encode");
			max_connection = Integer.parseInt(properties.getProperty("max_connection"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
