package com.cyvolio.iface.proxy.user3.result;

/**
 * 用户是否存在
 */
public class ExistUserResult {
	private int result;
	private String errorinfo;
	private String status;
	private long xlinternalno;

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
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public long getXlinternalno() {
		return xlinternalno;
	}
	public void setXlinternalno(long xlinternalno) {
		this.xlinternalno = xlinternalno;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("result=").append(result).append(" ");
		sb.append("errorinfo=").append(errorinfo).append(" ");
		sb.append("status=").append(status).append(" ");
		sb.append("xlinternalno=").append(xlinternalno);
		return sb.toString();
	}
}
