/*
 * Checks that ComposeCodec and GeneralCodec turn a list of string maps into bytes and back, and
 * that they refuse malformed input with CodecException. A shared rows fixture feeds the
 * assertRoundTrip helper. The assertRefused helper requires a CodecException for bad bytes, and
 * the last test only runs each codec's main.
 */
package com.cyvolio.iface.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.cyvolio.iface.protocol.basestring.ComposeCodec;
import com.cyvolio.iface.protocol.basestring.ComposeCodecService;
import com.cyvolio.iface.protocol.general.GeneralCodec;

public class CodecTest {

	/**
	 * Three rows: one holding a normal pair, an empty key and value, a null key and a null value;
	 * one empty map; and a null row.
	 */
	private static List<Map<String, String>> rows() {
		List<Map<String, String>> src = new ArrayList<Map<String, String>>();
		Map<String, String> row = new HashMap<String, String>();
		row.put("name", "值1");
		row.put("", "");
		row.put(null, "skipped");
		row.put("nullValue", null);
		src.add(row);
		src.add(new HashMap<String, String>());
		src.add(null);
		return src;
	}

	private static void assertRoundTrip(ICodec codec) throws CodecException {
		// Three rows must come back: the null key and the null value are expected to vanish while
		// the empty key and value survive, and the null row returns as an empty map.
		List<Map<String, String>> back = codec.decode(codec.encode(rows()));
		assertEquals(3, back.size());
		Map<String, String> first = new HashMap<String, String>();
		first.put("name", "值1");
		first.put("", "");
		assertEquals(first, back.get(0));
		assertEquals(new HashMap<String, String>(), back.get(1));
		assertEquals(new HashMap<String, String>(), back.get(2));
	}

	@Test
	public void roundTripKeepsRowsAndSkipsNulls() throws Exception {
		assertRoundTrip(new ComposeCodec());
		assertRoundTrip(new GeneralCodec("GBK"));
		// GeneralCodec is expected to return null both for an empty list and for a four-byte
		// all-zero input.
		assertNull(new GeneralCodec().encode(new ArrayList<Map<String, String>>()));
		assertNull(new GeneralCodec().decode(new byte[4]));
	}

	private static void assertRefused(ICodec codec, byte[] code) {
		try {
			codec.decode(code);
			fail("accepted a malformed record");
		} catch (CodecException e) {
			// expected
		}
	}

	@Test
	public void generalCodecRefusesBadLengths() throws Exception {
		GeneralCodec codec = new GeneralCodec();
		byte[] good = codec.encode(rows());
		byte[] total = good.clone();
		// Each copy of a valid encoding has one byte changed (byte 3 raised by one, byte 7 by 100,
		// byte 11 set to 7), and decode must throw CodecException for each.
		total[3]++;
		assertRefused(codec, total);
		byte[] row = good.clone();
		row[7] += 100;
		assertRefused(codec, row);
		byte[] field = good.clone();
		field[11] = 7;
		assertRefused(codec, field);
	}

	@Test
	public void composeCodecRefusesBadLengths() throws Exception {
		ComposeCodecService service = new ComposeCodecService();
		// Each malformed input must raise CodecException: a short record through ComposeCodec,
		// then a bad key length and trailing data through the service, as the fail messages name.
		assertRefused(new ComposeCodec(), "0009abc".getBytes("UTF-8"));
		try {
			service.decode("0008000aab0001c");
			fail("accepted a malformed key length");
		} catch (CodecException e) {
			// expected
		}
		try {
			service.decode("00000");
			fail("accepted trailing data");
		} catch (CodecException e) {
			// expected
		}
		Map<String, String> longValue = new HashMap<String, String>();
		// new char[10000] makes a 10000-character string of NUL characters; encode must refuse it
		// as longer than its length field allows.
		longValue.put("k", new String(new char[10000]));
		List<Map<String, String>> src = new ArrayList<Map<String, String>>();
		src.add(longValue);
		try {
			service.encode(src);
			fail("encoded a value longer than its length field");
		} catch (CodecException e) {
			// expected
		}
	}

	@Test
	public void mainsRun() {
		// Passes as long as each main returns without throwing.
		ComposeCodec.main(new String[0]);
		GeneralCodec.main(new String[0]);
	}
}
