/*
 * Fetches the security info of the account given by userid and usertype; it adds no fields, so
 * only the base checks apply.
 */
package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.AccountConstants;

/**
 * 获取账号密保
 */
public class GetUserSafeInfoBean extends AccountReqBean {

	@Override
	protected String request() {
		return AccountConstants.Commands.getuserinfo_sec;
	}
}
