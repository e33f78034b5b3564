/*
 * Changes the password of the account given by userid and usertype with the changepass command,
 * carrying md5psw and newmd5psw as the two password values.
 */
package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.AccountConstants;
import com.cyvolio.iface.util.StringUtil;

/**
 * 修改密码
 */
public class ChangePassBean extends AccountReqBean {

	private String md5psw;
	private String newmd5psw;

	@Override
	protected String request() {
		return AccountConstants.Commands.changepass;
	}

	public void setMd5psw(String md5psw) {
		this.md5psw = md5psw;
	}

	public void setNewmd5psw(String newmd5psw) {
		this.newmd5psw = newmd5psw;
	}

	/**
	 * Both password fields must be non-empty; if either is null or "" the request fails isValid.
	 */
	@Override
	public boolean isValid() {
		return super.isValid() && StringUtil.isNotEmpty(md5psw) && StringUtil.isNotEmpty(newmd5psw);
	}
}
