package com.cyvolio.iface.proxy.user3.result;

/**
 * 用户详细信息
 */
public class QueryDatailInfoResult extends Result {
	private long userno;
	private String usrname;
	private long usernewno;
	private String registertype;
	private String registerdate;
	private String md5psw;
	private String birthday;
	private String city;
	private String country;
	private String idcardno;
	private String mail;
	private String mobile;
	private String msn;
	private String truename;
	private String nickname;
	private String pswgetbackques;
	private String pswgetbackans;
	private String province;
	private String qq;
	private String sex;
	private String telphone;
	private String zipcode;
	private String address;
	private String maxres;
	private String lastvisittime;
	private String isfillbaseinfor;
	private String downtype;
	private String upgradetype;
	private String isgoodnum;
	private String roleid;
	private String state;
	private String onlinetime;
	private String dlfilenum;
	private String dlfilebytes;
	private int account;
	private int xldegree;
	private String balanceaccount;
	private String balancetime;
	private String unbalancetime;
	private boolean isuservip;
	private int uservip;
	private String savetime;
	private String deadlinks;
	private String orderaccount;
	private String answer1;
	private String answer2;
	private String answer3;
	private String question1;
	private String question2;
	private String question3;
	private String mail_status;
	private String registerapplyid;
	private String registerip;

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
	public String getRegistertype() {
		return registertype;
	}
	public void setRegistertype(String registertype) {
		this.registertype = registertype;
	}
	public String getRegisterdate() {
		return registerdate;
	}
	public void setRegisterdate(String registerdate) {
		this.registerdate = registerdate;
	}
	public String getMd5psw() {
		return md5psw;
	}
	public void setMd5psw(String md5psw) {
		this.md5psw = md5psw;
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
	public String getIdcardno() {
		return idcardno;
	}
	public void setIdcardno(String idcardno) {
		this.idcardno = idcardno;
	}
	public String getMail() {
		return mail;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getMsn() {
		return msn;
	}
	public void setMsn(String msn) {
		this.msn = msn;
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
	public String getPswgetbackques() {
		return pswgetbackques;
	}
	public void setPswgetbackques(String pswgetbackques) {
		this.pswgetbackques = pswgetbackques;
	}
	public String getPswgetbackans() {
		return pswgetbackans;
	}
	public void setPswgetbackans(String pswgetbackans) {
		this.pswgetbackans = pswgetbackans;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getQq() {
		return qq;
	}
	public void setQq(String qq) {
		this.qq = qq;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getTelphone() {
		return telphone;
	}
	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}
	public String getZipcode() {
		return zipcode;
	}
	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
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
	public String getAnswer1() {
		return answer1;
	}
	public void setAnswer1(String answer1) {
		this.answer1 = answer1;
	}
	public String getAnswer2() {
		return answer2;
	}
	public void setAnswer2(String answer2) {
		this.answer2 = answer2;
	}
	public String getAnswer3() {
		return answer3;
	}
	public void setAnswer3(String answer3) {
		this.answer3 = answer3;
	}
	public String getQuestion1() {
		return question1;
	}
	public void setQuestion1(String question1) {
		this.question1 = question1;
	}
	public String getQuestion2() {
		return question2;
	}
	public void setQuestion2(String question2) {
		this.question2 = question2;
	}
	public String getQuestion3() {
		return question3;
	}
	public void setQuestion3(String question3) {
		this.question3 = question3;
	}
	public String getMail_status() {
		return mail_status;
	}
	public void setMail_status(String mail_status) {
		this.mail_status = mail_status;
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
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(" ");
		sb.append("userno=").append(userno).append(" ");
		sb.append("usrname=").append(usrname).append(" ");
		sb.append("usernewno=").append(usernewno).append(" ");
		sb.append("registertype=").append(registertype).append(" ");
		sb.append("registerdate=").append(registerdate).append(" ");
		sb.append("md5psw=").append(md5psw).append(" ");
		sb.append("birthday=").append(birthday).append(" ");
		sb.append("city=").append(city).append(" ");
		sb.append("country=").append(country).append(" ");
		sb.append("idcardno=").append(idcardno).append(" ");
		sb.append("mail=").append(mail).append(" ");
		sb.append("mobile=").append(mobile).append(" ");
		sb.append("msn=").append(msn).append(" ");
		sb.append("truename=").append(truename).append(" ");
		sb.append("nickname=").append(nickname).append(" ");
		sb.append("pswgetbackques=").append(pswgetbackques).append(" ");
		sb.append("pswgetbackans=").append(pswgetbackans).append(" ");
		sb.append("province=").append(province).append(" ");
		sb.append("qq=").append(qq).append(" ");
		sb.append("sex=").append(sex).append(" ");
		sb.append("telphone=").append(telphone).append(" ");
		sb.append("zipcode=").append(zipcode).append(" ");
		sb.append("address=").append(address).append(" ");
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
		sb.append("answer1=").append(answer1).append(" ");
		sb.append("answer2=").append(answer2).append(" ");
		sb.append("answer3=").append(answer3).append(" ");
		sb.append("question1=").append(question1).append(" ");
		sb.append("question2=").append(question2).append(" ");
		sb.append("question3=").append(question3).append(" ");
		sb.append("mail_status=").append(mail_status).append(" ");
		sb.append("registerapplyid=").append(registerapplyid).append(" ");
		sb.append("registerip=").append(registerip);
		return sb.toString();
	}
}
