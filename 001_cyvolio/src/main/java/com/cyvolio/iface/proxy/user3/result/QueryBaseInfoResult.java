/*
 * Extends Result with a user's base profile: two longs, userno and usernewno, and eight String
 * fields. Both longs read 0 until set and the Strings start null; setters store values as given.
 * toString appends every field after Result's own text, in declaration order.
 */
package com.cyvolio.iface.proxy.user3.result;

/**
 * 用户基本信息
 */
public class QueryBaseInfoResult extends Result {
	private long userno;
	/**
	 * Spelled usrname here, as in the bind and detailed results, while the request beans use
	 * username; code mapping between them has to match the spelling.
	 */
	private String usrname;
	/**
	 * Like userno, a primitive long, so an unset number prints as 0 rather than null.
	 */
	private long usernewno;
	private String birthday;
	private String city;
	private String country;
	private String nickname;
	private String province;
	private String sex;
	/**
	 * A String here and in QueryDatailInfoResult, so the value copies across without conversion.
	 */
	private String state;

	public long getUserno() {
		return userno;
	}
	public void setUserno(long userno) {
		this.userno = userno;
	}
	public String getUsrname() {
		return usrname;
	}
	public void setUsrname(String usrname) {
		this.usrname = usrname;
	}
	public long getUsernewno() {
		return usernewno;
	}
	public void setUsernewno(long usernewno) {
		this.usernewno = usernewno;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}

	@Override
	public String toString() {
		// Starts with Result's text and a space, then the pairs with no trailing space; a fresh
		// object adds userno=0 usrname=null usernewno=0 birthday=null and so on, up to state=null.
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(" ");
		sb.append("userno=").append(userno).append(" ");
		sb.append("usrname=").append(usrname).append(" ");
		sb.append("usernewno=").append(usernewno).append(" ");
		sb.append("birthday=").append(birthday).append(" ");
		sb.append("city=").append(city).append(" ");
		sb.append("country=").append(country).append(" ");
		sb.append("nickname=").append(nickname).append(" ");
		sb.append("province=").append(province).append(" ");
		sb.append("sex=").append(sex).append(" ");
		sb.append("state=").append(state);
		return sb.toString();
	}
}
