/*
 * Turns a list of String maps into a body of length-prefixed rows and back, using MapProvider for
 * each row's field bytes and for the protocol check. Encoding runs in two passes: first each row
 * is encoded and the total size summed, then one buffer of exactly that size is filled.
 */
package com.cyvolio.protocol.provider;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.cyvolio.protocol.ProtocolUtil;

/**
 * List body, big-endian: per row its length, then its fields as MapProvider writes them. A null
 * row is written empty and decodes as an empty map.
 */
public class ListProvider implements DataParseProvider {

	@SuppressWarnings("unchecked")
	@Override
	public byte[] encode(byte protocol, String charsetName, Object data) {
		MapProvider.check(protocol, ProtocolUtil.List_PROTOCAL_COMMON);
		if (data == null) {
			return new byte[0];
		}
		if (!(data instanceof List)) {
			throw new IllegalArgumentException("data is not a list");
		}
		List<Map<String, String>> rows = (List<Map<String, String>>) data;
		List<byte[]> encoded = new ArrayList<byte[]>();
		int length = 0;
		for (Map<String, String> row : rows) {
			byte[] fields = MapProvider.encodeFields(row == null ? new HashMap<String, String>() : row, charsetName);
			encoded.add(fields);
			// Each row costs 4 bytes for its length plus its field bytes; e.g. rows of 20 and 0
			// bytes give 4+20+4+0 = 28.
			length += 4 + fields.length;
		}
		ByteBuffer buffer = ByteBuffer.allocate(length);
		for (byte[] fields : encoded) {
			buffer.putInt(fields.length);
			buffer.put(fields);
		}
		return buffer.array();
	}

	@Override
	public Object decode(byte protocol, String charsetName, byte[] data) {
		MapProvider.check(protocol, ProtocolUtil.List_PROTOCAL_COMMON);
		if (data == null) {
			return null;
		}
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		ByteBuffer buffer = ByteBuffer.wrap(data);
		while (buffer.remaining() > 0) {
			if (buffer.remaining() < 4) {
				throw new IllegalStateException("row length error");
			}
			int rowL = buffer.getInt();
			// Rejecting a length beyond what remains keeps decodeFields from reading into the next
			// row or past the end of the data.
			if (rowL < 0 || rowL > buffer.remaining()) {
				throw new IllegalStateException("row length error");
			}
			list.add(MapProvider.decodeFields(buffer, rowL, charsetName));
		}
		return list;
	}
}
