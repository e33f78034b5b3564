/*
 * Builds a registration request: setters fill a user id, a user type, a password and the optional
 * mail, ID card and recovery fields, isValid checks the required ones, and getData turns this
 * object into text through DataParseUtil and encodes it with the caller's charset name. getCmd
 * gives the command bytes sent with the data, and a failure while building the data surfaces as a
 * GameUserException.
 */
package com.cyvolio.iface.proxy.gameuser.bean.request;

import com.cyvolio.iface.proxy.gameuser.CommandContants;
import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.util.BeanParseUtil;
import com.cyvolio.iface.util.DataParseUtil;
import com.cyvolio.iface.util.StringUtil;

/**
 * 注册; usertype 0 is an old user name, 1 a digit user name, and md5psw is digested twice.
 */
public class RegistReq implements IGameUserReq {

	private String userid;
	private int usertype;
	private String md5psw;
	private String mail;
	private String idcardno;
	private String pswgetbackques;
	private String pswgetbackans;
	private String question1;
	private String answer1;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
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

	public boolean isValid() {
		// Needs a non-blank userid and md5psw and a usertype of exactly 0 or 1; usertype 2, or a
		// password of spaces, fails. The optional fields are not checked.
		return StringUtil.isNotEmpty(userid) && (usertype == 0 || usertype == 1) && StringUtil.isNotEmpty(md5psw);
	}

	@Override
	public byte[] getCmd() throws GameUserException {
		return CommandContants.REGISTCMD;
	}

	@Override
	public byte[] getData(String encode) throws GameUserException {
		try {
			// The charset name is used only by getBytes, so an unknown name raises
			// UnsupportedEncodingException; the catch turns it, like any parse error, into a
			// GameUserException that keeps only the message.
			String date = DataParseUtil.parseToStr(this);
			return date.getBytes(encode);
		} catch (Exception e) {
			throw new GameUserException("parse requset exception:" + e.getMessage());
		}
	}

	@Override
	public String toString() {
		return BeanParseUtil.toString(this, '=', ' ');
	}
}
