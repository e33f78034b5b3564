/*
 * Holds the editable game-user fields as plain properties with no checks of its own;
 * UpdateGameInfoReq extends it, so these properties are part of every object that request builds
 * its data from.
 */
package com.cyvolio.iface.proxy.gameuser.bean;

/**
 * 可修改的游戏用户信息; fields left null are not sent, and the password is sent as given.
 */
public class UpdateGameInfo {

	private String email;
	/**
	 * Boxed, so a sex that was never set stays null instead of 0.
	 */
	private Byte sex;
	private String truename;
	private String idcardno;
	private String password;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Byte getSex() {
		return sex;
	}

	public void setSex(Byte sex) {
		this.sex = sex;
	}

	public String getTruename() {
		return truename;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	public String getIdcardno() {
		return idcardno;
	}

	public void setIdcardno(String idcardno) {
		this.idcardno = idcardno;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
