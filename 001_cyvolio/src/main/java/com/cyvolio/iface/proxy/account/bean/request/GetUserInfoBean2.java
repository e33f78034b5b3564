package com.cyvolio.iface.proxy.account.bean.request;

/**
 * 获取个人信息; initBlankValue asks for the default field set.
 */
public class GetUserInfoBean2 extends GetUserInfoBean {

	/**
	 * Sets each requestable field that is still null to "", so that the server returns it.
	 */
	public void initBlankValue() {
		if (getUsrname() == null) {
			setUsrname("");
		}
		if (getUsernewno() == null) {
			setUsernewno("");
		}
		if (getNickname() == null) {
			setNickname("");
		}
		if (getIdcardno() == null) {
			setIdcardno("");
		}
		if (getTruename() == null) {
			setTruename("");
		}
		if (getAccount() == null) {
			setAccount("");
		}
		if (getRegisterdate() == null) {
			setRegisterdate("");
		}
		if (getMail() == null) {
			setMail("");
		}
		if (getMobile() == null) {
			setMobile("");
		}
		if (getMail_status() == null) {
			setMail_status("");
		}
		if (getIsvip() == null) {
			setIsvip("");
		}
		if (getUservip() == null) {
			setUservip("");
		}
	}
}
