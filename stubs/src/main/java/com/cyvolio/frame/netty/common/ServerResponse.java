/*
 * Stand-in for the socket framework's response: a result code and string values.
 */
package com.cyvolio.frame.netty.common;

import java.util.HashMap;
import java.util.Map;

public class ServerResponse {

	private int result;
	private byte encode;
	private byte extend1;
	private Map<String, String> values = new HashMap<String, String>();

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public byte getEncode() {
		return encode;
	}

	public void setEncode(byte encode) {
		this.encode = encode;
	}

	public byte getExtend1() {
		return extend1;
	}

	public void setExtend1(byte extend1) {
		this.extend1 = extend1;
	}

	public String getValue(String key) {
		return values.get(key);
	}

	public void setValue(String key, String value) {
		values.put(key, value);
	}

	public Map<String, String> getValues() {
		return values;
	}

	@Override
	public String toString() {
		return "result=" + result + " values=" + values;
	}
}
