/*
 * Binds usernewno to the account given by userid and usertype under the shared bind command; the
 * field that is set is what sets it apart.
 */
package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.AccountConstants;
import com.cyvolio.iface.util.StringUtil;

/**
 * 绑定新迅雷号
 */
public class BindUserNewNoBean extends AccountReqBean {

	private String usernewno;

	@Override
	protected String request() {
		return AccountConstants.Commands.bind;
	}

	public void setUsernewno(String usernewno) {
		this.usernewno = usernewno;
	}

	/**
	 * A null or empty usernewno makes the request invalid.
	 */
	@Override
	public boolean isValid() {
		return super.isValid() && StringUtil.isNotEmpty(usernewno);
	}
}
