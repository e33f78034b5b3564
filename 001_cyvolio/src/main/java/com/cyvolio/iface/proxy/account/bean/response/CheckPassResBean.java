/*
 * Reply to CheckPassBean: the result code from CommonResBean plus userno and the profile fields
 * that were asked for, filled by name from the reply row.
 */
package com.cyvolio.iface.proxy.account.bean.response;

/**
 * 密码检查结果及请求的字段
 */
public class CheckPassResBean extends CommonResBean {

	/**
	 * There are no setters; these fields are written through toBeanFromMap.
	 */
	private String userno;
	private String usrname;
	private String usernewno;
	private String nickname;
	private String idcardno;
	private String truename;
	private String account;
	private String registerdate;

	public String getUserno() {
		return userno;
	}

	public String getUsrname() {
		return usrname;
	}

	public String getUsernewno() {
		return usernewno;
	}

	public String getNickname() {
		return nickname;
	}

	public String getIdcardno() {
		return idcardno;
	}

	public String getTruename() {
		return truename;
	}

	public String getAccount() {
		return account;
	}

	public String getRegisterdate() {
		return registerdate;
	}
}
