/*
 * Binds a mail address, a mobile number or both to the account given by userid and usertype, using
 * the same bind command as the other bind requests.
 */
package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.AccountConstants;
import com.cyvolio.iface.util.StringUtil;

/**
 * 绑定邮件/手机帐户
 */
public class BindUserBean extends AccountReqBean {

	private String mail;
	private String mobile;

	@Override
	protected String request() {
		return AccountConstants.Commands.bind;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * Adds to the base checks that at least one of mail or mobile is non-empty, so a request with
	 * both null or empty fails.
	 */
	@Override
	public boolean isValid() {
		return super.isValid() && (StringUtil.isNotEmpty(mail) || StringUtil.isNotEmpty(mobile));
	}
}
