/*
 * Sets the isvip flag of the account given by userid and usertype; isvip is an int, 0 unless set,
 * and never checked.
 */
package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.AccountConstants;

/**
 * 修改vip标志
 */
public class SetIsVipBean extends AccountReqBean {

	private int isvip;

	@Override
	protected String request() {
		return AccountConstants.Commands.isvip;
	}

	public void setIsvip(int isvip) {
		this.isvip = isvip;
	}
}
