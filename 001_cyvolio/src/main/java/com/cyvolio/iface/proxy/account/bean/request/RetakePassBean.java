/*
 * Sets md5psw as the new password of the account given by userid and usertype, using the
 * retakepass command.
 */
package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.AccountConstants;
import com.cyvolio.iface.util.StringUtil;

/**
 * 找回密码,设置新密码
 */
public class RetakePassBean extends AccountReqBean {

	private String md5psw;

	@Override
	protected String request() {
		return AccountConstants.Commands.retakepass;
	}

	public void setMd5psw(String md5psw) {
		this.md5psw = md5psw;
	}

	/**
	 * Only md5psw is required beyond the base checks.
	 */
	@Override
	public boolean isValid() {
		return super.isValid() && StringUtil.isNotEmpty(md5psw);
	}
}
