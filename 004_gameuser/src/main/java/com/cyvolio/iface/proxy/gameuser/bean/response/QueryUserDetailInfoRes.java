/*
 * Extends the safe-info reply with name, digit name, nickname, sex, birthday and VIP fields. It
 * adds no parsing of its own: the inherited setData passes this object, subclass fields included,
 * to DataParseUtil.parseToBean, and the inherited toString goes through BeanParseUtil on the same
 * object.
 */
package com.cyvolio.iface.proxy.gameuser.bean.response;

/**
 * 用户详细信息: the safe info, and the profile and VIP fields.
 */
public class QueryUserDetailInfoRes extends QueryUserSafeInfoRes {

	private String usrname;
	private String usernewno;
	private String nickname;
	private String sex;
	private String birthday;
	private String isuservip;
	private String uservip;

	public String getUsrname() {
		return usrname;
	}

	public void setUsrname(String usrname) {
		this.usrname = usrname;
	}

	public String getUsernewno() {
		return usernewno;
	}

	public void setUsernewno(String usernewno) {
		this.usernewno = usernewno;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getIsuservip() {
		return isuservip;
	}

	public void setIsuservip(String isuservip) {
		this.isuservip = isuservip;
	}

	public String getUservip() {
		return uservip;
	}

	public void setUservip(String uservip) {
		this.uservip = uservip;
	}
}
