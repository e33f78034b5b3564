/*
 * Binds usrname to the account given by userid and usertype under the bind command, which
 * BindUserBean and BindUserNewNoBean share.
 */
package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.AccountConstants;
import com.cyvolio.iface.util.StringUtil;

/**
 * 绑定闪游帐户
 */
public class BindUserNameBean extends AccountReqBean {

	private String usrname;

	@Override
	protected String request() {
		return AccountConstants.Commands.bind;
	}

	public void setUsrname(String usrname) {
		this.usrname = usrname;
	}

	/**
	 * A null or empty usrname makes the request invalid.
	 */
	@Override
	public boolean isValid() {
		return super.isValid() && StringUtil.isNotEmpty(usrname);
	}
}
