/*
 * Extends Result with a user's usrname and usernewno plus three bound values, email, phone and
 * card number, each text that stays null until set; toString lists them after Result's own string.
 */
package com.cyvolio.iface.proxy.user3.result;

/**
 * 用户绑定信息
 */
public class QueryBindInfoResult extends Result {
	private String usrname;
	/**
	 * A long that reads 0 until set, so an unset number and an explicit 0 print alike.
	 */
	private long usernewno;
	private String bindEmail;
	private String bindPhone;
	private String bindCardno;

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
		// A value never set prints as, for example, bindPhone=null.
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(" ");
		sb.append("usrname=").append(usrname).append(" ");
		sb.append("usernewno=").append(usernewno).append(" ");
		sb.append("bindEmail=").append(bindEmail).append(" ");
		sb.append("bindPhone=").append(bindPhone).append(" ");
		sb.append("bindCardno=").append(bindCardno);
		return sb.toString();
	}
}
