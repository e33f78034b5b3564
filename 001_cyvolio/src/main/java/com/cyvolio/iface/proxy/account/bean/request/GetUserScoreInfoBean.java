/*
 * Fetches the score info of the account given by userid and usertype with the getuserinfo_score
 * command; only the base checks apply.
 */
package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.AccountConstants;

/**
 * 获取账号积分
 */
public class GetUserScoreInfoBean extends AccountReqBean {

	@Override
	protected String request() {
		return AccountConstants.Commands.getuserinfo_score;
	}
}
