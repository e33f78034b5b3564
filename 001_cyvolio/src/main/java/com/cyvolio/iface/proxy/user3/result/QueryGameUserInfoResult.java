/*
 * Holds a game user's identity record as a result: two numeric ids kept as long, and names, bound
 * contacts and an id card number kept as Strings. Fields are set one by one through setters; unset
 * Strings stay null while the longs stay 0. toString prints the base result part, then each field
 * as name=value.
 */
package com.cyvolio.iface.proxy.user3.result;

/**
 * 游戏用户信息
 */
public class QueryGameUserInfoResult extends Result {
	private String gameinternalno;
	/**
	 * A long, not a String, so a value that was never set reads as 0 rather than null, and callers
	 * cannot tell the two apart.
	 */
	private long xlinternalno;
	private String oldusername;
	/**
	 * Same rule as xlinternalno: 0 when never set.
	 */
	private long digitusername;
	private String bindemail;
	private String bindphone;
	private String bindcard;
	private String truename;
	private String nickname;
	private String idcardno;

	public String getGameinternalno() {
		return gameinternalno;
	}
	public void setGameinternalno(String gameinternalno) {
		this.gameinternalno = gameinternalno;
	}
	public long getXlinternalno() {
		return xlinternalno;
	}
	public void setXlinternalno(long xlinternalno) {
		this.xlinternalno = xlinternalno;
	}
	public String getOldusername() {
		return oldusername;
	}
	public void setOldusername(String oldusername) {
		this.oldusername = oldusername;
	}
	public long getDigitusername() {
		return digitusername;
	}
	public void setDigitusername(long digitusername) {
		this.digitusername = digitusername;
	}
	public String getBindemail() {
		return bindemail;
	}
	public void setBindemail(String bindemail) {
		this.bindemail = bindemail;
	}
	public String getBindphone() {
		return bindphone;
	}
	public void setBindphone(String bindphone) {
		this.bindphone = bindphone;
	}
	public String getBindcard() {
		return bindcard;
	}
	public void setBindcard(String bindcard) {
		this.bindcard = bindcard;
	}
	public String getTruename() {
		return truename;
	}
	public void setTruename(String truename) {
		this.truename = truename;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getIdcardno() {
		return idcardno;
	}
	public void setIdcardno(String idcardno) {
		this.idcardno = idcardno;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The base part comes first, so every result string starts with result= and errorinfo=.
		sb.append(super.toString()).append(" ");
		sb.append("gameinternalno=").append(gameinternalno).append(" ");
		// Longs print as decimal digits, e.g. 123456, never as null.
		sb.append("xlinternalno=").append(xlinternalno).append(" ");
		sb.append("oldusername=").append(oldusername).append(" ");
		sb.append("digitusername=").append(digitusername).append(" ");
		sb.append("bindemail=").append(bindemail).append(" ");
		sb.append("bindphone=").append(bindphone).append(" ");
		sb.append("bindcard=").append(bindcard).append(" ");
		sb.append("truename=").append(truename).append(" ");
		sb.append("nickname=").append(nickname).append(" ");
		sb.append("idcardno=").append(idcardno);
		return sb.toString();
	}
}
