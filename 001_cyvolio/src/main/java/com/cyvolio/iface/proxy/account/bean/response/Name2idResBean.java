/*
 * Reply to Name2idBean; the userid found comes back as a string.
 */
package com.cyvolio.iface.proxy.account.bean.response;

/**
 * 绑定号码对应的userid
 */
public class Name2idResBean extends CommonResBean {

	private String userid;

	public String getUserid() {
		return userid;
	}
}
