/*
 * Holds one game-user record as text properties: two internal numbers, the old and digit user
 * names, the password, personal data, the first and last login times and an in-use flag. It has no
 * parsing or checks of its own, and toString lists the properties through BeanParseUtil with "="
 * and a space as separators.
 */
package com.cyvolio.iface.proxy.gameuser.bean.response;

import com.cyvolio.iface.util.BeanParseUtil;

/**
 * 游戏用户记录, as login, exist and the game-info query return it.
 */
public class UserInfo {

	/**
	 * Both internal numbers are kept as strings, so the stored text is returned exactly as it was
	 * set.
	 */
	private String xlinternalno;
	private String gameinternalno;
	private String oldusername;
	private String digitusername;
	/**
	 * Stored as given; this class does no hashing or masking.
	 */
	private String password;
	private String sex;
	private String email;
	private String birthday;
	private String truename;
	private String idcardno;
	/**
	 * Login times stay as raw text; no format or unit is fixed here.
	 */
	private String firstlogintime;
	private String lastlogintime;
	/**
	 * Raw text; this class gives its values no meaning.
	 */
	private String inuse;

	public String getXlinternalno() {
		return xlinternalno;
	}

	public void setXlinternalno(String xlinternalno) {
		this.xlinternalno = xlinternalno;
	}

	public String getGameinternalno() {
		return gameinternalno;
	}

	public void setGameinternalno(String gameinternalno) {
		this.gameinternalno = gameinternalno;
	}

	public String getOldusername() {
		return oldusername;
	}

	public void setOldusername(String oldusername) {
		this.oldusername = oldusername;
	}

	public String getDigitusername() {
		return digitusername;
	}

	public void setDigitusername(String digitusername) {
		this.digitusername = digitusername;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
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

	public String getFirstlogintime() {
		return firstlogintime;
	}

	public void setFirstlogintime(String firstlogintime) {
		this.firstlogintime = firstlogintime;
	}

	public String getLastlogintime() {
		return lastlogintime;
	}

	public void setLastlogintime(String lastlogintime) {
		this.lastlogintime = lastlogintime;
	}

	public String getInuse() {
		return inuse;
	}

	public void setInuse(String inuse) {
		this.inuse = inuse;
	}

	@Override
	public String toString() {
		return BeanParseUtil.toString(this, '=', ' ');
	}
}
