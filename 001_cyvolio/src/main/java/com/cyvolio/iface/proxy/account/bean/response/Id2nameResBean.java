/*
 * Reply to Id2nameBean; name stays null until toBeanFromMap fills it.
 */
package com.cyvolio.iface.proxy.account.bean.response;

/**
 * userid对应的帐户名
 */
public class Id2nameResBean extends CommonResBean {

	private String name;

	public String getName() {
		return name;
	}
}
