/*
 * Reply to getuserinfo: userno plus the fields GetUserInfoBean can ask for, next to the result
 * code from CommonResBean, with getters only and filled by toBeanFromMap.
 */
package com.cyvolio.iface.proxy.account.bean.response;

/**
 * 个人信息
 */
public class GetUserInfoResBean extends CommonResBean {

	private String userno;
	private String usrname;
	private String usernewno;
	private String nickname;
	private String idcardno;
	private String truename;
	private String account;
	private String registerdate;
	private String mail;
	private String mobile;
	private String mail_status;
	/**
	 * isvip and uservip come back as strings, though SetIsVipBean and SetUserVipBean set them as
	 * ints, so parse them before comparing them as numbers.
	 */
	private String isvip;
	private String uservip;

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

	public String getMail() {
		return mail;
	}

	public String getMobile() {
		return mobile;
	}

	public String getMail_status() {
		return mail_status;
	}

	public String getIsvip() {
		return isvip;
	}

	public String getUservip() {
		return uservip;
	}
}
