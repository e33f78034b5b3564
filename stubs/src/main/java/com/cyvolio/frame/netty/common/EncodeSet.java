/*
 * Stand-in for the socket framework's charset table: the encode byte of a frame, numbered as
 * com.cyvolio.protocol.ProtocolUtil numbers its encodings.
 */
package com.cyvolio.frame.netty.common;

public class EncodeSet {

	private static final String[] NAMES = { "UTF-8", "GBK", "GB2312", "ISO8859-1" };

	public static int encodeIndex(String charsetName) {
		for (int i = 0; i < NAMES.length; i++) {
			if (NAMES[i].equalsIgnoreCase(charsetName)) {
				return i;
			}
		}
		throw new IllegalArgumentException("unknown encode:" + charsetName);
	}

	public static String encodeName(int index) {
		if (index < 0 || index >= NAMES.length) {
			throw new IllegalArgumentException("unknown encode index:" + index);
		}
		return NAMES[index];
	}
}
