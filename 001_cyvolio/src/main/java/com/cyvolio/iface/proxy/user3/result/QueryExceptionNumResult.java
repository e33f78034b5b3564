package com.cyvolio.iface.proxy.user3.result;

/**
 * 时段内的异常登录数
 */
public class QueryExceptionNumResult {
	private int result;
	private String errorinfo;
	private String exceptionNum;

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
	public String getExceptionNum() {
		return exceptionNum;
	}
	public void setExceptionNum(String exceptionNum) {
		this.exceptionNum = exceptionNum;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("result=").append(result).append(" ");
		sb.append("errorinfo=").append(errorinfo).append(" ");
		sb.append("exceptionNum=").append(exceptionNum);
		return sb.toString();
	}
}
