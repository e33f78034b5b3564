/*
 * Asks for the personal info of the account given by userid and usertype with the getuserinfo
 * command. Its fields pick what the reply should contain. Unlike the other requests it has
 * getters, which GetUserInfoBean2.initBlankValue uses to find the fields that are still null and
 * blank them all in one call.
 */
package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.AccountConstants;

/**
 * 获取个人信息,值为空字符串的字段会被返回
 */
public class GetUserInfoBean extends AccountReqBean {

	/**
	 * The twelve selectors match the fields of GetUserInfoResBean, except userno.
	 */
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
	private String isvip;
	private String uservip;

	/**
	 * There is no isValid override, so a request with no selector set still passes the base
	 * checks.
	 */
	@Override
	protected String request() {
		return AccountConstants.Commands.getuserinfo;
	}

	/**
	 * GetUserInfoBean2 reads these getters to see whether each selector is still null before it
	 * blanks it.
	 */
	public String getUsrname() {
		return usrname;
	}

	public void setUsrname(String usrname) {
		this.usrname = usrname;
	}

	public String getUsernewno() {
		return usernewno;
	}

	public void setUsernewno(String usernewno) {
		this.usernewno = usernewno;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getIdcardno() {
		return idcardno;
	}

	public void setIdcardno(String idcardno) {
		this.idcardno = idcardno;
	}

	public String getTruename() {
		return truename;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getRegisterdate() {
		return registerdate;
	}

	public void setRegisterdate(String registerdate) {
		this.registerdate = registerdate;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMail_status() {
		return mail_status;
	}

	public void setMail_status(String mail_status) {
		this.mail_status = mail_status;
	}

	public String getIsvip() {
		return isvip;
	}

	public void setIsvip(String isvip) {
		this.isvip = isvip;
	}

	public String getUservip() {
		return uservip;
	}

	public void setUservip(String uservip) {
		this.uservip = uservip;
	}
}
