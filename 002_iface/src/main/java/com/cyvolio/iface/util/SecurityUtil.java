/*
 * Hashes a string with MD5 over its UTF-8 bytes and returns the 16-byte digest as 32 hex digits;
 * any checked failure is rethrown unchecked.
 */
package com.cyvolio.iface.util;

import java.security.MessageDigest;

public class SecurityUtil {

	/**
	 * MD5 of the UTF-8 bytes as 32 lower-case hex characters.
	 */
	public static String digest(String s) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : md5) {
				// The 0xf masks drop the sign bits that shifting a negative byte carries in, so
				// byte -91 (0xA5) gives "a" then "5".
				sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
