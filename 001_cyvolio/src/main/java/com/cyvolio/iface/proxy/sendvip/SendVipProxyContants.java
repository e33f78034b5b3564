/*
 * Holds the VIP gift settings, read from the classpath file sendVipProxy.properties into static
 * fields when the class loads or init is called. SendVipProxy, SendVipReq and SendVipService read
 * these fields directly.
 */
package com.cyvolio.iface.proxy.sendvip;

import java.io.InputStream;
import java.util.Properties;

/**
 * 赠送VIP接口常量
 */
public class SendVipProxyContants {

	public static String url;
	public static int max_connection;
	public static String source;
	public static String key;
	public static String sendno_prefix;
	public static boolean long_connection;
	public static int timeout;
	
	static{
		init();
	}
	
	public static void init(){
		try {
			Properties properties = new Properties();
			InputStream in = SendVipProxyContants.class.getResourceAsStream("/sendVipProxy.properties");
			properties.load(in);
			in.close();
			url=properties.getProperty("url");
			// Fields are set in order, so if max_connection fails to parse, the error is only
			// printed and every later field keeps its previous value.
			max_connection=Integer.parseInt(properties.getProperty("max_connection"));
			source=properties.getProperty("source");
			key=properties.getProperty("key");
			sendno_prefix=properties.getProperty("sendno_prefix");
			// long_connection defaults to false, and any value other than a case-insensitive true
			// also gives false.
			long_connection=Boolean.parseBoolean(properties.getProperty("long_connection","false"));
			// timeout defaults to 6000 when absent; trimming lets a value with surrounding spaces
			// still parse.
			timeout=Integer.parseInt(properties.getProperty("timeout","6000").trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public static void main(String[] args) {
		System.out.println(url);
		System.out.println(max_connection);
		System.out.println(source);
		System.out.println(key);
		System.out.println(sendno_prefix);
		System.out.println(long_connection);
	}
}
