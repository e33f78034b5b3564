/*
 * Holds a game user's contact details as returned in a result: several mobile numbers, one email,
 * their times and extras, all kept as Strings with no parsing or checks. Values go in and out
 * through the paired getters and setters, so any field that is never set stays null. toString
 * prints the inherited result code and message first, then every field in declaration order.
 */
package com.cyvolio.iface.proxy.user3.result;

/**
 * 游戏用户扩展信息
 */
public class QueryGameUserExtendedInfoResult extends Result {
	private String gameinternalno;
	private String mobile;
	private String mobile1;
	private String mobile2;
	private String mobile3;
	private String mobileExt;
	private String mobileCurr;
	private String email;
	private String emailExt;
	/**
	 * The times are plain Strings; no date format is enforced here, so callers must agree on one.
	 */
	private String mobileTime;
	private String emailTime;
	private String ext;

	public String getGameinternalno() {
		return gameinternalno;
	}
	public void setGameinternalno(String gameinternalno) {
		this.gameinternalno = gameinternalno;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getMobile1() {
		return mobile1;
	}
	public void setMobile1(String mobile1) {
		this.mobile1 = mobile1;
	}
	public String getMobile2() {
		return mobile2;
	}
	public void setMobile2(String mobile2) {
		this.mobile2 = mobile2;
	}
	public String getMobile3() {
		return mobile3;
	}
	public void setMobile3(String mobile3) {
		this.mobile3 = mobile3;
	}
	public String getMobileExt() {
		return mobileExt;
	}
	public void setMobileExt(String mobileExt) {
		this.mobileExt = mobileExt;
	}
	public String getMobileCurr() {
		return mobileCurr;
	}
	public void setMobileCurr(String mobileCurr) {
		this.mobileCurr = mobileCurr;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getEmailExt() {
		return emailExt;
	}
	public void setEmailExt(String emailExt) {
		this.emailExt = emailExt;
	}
	public String getMobileTime() {
		return mobileTime;
	}
	public void setMobileTime(String mobileTime) {
		this.mobileTime = mobileTime;
	}
	public String getEmailTime() {
		return emailTime;
	}
	public void setEmailTime(String emailTime) {
		this.emailTime = emailTime;
	}
	public String getExt() {
		return ext;
	}
	public void setExt(String ext) {
		this.ext = ext;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The output is space-separated name=value pairs after the base part, e.g. "result=0
		// errorinfo=null gameinternalno=g1 mobile=null ..."; a null field prints as the word null.
		sb.append(super.toString()).append(" ");
		sb.append("gameinternalno=").append(gameinternalno).append(" ");
		sb.append("mobile=").append(mobile).append(" ");
		sb.append("mobile1=").append(mobile1).append(" ");
		sb.append("mobile2=").append(mobile2).append(" ");
		sb.append("mobile3=").append(mobile3).append(" ");
		sb.append("mobileExt=").append(mobileExt).append(" ");
		sb.append("mobileCurr=").append(mobileCurr).append(" ");
		sb.append("email=").append(email).append(" ");
		sb.append("emailExt=").append(emailExt).append(" ");
		sb.append("mobileTime=").append(mobileTime).append(" ");
		sb.append("emailTime=").append(emailTime).append(" ");
		// The last pair has no trailing space, so the string ends right after ext's value.
		sb.append("ext=").append(ext);
		return sb.toString();
	}
}
