/*
 * Score info reply: userno, account, isvip and uservip, all as strings next to the result code,
 * filled by toBeanFromMap.
 */
package com.cyvolio.iface.proxy.account.bean.response;

/**
 * 积分信息
 */
public class GetUserScoreInfoResBean extends CommonResBean {

	private String userno;
	private String account;
	private String isvip;
	private String uservip;

	public String getUserno() {
		return userno;
	}

	public String getAccount() {
		return account;
	}

	public String getIsvip() {
		return isvip;
	}

	public String getUservip() {
		return uservip;
	}
}
