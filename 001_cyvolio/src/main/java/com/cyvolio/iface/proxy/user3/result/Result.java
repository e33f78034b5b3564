/*
 * Base of every result type here: an int result code and an error text, printed as "result=<code>
 * errorinfo=<text>", which each subclass puts before its own fields.
 */
package com.cyvolio.iface.proxy.user3.result;

/**
 * 操作结果: the result code and its message.
 */
public class Result {
	private int result;
	private String errorinfo;

	public int getResult() {
		return result;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public String getErrorinfo() {
		return errorinfo;
	}
	public void setErrorinfo(String errorinfo) {
		this.errorinfo = errorinfo;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("result=").append(result).append(" ");
		sb.append("errorinfo=").append(errorinfo);
		return sb.toString();
	}
}
