/*
 * Holds a user's account security record as returned in a result: a numeric user number,
 * registration data, contact details, and recovery questions and answers, with every field but
 * userno kept as a String. Each field has its own getter and setter, and nothing checks or
 * converts values, so an unset String stays null while userno stays 0. toString emits the base
 * result code and message, then all twenty-one fields as name=value pairs in declaration order.
 */
package com.cyvolio.iface.proxy.user3.result;

/**
 * 用户密保信息
 */
public class QuerySafeInfoResult extends Result {
	/**
	 * The only numeric field; a result where it was never set holds 0, which looks the same as
	 * user number 0.
	 */
	private long userno;
	private String registertype;
	private String md5psw;
	private String registerdate;
	private String idcardno;
	private String mail;
	private String mobile;
	private String msn;
	private String truename;
	/**
	 * This single question and answer pair is held apart from the three numbered pairs below; the
	 * class does not tie them together.
	 */
	private String pswgetbackques;
	private String pswgetbackans;
	private String qq;
	private String telphone;
	private String address;
	/**
	 * Each answerN is stored apart from its questionN; the class does not check that both halves
	 * of a pair are set, so either can be null alone.
	 */
	private String answer1;
	private String answer2;
	private String answer3;
	private String question1;
	private String question2;
	private String question3;
	/**
	 * The underscore name is kept as is; the accessors follow it as getMail_status and
	 * setMail_status, and toString prints it as mail_status=.
	 */
	private String mail_status;

	public long getUserno() {
		return userno;
	}
	public void setUserno(long userno) {
		this.userno = userno;
	}
	public String getRegistertype() {
		return registertype;
	}
	public void setRegistertype(String registertype) {
		this.registertype = registertype;
	}
	public String getMd5psw() {
		return md5psw;
	}
	public void setMd5psw(String md5psw) {
		this.md5psw = md5psw;
	}
	public String getRegisterdate() {
		return registerdate;
	}
	public void setRegisterdate(String registerdate) {
		this.registerdate = registerdate;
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
	public String getQq() {
		return qq;
	}
	public void setQq(String qq) {
		this.qq = qq;
	}
	public String getTelphone() {
		return telphone;
	}
	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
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

	@Override
	public String toString() {
		// With all fields unset, the output begins "result=0 errorinfo=null userno=0
		// registertype=null" and so on, each null String shown as the word null.
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(" ");
		sb.append("userno=").append(userno).append(" ");
		sb.append("registertype=").append(registertype).append(" ");
		sb.append("md5psw=").append(md5psw).append(" ");
		sb.append("registerdate=").append(registerdate).append(" ");
		sb.append("idcardno=").append(idcardno).append(" ");
		sb.append("mail=").append(mail).append(" ");
		sb.append("mobile=").append(mobile).append(" ");
		sb.append("msn=").append(msn).append(" ");
		sb.append("truename=").append(truename).append(" ");
		sb.append("pswgetbackques=").append(pswgetbackques).append(" ");
		sb.append("pswgetbackans=").append(pswgetbackans).append(" ");
		sb.append("qq=").append(qq).append(" ");
		sb.append("telphone=").append(telphone).append(" ");
		sb.append("address=").append(address).append(" ");
		sb.append("answer1=").append(answer1).append(" ");
		sb.append("answer2=").append(answer2).append(" ");
		sb.append("answer3=").append(answer3).append(" ");
		sb.append("question1=").append(question1).append(" ");
		sb.append("question2=").append(question2).append(" ");
		sb.append("question3=").append(question3).append(" ");
		// No space follows the last pair, so the string ends with mail_status's value.
		sb.append("mail_status=").append(mail_status);
		return sb.toString();
	}
}
