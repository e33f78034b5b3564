/*
 * Sets the member level uservip of the account given by userid and usertype; the int is 0 unless
 * set and never checked.
 */
package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.AccountConstants;

/**
 * 设置会员级别
 */
public class SetUserVipBean extends AccountReqBean {

	private int uservip;

	@Override
	protected String request() {
		return AccountConstants.Commands.setuservip;
	}

	public void setUservip(int uservip) {
		this.uservip = uservip;
	}
}
