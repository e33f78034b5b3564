/*
 * Security info reply: userno, id card number, real name, mail, mobile, mail_status and register
 * date as strings, besides the result code, with getters only and filled by toBeanFromMap.
 */
package com.cyvolio.iface.proxy.account.bean.response;

/**
 * 密保信息
 */
public class GetUserSafeInfoResBean extends CommonResBean {

	private String userno;
	private String idcardno;
	private String truename;
	private String mail;
	private String mobile;
	private String mail_status;
	private String registerdate;

	public String getUserno() {
		return userno;
	}

	public String getIdcardno() {
		return idcardno;
	}

	public String getTruename() {
		return truename;
	}

	public String getMail() {
		return mail;
	}

	public String getMobile() {
		return mobile;
	}

	public String getMail_status() {
		return mail_status;
	}

	public String getRegisterdate() {
		return registerdate;
	}
}
