package com.cyvolio.iface.proxy.user3.result;

/**
 * 注册结果; usernewno is the new user number.
 */
public class RegisterResult {
	private int result;
	private String errorinfo;
	private long usernewno;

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
	public long getUsernewno() {
		return usernewno;
	}
	public void setUsernewno(long usernewno) {
		this.usernewno = usernewno;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("result=").append(result).append(" ");
		sb.append("errorinfo=").append(errorinfo).append(" ");
		sb.append("usernewno=").append(usernewno);
		return sb.toString();
	}
}
