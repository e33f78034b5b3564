/*
 * Loads the registration settings from the classpath file registerProxy.properties into static
 * fields, once when the class loads and again on each init call.
 */
package com.cyvolio.iface.proxy.register;

import java.io.InputStream;
import java.util.Properties;

/**
 * 注册接口常量
 */
public class RegisterProxyConstants {

	public static String url;
	public static int max_connection;
	public static int timeout;
	
	static{
		init();
	}
	
	public static void init(){
		try {
			Properties properties = new Properties();
			InputStream in =RegisterProxyConstants.class.getResourceAsStream("/registerProxy.properties");
			properties.load(in);
			in.close();
			url=properties.getProperty("url");
			// If max_connection is missing or not numeric, this throws and the error is only
			// printed. url is already set, and timeout keeps its earlier value, which is 0 on the
			// first load.
			max_connection=Integer.parseInt(properties.getProperty("max_connection"));
			// timeout defaults to 6000 when absent, and trimming lets a value with surrounding
			// spaces still parse.
			timeout=Integer.parseInt(properties.getProperty("timeout","6000").trim());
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
