/*
 * Holds the account connection settings as static fields, loaded from accountProxy.properties on
 * the classpath when the class first loads and again each time init is called.
 */
package com.cyvolio.iface.proxy.account;

import java.io.InputStream;
import java.util.Properties;

public class AccountProxyContants {
	
	public static String ip;
	public static int port;
	public static int timeout;
	public static String encode;
	public static int max_connection;
	
	public static boolean useBak;
	public static String bakIp;
	public static int bakPort;
	
	public static boolean account_consume_time_log_enabled = false;
	
	static {
		init();
	}
	
	/**
	 * Any failure, such as a missing file or a non-numeric port, is only printed. Fields assigned
	 * before the failure keep their new values and the rest keep their previous ones, which on
	 * first load are null, 0 or false.
	 */
	public static void init(){
		try {
			Properties properties = new Properties();
			InputStream in = AccountProxyContants.class.getResourceAsStream("/accountProxy.properties");
			properties.load(in);
			in.close();
			
			ip = properties.getProperty("ip");
			port = Integer.parseInt(properties.getProperty("port"));
			timeout = Integer.parseInt(properties.getProperty("timeout"));
			encode = properties.getProperty("encode");
			max_connection = Integer.parseInt(properties.getProperty("max_connection"));
			
			useBak = Boolean.parseBoolean(properties.getProperty("useBak", "false"));
			if(useBak){
				bakIp = properties.getProperty("bakIp");
				// Without a bakPort entry the backup uses the primary port, so port=9000 gives
				// bakPort 9000.
				bakPort = Integer.parseInt(properties.getProperty("bakPort", ""+port));
			}
			
			account_consume_time_log_enabled = Boolean.parseBoolean(properties.getProperty("account_consume_time_log_enabled", "false"));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void main(String[] args) {
		System.out.println(ip);
		System.out.println(port);
		System.out.println(timeout);
		System.out.println(encode);
		System.out.println(max_connection);
	}
	
}
