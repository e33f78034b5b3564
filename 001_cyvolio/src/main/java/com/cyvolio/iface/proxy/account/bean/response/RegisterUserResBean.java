/*
 * Reply to RegisterUserBean; userno is a string and has no setter.
 */
package com.cyvolio.iface.proxy.account.bean.response;

/**
 * 开通账号结果,userno为新帐户的内部编号
 */
public class RegisterUserResBean extends CommonResBean {

	private String userno;

	public String getUserno() {
		return userno;
	}
}
