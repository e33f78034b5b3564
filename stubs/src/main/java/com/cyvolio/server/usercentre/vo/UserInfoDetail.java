/*
 * Stand-in for the register server's user value object: the xlno ("no") and the identity fields
 * PressureTest updates.
 */
package com.cyvolio.server.usercentre.vo;

public class UserInfoDetail {

	private String no;
	private String truename;
	private String idcardno;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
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
}
