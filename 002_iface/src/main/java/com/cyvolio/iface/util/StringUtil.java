package com.cyvolio.iface.util;

public class StringUtil {

	/**
	 * null, or blank after trim.
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}
}
