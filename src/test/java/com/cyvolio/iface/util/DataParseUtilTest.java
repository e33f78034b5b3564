/*
 * Round-trips a bean through DataParseUtil's string form: fields are encoded, read back one by one
 * with getProperty, then written into a fresh bean. It also runs DateUtil.main.
 */
package com.cyvolio.iface.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DataParseUtilTest {

	/**
	 * No getters or setters, so the round trip works only if DataParseUtil reads and writes the
	 * fields themselves.
	 */
	public static class Record {
		private String name;
		private int count;
		private boolean flag;
		private String empty;
	}

	@Test
	public void beanBecomesOneRecordAndBack() throws Exception {
		Record record = new Record();
		record.name = "名字";
		record.count = 42;
		record.flag = true;
		String encoded = DataParseUtil.parseToStr(record);
		assertEquals("42", DataParseUtil.getProperty(encoded, "count"));
		// A field left null reads back as null.
		assertEquals(null, DataParseUtil.getProperty(encoded, "empty"));
		Record back = new Record();
		DataParseUtil.parseToBean(encoded, back);
		assertEquals("名字", back.name);
		assertEquals(42, back.count);
		assertEquals(true, back.flag);
	}

	@Test
	public void dateUtilMainRuns() {
		DateUtil.main(new String[0]);
	}
}
