package com.cyvolio.iface.util;

import java.io.InputStream;
import java.util.Properties;

public class PropertyUtil {

	/**
	 * Loads a properties file from the classpath root; a missing resource gives an empty
	 * Properties.
	 */
	public static Properties getPropertiesFromResource(String name) {
		Properties p = new Properties();
		InputStream in = PropertyUtil.class.getClassLoader().getResourceAsStream(name);
		if (in == null) {
			return p;
		}
		try {
			p.load(in);
		} catch (Exception e) {
			throw new IllegalStateException("load " + name, e);
		} finally {
			try {
				in.close();
			} catch (Exception e) {
			}
		}
		return p;
	}
}
