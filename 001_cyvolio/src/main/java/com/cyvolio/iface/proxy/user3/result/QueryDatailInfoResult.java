/*
 * Extends its parent result with the full stored profile of a user: text fields for names, place,
 * times and counters, plus the int fields account, xldegree and uservip, the boolean isuservip and
 * the long usernewno. Several of these are Strings in UpdateInfoRequest but numbers or booleans
 * here, so a value read from this result must be converted before it goes back into an update
 * request. Setters store arguments as given, and toString prints the parent's string and then
 * every field here in declaration order.
 */
package com.cyvolio.iface.proxy.user3.result;

/**
 * 用户详细信息: the safe info, and the profile, score and registration fields.
 */
public class QueryDatailInfoResult extends QuerySafeInfoResult {
	/**
	 * Spelled usrname, matching the base and bind results, while the request beans use username.
	 */
	private String usrname;
	/**
	 * A long that reads 0 until set.
	 */
	private long usernewno;
	private String birthday;
	private String city;
	private String country;
	private String nickname;
	private String province;
	private String sex;
	private String zipcode;
	private String maxres;
	/**
	 * Text, like balancetime, unbalancetime and savetime; nothing here parses them, so any format
	 * the caller sets is kept.
	 */
	private String lastvisittime;
	private String isfillbaseinfor;
	private String downtype;
	private String upgradetype;
	private String isgoodnum;
	private String roleid;
	private String state;
	/**
	 * onlinetime, dlfilenum and dlfilebytes are text here as in UpdateInfoRequest, so they copy
	 * between the two unchanged.
	 */
	private String onlinetime;
	private String dlfilenum;
	private String dlfilebytes;
	/**
	 * An int here but a String in UpdateInfoRequest: 25 becomes "25" through String.valueOf, and
	 * Integer.parseInt("25") gives 25 back, while text such as "25a" throws NumberFormatException.
	 */
	private int account;
	/**
	 * An int, of the same type as in LoginResult, so it copies between the two directly.
	 */
	private int xldegree;
	/**
	 * Text, unlike the int account above, so the two are read and converted differently.
	 */
	private String balanceaccount;
	private String balancetime;
	private String unbalancetime;
	/**
	 * A boolean that is false until set, with the getter isIsuservip; UpdateInfoRequest holds the
	 * same name as text.
	 */
	private boolean isuservip;
	private int uservip;
	private String savetime;
	private String deadlinks;
	private String orderaccount;
	/**
	 * Text here but an int in RegisterRequest: String.valueOf turns 7 into "7", and an unset int 0
	 * into "0" rather than null.
	 */
	private String registerapplyid;
	/**
	 * A String, as in RegisterRequest, so the value copies without conversion.
	 */
	private String registerip;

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
	public String getZipcode() {
		return zipcode;
	}
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
	public String getMaxres() {
		return maxres;
	}
	public void setMaxres(String maxres) {
		this.maxres = maxres;
	}
	public String getLastvisittime() {
		return lastvisittime;
	}
	public void setLastvisittime(String lastvisittime) {
		this.lastvisittime = lastvisittime;
	}
	public String getIsfillbaseinfor() {
		return isfillbaseinfor;
	}
	public void setIsfillbaseinfor(String isfillbaseinfor) {
		this.isfillbaseinfor = isfillbaseinfor;
	}
	public String getDowntype() {
		return downtype;
	}
	public void setDowntype(String downtype) {
		this.downtype = downtype;
	}
	public String getUpgradetype() {
		return upgradetype;
	}
	public void setUpgradetype(String upgradetype) {
		this.upgradetype = upgradetype;
	}
	public String getIsgoodnum() {
		return isgoodnum;
	}
	public void setIsgoodnum(String isgoodnum) {
		this.isgoodnum = isgoodnum;
	}
	public String getRoleid() {
		return roleid;
	}
	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getOnlinetime() {
		return onlinetime;
	}
	public void setOnlinetime(String onlinetime) {
		this.onlinetime = onlinetime;
	}
	public String getDlfilenum() {
		return dlfilenum;
	}
	public void setDlfilenum(String dlfilenum) {
		this.dlfilenum = dlfilenum;
	}
	public String getDlfilebytes() {
		return dlfilebytes;
	}
	public void setDlfilebytes(String dlfilebytes) {
		this.dlfilebytes = dlfilebytes;
	}
	public int getAccount() {
		return account;
	}
	public void setAccount(int account) {
		this.account = account;
	}
	public int getXldegree() {
		return xldegree;
	}
	public void setXldegree(int xldegree) {
		this.xldegree = xldegree;
	}
	public String getBalanceaccount() {
		return balanceaccount;
	}
	public void setBalanceaccount(String balanceaccount) {
		this.balanceaccount = balanceaccount;
	}
	public String getBalancetime() {
		return balancetime;
	}
	public void setBalancetime(String balancetime) {
		this.balancetime = balancetime;
	}
	public String getUnbalancetime() {
		return unbalancetime;
	}
	public void setUnbalancetime(String unbalancetime) {
		this.unbalancetime = unbalancetime;
	}
	public boolean isIsuservip() {
		return isuservip;
	}
	public void setIsuservip(boolean isuservip) {
		this.isuservip = isuservip;
	}
	public int getUservip() {
		return uservip;
	}
	public void setUservip(int uservip) {
		this.uservip = uservip;
	}
	public String getSavetime() {
		return savetime;
	}
	public void setSavetime(String savetime) {
		this.savetime = savetime;
	}
	public String getDeadlinks() {
		return deadlinks;
	}
	public void setDeadlinks(String deadlinks) {
		this.deadlinks = deadlinks;
	}
	public String getOrderaccount() {
		return orderaccount;
	}
	public void setOrderaccount(String orderaccount) {
		this.orderaccount = orderaccount;
	}
	public String getRegisterapplyid() {
		return registerapplyid;
	}
	public void setRegisterapplyid(String registerapplyid) {
		this.registerapplyid = registerapplyid;
	}
	public String getRegisterip() {
		return registerip;
	}
	public void setRegisterip(String registerip) {
		this.registerip = registerip;
	}

	@Override
	public String toString() {
		// The parent's text comes first, then usrname=null usernewno=0 and the rest for a fresh
		// object, with registerip as the last pair and no trailing space.
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(" ");
		sb.append("usrname=").append(usrname).append(" ");
		sb.append("usernewno=").append(usernewno).append(" ");
		sb.append("birthday=").append(birthday).append(" ");
		sb.append("city=").append(city).append(" ");
		sb.append("country=").append(country).append(" ");
		sb.append("nickname=").append(nickname).append(" ");
		sb.append("province=").append(province).append(" ");
		sb.append("sex=").append(sex).append(" ");
		sb.append("zipcode=").append(zipcode).append(" ");
		sb.append("maxres=").append(maxres).append(" ");
		sb.append("lastvisittime=").append(lastvisittime).append(" ");
		sb.append("isfillbaseinfor=").append(isfillbaseinfor).append(" ");
		sb.append("downtype=").append(downtype).append(" ");
		sb.append("upgradetype=").append(upgradetype).append(" ");
		sb.append("isgoodnum=").append(isgoodnum).append(" ");
		sb.append("roleid=").append(roleid).append(" ");
		sb.append("state=").append(state).append(" ");
		sb.append("onlinetime=").append(onlinetime).append(" ");
		sb.append("dlfilenum=").append(dlfilenum).append(" ");
		sb.append("dlfilebytes=").append(dlfilebytes).append(" ");
		sb.append("account=").append(account).append(" ");
		sb.append("xldegree=").append(xldegree).append(" ");
		sb.append("balanceaccount=").append(balanceaccount).append(" ");
		sb.append("balancetime=").append(balancetime).append(" ");
		sb.append("unbalancetime=").append(unbalancetime).append(" ");
		sb.append("isuservip=").append(isuservip).append(" ");
		sb.append("uservip=").append(uservip).append(" ");
		sb.append("savetime=").append(savetime).append(" ");
		sb.append("deadlinks=").append(deadlinks).append(" ");
		sb.append("orderaccount=").append(orderaccount).append(" ");
		sb.append("registerapplyid=").append(registerapplyid).append(" ");
		sb.append("registerip=").append(registerip);
		return sb.toString();
	}
}
