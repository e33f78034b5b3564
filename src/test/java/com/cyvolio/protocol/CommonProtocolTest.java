/*
 * Encodes CommonProtocolVo objects to bytes with CommonProtocol and decodes them back, for maps
 * and lists under encode values 0 to 3, checking that extend and encode survive. Copies of a good
 * message with one header byte altered, and bodies that do not parse, must make decode throw
 * IllegalStateException. Encoding an unknown type must throw it as well.
 */
package com.cyvolio.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CommonProtocolTest {

	private final CommonProtocol protocol = new CommonProtocol();

	/**
	 * Sets extend to 7 so each round trip shows that extend is carried through.
	 */
	private static CommonProtocolVo vo(byte type, byte encode, Object data) {
		CommonProtocolVo vo = new CommonProtocolVo();
		vo.setProtocoltype(type);
		vo.setEncode(encode);
		vo.setExtend((byte) 7);
		vo.setData(data);
		return vo;
	}

	@Test
	public void mapAndListRoundTripInEveryEncoding() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("key", "value");
		map.put("", "blankKey");
		map.put("blankValue", "");
		// A null entry in the list comes back as an empty map, so expected holds two empty maps
		// after the first. The map's empty key and empty value both survive.
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		list.add(map);
		list.add(null);
		list.add(new HashMap<String, String>());
		List<Map<String, String>> expected = new ArrayList<Map<String, String>>();
		expected.add(map);
		expected.add(new HashMap<String, String>());
		expected.add(new HashMap<String, String>());
		for (byte encode = 0; encode < 4; encode++) {
			CommonProtocolVo back = protocol.decode(protocol.encode(vo(ProtocolUtil.PROTOCOL_TYPE_MAP, encode, map)));
			assertEquals(map, back.getData());
			assertEquals(7, back.getExtend());
			assertEquals(encode, back.getEncode());
			back = protocol.decode(protocol.encode(vo(ProtocolUtil.PROTOCOL_TYPE_LIST, encode, list)));
			assertEquals(expected, back.getData());
		}
		// Non-ASCII keys and values must round-trip under the GBK encoding.
		Map<String, String> chinese = new HashMap<String, String>();
		chinese.put("名", "值");
		assertEquals(chinese, protocol.decode(protocol.encode(vo(ProtocolUtil.PROTOCOL_TYPE_MAP, ProtocolUtil.ENCODE_GBK, chinese))).getData());
	}

	private void assertRefused(byte[] data) {
		try {
			protocol.decode(data);
			fail("accepted a bad message");
		} catch (IllegalStateException e) {
			// expected
		}
	}

	@Test
	public void badHeadersAreRefused() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("k", "v");
		byte[] good = protocol.encode(vo(ProtocolUtil.PROTOCOL_TYPE_MAP, ProtocolUtil.ENCODE_UTF_8, map));
		// Byte 0 set to 9 gives an unknown type, and byte 2 set to 9 an unknown encoding.
		byte[] type = good.clone();
		type[0] = 9;
		assertRefused(type);
		byte[] encode = good.clone();
		encode[2] = 9;
		assertRefused(encode);
		// Lowering byte 7 by one makes the message disagree with its header, so decode must refuse
		// it.
		byte[] length = good.clone();
		length[7]--;
		assertRefused(length);
		// Five bytes, and null, must be refused rather than read.
		assertRefused(new byte[5]);
		assertRefused(null);
		try {
			protocol.encode(vo((byte) 9, ProtocolUtil.ENCODE_UTF_8, map));
			fail("encoded an unknown type");
		} catch (IllegalStateException e) {
			// expected
		}
	}

	@Test
	public void malformedBodyIsRefused() {
		// The same twelve bytes must be refused with first byte 0 and with first byte 1.
		assertRefused(new byte[] { 0, 0, 0, 0, 0, 0, 0, 4, 0, 0, 0, 9 });
		assertRefused(new byte[] { 1, 0, 0, 0, 0, 0, 0, 4, 0, 0, 0, 9 });
	}

	@Test
	public void mainsRun() {
		// The main methods only have to return without throwing.
		CommonProtocol.main(new String[0]);
		ProtocolUtil.main(new String[0]);
	}
}
