/*
 * Reply holding userno, usrname, usernewno and nickname besides the result code, all strings with
 * getters only, filled from the reply row by toBeanFromMap.
 */
package com.cyvolio.iface.proxy.account.bean.response;

/**
 * 基本信息
 */
public class GetUserBaseInfoResBean extends CommonResBean {

	private String userno;
	private String usrname;
	private String usernewno;
	private String nickname;

	public String getUserno() {
		return userno;
	}

	public String getUsrname() {
		return usrname;
	}

	public String getUsernewno() {
		return usernewno;
	}

	public String getNickname() {
		return nickname;
	}
}
