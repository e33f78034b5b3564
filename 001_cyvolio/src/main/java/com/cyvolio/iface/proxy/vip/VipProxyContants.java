/*
 * Loads the VIP proxy settings from the classpath resource vipProxy.properties into public static
 * fields, once when the class initializes and again on each init() call.
 */
package com.cyvolio.iface.proxy.vip;

import java.io.InputStream;
import java.util.Properties;

public class VipProxyContants {
	public static String url;
	public static int max_connection;

	// 是否持久连接
	public static boolean long_connection = false;
	public static int timeout;

	static {
		init();
	}

	/**
	 * A failure is only printed: fields assigned before the failing step keep their new values and
	 * later ones keep their old ones, e.g. a missing max_connection stops the pass before
	 * long_connection and timeout are read.
	 */
	public static void init() {
		try {
			Properties pro = new Properties();
			InputStream in = VipProxyContants.class
					.getResourceAsStream("/vipProxy.properties");
			pro.load(in);
			in.close();

			url = pro.getProperty("url");
			max_connection = Integer.parseInt(pro
					.getProperty("max_connection"));
			long_connection = Boolean.parseBoolean(pro.getProperty(
					"long_connection", "false"));

			timeout = Integer.parseInt(pro.getProperty("timeout", "6000")
					.trim());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		System.out.println(url);
		System.out.println(max_connection);
		System.out.println(long_connection);
	}
}
