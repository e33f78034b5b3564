package com.cyvolio.iface.util;

import java.util.Arrays;

public class ArrayUtil {

	/**
	 * A copy of src[start, end).
	 */
	public static String[] split(String[] src, int start, int end) {
		return Arrays.copyOfRange(src, start, end);
	}

	/**
	 * Joins the ids with ',' into the value of one id parameter.
	 */
	public static String compose(String[] ids) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ids.length; i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append(ids[i]);
		}
		return sb.toString();
	}
}
