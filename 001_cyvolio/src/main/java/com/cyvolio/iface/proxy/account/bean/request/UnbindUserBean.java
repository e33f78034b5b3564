/*
 * Unbinds the name of kind nametype from the account given by userid and usertype, using the
 * unbind command.
 */
package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.AccountConstants;
import com.cyvolio.iface.proxy.account.UsertypeContants;

/**
 * 解绑nametype类的帐户
 */
public class UnbindUserBean extends AccountReqBean {

	private int nametype;

	@Override
	protected String request() {
		return AccountConstants.Commands.unbind;
	}

	public void setNametype(int nametype) {
		this.nametype = nametype;
	}

	/**
	 * nametype must be in the USERNAME to MOBILE range but not USERNO, so a USERNO name cannot be
	 * unbound through this request.
	 */
	@Override
	public boolean isValid() {
		return super.isValid() && nametype >= UsertypeContants.USERNAME && nametype <= UsertypeContants.MOBILE && nametype != UsertypeContants.USERNO;
	}
}
