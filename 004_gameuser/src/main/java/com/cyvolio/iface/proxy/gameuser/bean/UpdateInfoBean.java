/*
 * Carries the account and password-protection fields that can be changed: an MD5 password, mail,
 * ID card number, one recovery question and answer, and three numbered question and answer pairs.
 * It does no checking or hashing itself. UpdateInfoReq extends it and adds the user id and type,
 * so any object of that request holds these properties too.
 */
package com.cyvolio.iface.proxy.gameuser.bean;

/**
 * 可修改的帐号及密保信息; fields left null are not sent.
 */
public class UpdateInfoBean {

	private String md5psw;
	private String mail;
	private String idcardno;
	/**
	 * The recovery question and its answer are separate properties; nothing here requires both to
	 * be set together.
	 */
	private String pswgetbackques;
	private String pswgetbackans;
	/**
	 * question1 to question3 pair with answer1 to answer3 by number; each half is set on its own,
	 * with no check that a pair is complete.
	 */
	private String question1;
	private String answer1;
	private String question2;
	private String answer2;
	private String question3;
	private String answer3;

	public String getMd5psw() {
		return md5psw;
	}

	public void setMd5psw(String md5psw) {
		this.md5psw = md5psw;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getIdcardno() {
		return idcardno;
	}

	public void setIdcardno(String idcardno) {
		this.idcardno = idcardno;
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

	public String getQuestion1() {
		return question1;
	}

	public void setQuestion1(String question1) {
		this.question1 = question1;
	}

	public String getAnswer1() {
		return answer1;
	}

	public void setAnswer1(String answer1) {
		this.answer1 = answer1;
	}

	public String getQuestion2() {
		return question2;
	}

	public void setQuestion2(String question2) {
		this.question2 = question2;
	}

	public String getAnswer2() {
		return answer2;
	}

	public void setAnswer2(String answer2) {
		this.answer2 = answer2;
	}

	public String getQuestion3() {
		return question3;
	}

	public void setQuestion3(String question3) {
		this.question3 = question3;
	}

	public String getAnswer3() {
		return answer3;
	}

	public void setAnswer3(String answer3) {
		this.answer3 = answer3;
	}
}
