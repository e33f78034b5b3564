/*
 * Updates mobile, mail and mail_status of the account given by userid and usertype with the
 * setuserinfo command; only the base checks apply, so all three may stay null.
 */
package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.AccountConstants;

/**
 * 设置用户信息
 */
public class SetUserInfoBean extends AccountReqBean {

	private String mobile;
	private String mail;
	private String mail_status;

	@Override
	protected String request() {
		return AccountConstants.Commands.setuserinfo;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public void setMail_status(String mail_status) {
		this.mail_status = mail_status;
	}
}
