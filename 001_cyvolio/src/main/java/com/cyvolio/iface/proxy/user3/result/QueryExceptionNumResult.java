/*
 * Carries one count from a result reply as a String on top of the shared result code and message,
 * and prints it after them.
 */
package com.cyvolio.iface.proxy.user3.result;

/**
 * 时段内的异常登录数
 */
public class QueryExceptionNumResult extends Result {
	private String exceptionNum;

	public String getExceptionNum() {
		return exceptionNum;
	}
	public void setExceptionNum(String exceptionNum) {
		this.exceptionNum = exceptionNum;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(" ");
		sb.append("exceptionNum=").append(exceptionNum);
		return sb.toString();
	}
}
