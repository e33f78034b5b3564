package com.cyvolio.iface.proxy.user3.result;

/**
 * 登录结果; loginType says which name matched: 0 old user name, 1 digit user name, 3 id card, 4 mail, 5 phone, -1 none.
 */
public class LoginResult {
	private int result;
	private String errorinfo;
	private String gameinternalno;
	private long xlinternalno;
	private String oldusername;
	private long digitusername;
	private String bindemail;
	private String bindphone;
	private String bindcard;
	private String truename;
	private String nickname;
	private String idcardno;
	private int loginType;
	private int stateresult;
	private String loginstate;
	private int accountresult;
	private int account;
	private int xldegree;
	private String registtime;
	private int vipresult;
	private boolean isuservip;
	private int uservip;
	private int gamerinforesult;
	private String gamernickname;

	public int getResult() {
		return result;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public String getErrorinfo() {
		return errorinfo;
	}
	public void setErrorinfo(String errorinfo) {
		this.errorinfo = errorinfo;
	}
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
		StringBuilder sb = new StringBuilder();
		sb.append("result=").append(result).append(" ");
		sb.append("errorinfo=").append(errorinfo).append(" ");
		sb.append("gameinternalno=").append(gameinternalno).append(" ");
		sb.append("xlinternalno=").append(xlinternalno).append(" ");
		sb.append("oldusername=").append(oldusername).append(" ");
		sb.append("digitusername=").append(digitusername).append(" ");
		sb.append("bindemail=").append(bindemail).append(" ");
		sb.append("bindphone=").append(bindphone).append(" ");
		sb.append("bindcard=").append(bindcard).append(" ");
		sb.append("truename=").append(truename).append(" ");
		sb.append("nickname=").append(nickname).append(" ");
		sb.append("idcardno=").append(idcardno).append(" ");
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
