/*
 * Converts a String-to-String map into length-prefixed field records and back, after checking that
 * the protocol byte matches the map type. encodeFields and decodeFields do the byte work and are
 * shared with ListProvider, which calls them once per row. decodeFields reads from the buffer's
 * current position, so the caller must have placed it at the start of the fields. Key and value
 * bytes use the given charset both ways.
 */
package com.cyvolio.protocol.provider;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import com.cyvolio.protocol.ProtocolUtil;

/**
 * Map body, big-endian: per entry fieldL, keyL, key bytes, valueL, value bytes, where fieldL =
 * keyL + valueL + 8. Entries with a null key or value are left out.
 */
public class MapProvider implements DataParseProvider {

	@SuppressWarnings("unchecked")
	@Override
	public byte[] encode(byte protocol, String charsetName, Object data) {
		check(protocol, ProtocolUtil.MAP_PROTOCAL_COMMON);
		if (data == null) {
			return new byte[0];
		}
		if (!(data instanceof Map)) {
			throw new IllegalArgumentException("data is not a map");
		}
		return encodeFields((Map<String, String>) data, charsetName);
	}

	@Override
	public Object decode(byte protocol, String charsetName, byte[] data) {
		check(protocol, ProtocolUtil.MAP_PROTOCAL_COMMON);
		if (data == null) {
			return null;
		}
		ByteBuffer buffer = ByteBuffer.wrap(data);
		Map<String, String> map = decodeFields(buffer, data.length, charsetName);
		return map;
	}

	static void check(byte protocol, byte known) {
		if (protocol != known) {
			throw new IllegalStateException("protocol " + protocol);
		}
	}

	static byte[] encodeFields(Map<String, String> row, String charsetName) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			for (Map.Entry<String, String> entry : row.entrySet()) {
				if (entry.getKey() == null || entry.getValue() == null) {
					continue;
				}
				byte[] key = entry.getKey().getBytes(charsetName);
				byte[] value = entry.getValue().getBytes(charsetName);
				// 12 bytes cover the three int prefixes; e.g. key "ab" and value "xyz" in a
				// charset with one byte per character give a 17-byte record whose fieldL is 13.
				ByteBuffer field = ByteBuffer.allocate(12 + key.length + value.length);
				field.putInt(8 + key.length + value.length);
				field.putInt(key.length);
				field.put(key);
				field.putInt(value.length);
				field.put(value);
				out.write(field.array());
			}
		} catch (Exception e) {
			// Any failure, such as an unknown charset name, comes out as an unchecked
			// IllegalStateException that carries the cause.
			throw new IllegalStateException(e.getMessage(), e);
		}
		return out.toByteArray();
	}

	/**
	 * Reads fields from the buffer's position until length bytes are used.
	 */
	static Map<String, String> decodeFields(ByteBuffer buffer, int length, String charsetName) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			while (length > 0) {
				// 12 is the smallest record: fieldL, keyL and valueL with an empty key and value.
				if (length < 12) {
					throw new IllegalStateException("field length error");
				}
				int fieldL = buffer.getInt();
				int keyL = buffer.getInt();
				// fieldL may not exceed length - 4 because its own 4-byte prefix also counts
				// against length, and keyL must leave the 8 bytes for the keyL and valueL prefixes
				// inside fieldL.
				if (fieldL < 8 || fieldL > length - 4 || keyL < 0 || keyL > fieldL - 8) {
					throw new IllegalStateException("key length error");
				}
				byte[] key = new byte[keyL];
				buffer.get(key);
				int valueL = buffer.getInt();
				if (valueL != fieldL - 8 - keyL) {
					throw new IllegalStateException("value length error");
				}
				byte[] value = new byte[valueL];
				buffer.get(value);
				// A duplicate key overwrites the earlier value in the map.
				map.put(new String(key, charsetName), new String(value, charsetName));
				// Subtracting the prefix plus the record keeps length in step with the buffer, so
				// for well-formed input the loop ends at exactly zero.
				length -= 4 + fieldL;
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		return map;
	}
}
