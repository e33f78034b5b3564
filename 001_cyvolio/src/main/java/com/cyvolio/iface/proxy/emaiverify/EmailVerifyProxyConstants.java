/*
 * Holds the email-verification endpoint settings in static fields. They are loaded from
 * /emailVerifyProxy.properties on the classpath when the class loads and again each time init is
 * called. timeout falls back to 6000 when the file does not set it.
 */
package com.cyvolio.iface.proxy.emaiverify;

import com.cyvolio.iface.proxy.sendvip.SendVipProxyContants;

import java.io.InputStream;
import java.util.Properties;

public class EmailVerifyProxyConstants {
	//邮箱验证接口地址
	public static String url;
	//最大并发连接数
	public static int max_connection;
	public static String key;
	//读取数据超时时间
	public static int timeout;
	static{
		init();
	}
	
	public static void init(){
		try{
			Properties pps = new Properties();
			InputStream in = SendVipProxyContants.class.getResourceAsStream("/emailVerifyProxy.properties");
			pps.load(in);
			in.close();
			url = pps.getProperty("url");
			max_connection = Integer.parseInt(pps.getProperty("max_connection"));
			key = pps.getProperty("key");
			timeout = Integer.parseInt(pps.getProperty("timeout", "6000").trim());
		}catch(Exception e){
			// A failure such as a missing file or a non-numeric max_connection is only printed.
			// Fields assigned before the failing step take their new values, and later fields keep
			// their old ones.
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Prints the loaded values so they can be checked by hand.
	 */
	public static void main(String[] args) {
		System.out.println(url);
		System.out.println(max_connection);
		System.out.println(key);
		System.out.println(timeout);
	}
}
