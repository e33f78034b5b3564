/*
 * Stand-in for the socket framework's request: a command and string parameters, sent in the
 * charset of its encode byte (UTF-8 unless set).
 */
package com.cyvolio.frame.netty.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class ServerRequest {

	private int command;
	private byte encode;
	private byte extend1;
	private Map<String, String> params = new LinkedHashMap<String, String>();

	public int getCommand() {
		return command;
	}

	public void setCommand(int command) {
		this.command = command;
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

	public String getParam(String key) {
		return params.get(key);
	}

	public void setParam(String key, String value) {
		params.put(key, value);
	}

	public Map<String, String> getParams() {
		return params;
	}

	@Override
	public String toString() {
		return "command=" + command + " params=" + params;
	}
}
