/*
 * Loads connection settings from the classpath resource /getNewnoProxy.properties into static
 * fields, once when the class is initialised and again on each init call. Any failure while
 * loading or parsing is printed and swallowed, so fields assigned before the failure hold new
 * values and the rest keep their earlier ones.
 */
package com.cyvolio.iface.proxy.getnewno;

import java.io.InputStream;
import java.util.Properties;

public class GetNewnoProxyConstants {
	public static String ip;
	public static int port;
	public static int timeout;
	public static String encode;
	public static int max_connection; // 最大连接数
	public static boolean long_connection; // 长连接

	static {
		init();
	}

	public static void init() {
		try {
			Properties properties = new Properties();
			InputStream in = GetNewnoProxyConstants.class.getResourceAsStream("/getNewnoProxy.properties");
			properties.load(in);
			in.close();

			ip = properties.getProperty("ip");
			port = Integer.parseInt(properties.getProperty("port"));
			timeout = Integer.parseInt(properties.getProperty("timeout"));
			encode = properties.getProperty("encode");

			max_connection = Integer.parseInt(properties.getProperty("max_connection"));

			long_connection = Boolean.parseBoolean(properties.getProperty("long_connection"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prints each loaded value; touching the fields runs the static load first.
	 */
	public static void main(String args[]) {
		System.out.println(ip);
		System.out.println(port);
		System.out.println(timeout);
		System.out.println(encode);
		System.out.println(max_connection);
		System.out.println(long_connection);
	}
}
