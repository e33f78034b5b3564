/*
 * Layers twelve login fields over QueryGameUserInfoResult, so a login result can be passed
 * wherever that type is expected and carries everything it holds. The numeric fields are
 * primitives that read 0 until set, isuservip reads false, and the three String fields start null.
 * toString chains to the parent's toString first, so its output begins with everything that class
 * prints and then lists the twelve login pairs in declaration order.
 */
package com.cyvolio.iface.proxy.user3.result;

/**
 * 登录结果: the game-user info of the user, and what the login asked for. loginType says which
 * name matched: 0 old user name, 1 digit user name, 3 id card, 4 mail, 5 phone, -1 none.
 */
public class LoginResult extends QueryGameUserInfoResult {
	/**
	 * An int field starts at 0, which in the listed codes is the old-user-name case rather than
	 * -1, so a result whose loginType was never set reads the same as one that matched by old user
	 * name.
	 */
	private int loginType;
	private int stateresult;
	private String loginstate;
	private int accountresult;
	/**
	 * An int here and in QueryDatailInfoResult, but a String in UpdateInfoRequest, so moving it
	 * into an update request needs String.valueOf.
	 */
	private int account;
	private int xldegree;
	/**
	 * Kept as text; no date parsing happens here, so whatever format is set comes back unchanged.
	 */
	private String registtime;
	private int vipresult;
	/**
	 * A boolean whose getter is isIsuservip, so under JavaBeans naming the property is isuservip;
	 * it is false until set, and UpdateInfoRequest holds the same name as text.
	 */
	private boolean isuservip;
	private int uservip;
	private int gamerinforesult;
	private String gamernickname;

	public int getLoginType() {
		return loginType;
	}
	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}
	public int getStateresult() {
		return stateresult;
	}
	public void setStateresult(int stateresult) {
		this.stateresult = stateresult;
	}
	public String getLoginstate() {
		return loginstate;
	}
	public void setLoginstate(String loginstate) {
		this.loginstate = loginstate;
	}
	public int getAccountresult() {
		return accountresult;
	}
	public void setAccountresult(int accountresult) {
		this.accountresult = accountresult;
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
	public String getRegisttime() {
		return registtime;
	}
	public void setRegisttime(String registtime) {
		this.registtime = registtime;
	}
	public int getVipresult() {
		return vipresult;
	}
	public void setVipresult(int vipresult) {
		this.vipresult = vipresult;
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
	public int getGamerinforesult() {
		return gamerinforesult;
	}
	public void setGamerinforesult(int gamerinforesult) {
		this.gamerinforesult = gamerinforesult;
	}
	public String getGamernickname() {
		return gamernickname;
	}
	public void setGamernickname(String gamernickname) {
		this.gamernickname = gamernickname;
	}

	@Override
	public String toString() {
		// The parent's text comes first, followed by one space, so the login fields always follow
		// it. With loginType 5 and nothing else set here, the tail reads loginType=5 stateresult=0
		// loginstate=null accountresult=0, ending with gamernickname=null.
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(" ");
		sb.append("loginType=").append(loginType).append(" ");
		sb.append("stateresult=").append(stateresult).append(" ");
		sb.append("loginstate=").append(loginstate).append(" ");
		sb.append("accountresult=").append(accountresult).append(" ");
		sb.append("account=").append(account).append(" ");
		sb.append("xldegree=").append(xldegree).append(" ");
		sb.append("registtime=").append(registtime).append(" ");
		sb.append("vipresult=").append(vipresult).append(" ");
		sb.append("isuservip=").append(isuservip).append(" ");
		sb.append("uservip=").append(uservip).append(" ");
		sb.append("gamerinforesult=").append(gamerinforesult).append(" ");
		sb.append("gamernickname=").append(gamernickname);
		return sb.toString();
	}
}
