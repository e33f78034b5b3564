/*
 * Asks, with the id2name command, for the name of kind nametype that is held by the account given
 * by userid and usertype.
 */
package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.AccountConstants;
import com.cyvolio.iface.proxy.account.UsertypeContants;

/**
 * userid转nametype类的帐户名
 */
public class Id2nameBean extends AccountReqBean {

	private int nametype;

	@Override
	protected String request() {
		return AccountConstants.Commands.id2name;
	}

	public void setNametype(int nametype) {
		this.nametype = nametype;
	}

	/**
	 * nametype must lie in the same USERNAME to MOBILE range as usertype; being an int, it is 0
	 * when never set.
	 */
	@Override
	public boolean isValid() {
		return super.isValid() && nametype >= UsertypeContants.USERNAME && nametype <= UsertypeContants.MOBILE;
	}
}
