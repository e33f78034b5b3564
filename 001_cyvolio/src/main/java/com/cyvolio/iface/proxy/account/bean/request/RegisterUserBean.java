/*
 * Opens an account for the name in userid, read as usertype says, with the registeruser command
 * and an optional nickname.
 */
package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.AccountConstants;
import com.cyvolio.iface.util.StringUtil;

/**
 * 开通账号
 */
public class RegisterUserBean extends AccountReqBean {

	private String md5psw;
	private String nickname;

	@Override
	protected String request() {
		return AccountConstants.Commands.registeruser;
	}

	public void setMd5psw(String md5psw) {
		this.md5psw = md5psw;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * md5psw is required; nickname may stay null and is then not sent.
	 */
	@Override
	public boolean isValid() {
		return super.isValid() && StringUtil.isNotEmpty(md5psw);
	}
}
