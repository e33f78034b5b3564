package com.cyvolio.iface.proxy.user3.result;

/**
 * 用户绑定信息
 */
public class QueryBindInfoResult {
	private int result;
	private String errorinfo;
	private String usrname;
	private long usernewno;
	private String bindEmail;
	private String bindPhone;
	private String bindCardno;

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
	public String getUsrname() {
		return usrname;
	}
	public void setUsrname(String usrname) {
		this.usrname = usrname;
	}
	public long getUsernewno() {
		return usernewno;
	}
	public void setUsernewno(long usernewno) {
		this.usernewno = usernewno;
	}
	public String getBindEmail() {
		return bindEmail;
	}
	public void setBindEmail(String bindEmail) {
		this.bindEmail = bindEmail;
	}
	public String getBindPhone() {
		return bindPhone;
	}
	public void setBindPhone(String bindPhone) {
		this.bindPhone = bindPhone;
	}
	public String getBindCardno() {
		return bindCardno;
	}
	public void setBindCardno(String bindCardno) {
		this.bindCardno = bindCardno;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("result=").append(result).append(" ");
		sb.append("errorinfo=").append(errorinfo).append(" ");
		sb.append("usrname=").append(usrname).append(" ");
		sb.append("usernewno=").append(usernewno).append(" ");
		sb.append("bindEmail=").append(bindEmail).append(" ");
		sb.append("bindPhone=").append(bindPhone).append(" ");
		sb.append("bindCardno=").append(bindCardno);
		return sb.toString();
	}
}
