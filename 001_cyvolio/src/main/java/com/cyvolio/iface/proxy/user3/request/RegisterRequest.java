/*
 * Holds the values of one registration call as a mutable bean: callers fill it through the
 * setters, and each setter stores its argument as given, with no check or conversion. The two int
 * fields, usertype and registerapplyid, start at 0 and cannot be null, while every String field
 * starts null. toString flattens the whole object into one line of name=value pairs.
 */
package com.cyvolio.iface.proxy.user3.request;

/**
 * 注册请求 with a verification code.
 */
public class RegisterRequest {
	private String username;
	/**
	 * Primitive, so an unset usertype reads as 0 rather than null, and an unset value cannot be
	 * told apart from an explicit 0.
	 */
	private int usertype;
	private String md5psw;
	private String psw2;
	private String nickname;
	private String registerip;
	/**
	 * Also an int that is 0 until set; QueryDatailInfoResult holds a field of the same name as a
	 * String, so copying between the two needs a conversion.
	 */
	private int registerapplyid;
	private String gameid;
	/**
	 * verifycode, verifytype and verifykey are independent Strings; nothing here requires them to
	 * be set together.
	 */
	private String verifycode;
	private String verifytype;
	private String verifykey;
	private String truename;
	private String idcardno;

	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public int getUsertype() {
		return usertype;
	}
	public void setUsertype(int usertype) {
		this.usertype = usertype;
	}
	public String getMd5psw() {
		return md5psw;
	}
	public void setMd5psw(String md5psw) {
		this.md5psw = md5psw;
	}
	public String getPsw2() {
		return psw2;
	}
	public void setPsw2(String psw2) {
		this.psw2 = psw2;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getRegisterip() {
		return registerip;
	}
	public void setRegisterip(String registerip) {
		this.registerip = registerip;
	}
	public int getRegisterapplyid() {
		return registerapplyid;
	}
	public void setRegisterapplyid(int registerapplyid) {
		this.registerapplyid = registerapplyid;
	}
	public String getGameid() {
		return gameid;
	}
	public void setGameid(String gameid) {
		this.gameid = gameid;
	}
	public String getVerifycode() {
		return verifycode;
	}
	public void setVerifycode(String verifycode) {
		this.verifycode = verifycode;
	}
	public String getVerifytype() {
		return verifytype;
	}
	public void setVerifytype(String verifytype) {
		this.verifytype = verifytype;
	}
	public String getVerifykey() {
		return verifykey;
	}
	public void setVerifykey(String verifykey) {
		this.verifykey = verifykey;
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

	@Override
	public String toString() {
		// Pairs are joined by single spaces with none after the last. A null String prints as the
		// text null and ints print as decimal, so a fresh object gives username=null usertype=0
		// md5psw=null and so on, up to idcardno=null.
		StringBuilder sb = new StringBuilder();
		sb.append("username=").append(username).append(" ");
		sb.append("usertype=").append(usertype).append(" ");
		sb.append("md5psw=").append(md5psw).append(" ");
		sb.append("psw2=").append(psw2).append(" ");
		sb.append("nickname=").append(nickname).append(" ");
		sb.append("registerip=").append(registerip).append(" ");
		sb.append("registerapplyid=").append(registerapplyid).append(" ");
		sb.append("gameid=").append(gameid).append(" ");
		sb.append("verifycode=").append(verifycode).append(" ");
		sb.append("verifytype=").append(verifytype).append(" ");
		sb.append("verifykey=").append(verifykey).append(" ");
		sb.append("truename=").append(truename).append(" ");
		sb.append("idcardno=").append(idcardno);
		return sb.toString();
	}
}
