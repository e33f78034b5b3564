/*
 * Fetches the base info of the account given by userid and usertype; it adds no fields, so only
 * the base checks apply.
 */
package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.AccountConstants;

/**
 * 获取用户基本信息
 */
public class GetUserBaseInfoBean extends AccountReqBean {

	@Override
	protected String request() {
		return AccountConstants.Commands.getuserinfo_base;
	}
}
