/*
 * Converts an int to four big-endian bytes and back through ByteBuffer; reading uses only the
 * first four bytes of the array.
 */
package com.cyvolio.iface.util;

import java.nio.ByteBuffer;

public class TransformUtil {

	/**
	 * 4 bytes, big-endian.
	 */
	public static byte[] intToByteArray(int i) {
		return ByteBuffer.allocate(4).putInt(i).array();
	}

	public static int byteArrayToInt(byte[] b) {
		return ByteBuffer.wrap(b, 0, 4).getInt();
	}
}
