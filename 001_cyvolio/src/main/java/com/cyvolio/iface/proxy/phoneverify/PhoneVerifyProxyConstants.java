/*
 * Loads url, max_connection and timeout from the classpath resource /phoneVerifyProxy.properties
 * at class load and again on each init call.
 */
package com.cyvolio.iface.proxy.phoneverify;

import com.cyvolio.iface.proxy.sendvip.SendVipProxyContants;

import java.io.InputStream;
import java.util.Properties;

public class PhoneVerifyProxyConstants {
	public static String url;
	public static int max_connection;
	//超时设置
	public static int timeout;
	static {
		init();
	}

	public static void init() {
		try {
			Properties properties = new Properties();
			// The leading slash makes the lookup start at the classpath root, so the resource is
			// found no matter which class loads it.
			InputStream in = SendVipProxyContants.class.getResourceAsStream("/phoneVerifyProxy.properties");
			properties.load(in);
			in.close();
			
			url = properties.getProperty("url");
			// A missing or non-numeric max_connection throws here; the exception is printed, url
			// keeps its new value and timeout keeps its previous one.
			max_connection = Integer.parseInt(properties.getProperty("max_connection"));
			// The default of 6000 applies only when the key is absent; a present value is trimmed
			// before parsing.
			timeout = Integer.parseInt(properties.getProperty("timeout", "6000").trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		System.out.println(url);
		System.out.println(max_connection);
		System.out.println(timeout);
	}
}
