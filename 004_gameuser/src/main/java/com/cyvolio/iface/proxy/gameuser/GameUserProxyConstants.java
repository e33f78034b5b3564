/*
 * Loads the user-centre proxy settings once, when the class is first used, from a properties file
 * at the classpath root. The values go into public static fields that ClientSwitcher reads.
 */
package com.cyvolio.iface.proxy.gameuser;

import java.io.InputStream;
import java.util.Properties;

public class GameUserProxyConstants {

	public static String ips;

	public static int port;

	public static int timeout;

	public static String encode;

	public static int max_connection;
	
	public static String test_usr;

	public static int test_interval;
	
	public static String test_succ_code;
	
	public static boolean test_debug;

	static {
		init();
	}

	public static void init() {

		// Any failure is printed and ends loading, so fields after the failing one keep their
		// defaults of null, 0 or false. For example, a missing server-port leaves port, timeout
		// and every later field unset.
		try {
			Properties properties = new Properties();
			InputStream in = GameUserProxyConstants.class.getResourceAsStream("/server-usercentre.properties");
			properties.load(in);
			in.close();

			ips = properties.getProperty("server-ip");
			port = Integer.parseInt(properties.getProperty("server-port"));
			timeout = Integer.parseInt(properties.getProperty("server-timeout"));
			encode = properties.getProperty("encode");
			max_connection = Integer.parseInt(properties.getProperty("max_connection"));
			
			test_usr = properties.getProperty("test_usr");
			test_interval = Integer.parseInt(properties.getProperty("test_interval"));
			test_succ_code = properties.getProperty("test_succ_code");
			// Only the value true, in any letter case, enables debug; a missing key gives false.
			test_debug = "true".equalsIgnoreCase(properties.getProperty("test_debug"));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prints every loaded value, to check that the file is read as expected.
	 */
	public static void main(String[] args) {
		System.out.println(GameUserProxyConstants.ips);
		System.out.println(GameUserProxyConstants.port);
		System.out.println(GameUserProxyConstants.timeout);
		System.out.println(GameUserProxyConstants.encode);
		System.out.println(GameUserProxyConstants.max_connection);
		System.out.println(GameUserProxyConstants.test_usr);
		System.out.println(GameUserProxyConstants.test_interval);
		System.out.println(GameUserProxyConstants.test_succ_code);
		System.out.println(GameUserProxyConstants.test_debug);
	}
}
