/*
 * Receives a user safety-info reply: setCode turns the trimmed code bytes into result, and setData
 * decodes the body with the caller's charset and lets DataParseUtil.parseToBean fill this object's
 * properties. QueryUserDetailInfoRes extends it and reuses both setters, so a change to parsing
 * here applies to both replies. Every property except result is a String, and a failure in either
 * step becomes a GameUserException that keeps only the cause's message.
 */
package com.cyvolio.iface.proxy.gameuser.bean.response;

import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.util.BeanParseUtil;
import com.cyvolio.iface.util.DataParseUtil;

/**
 * 用户密保信息; registerdate is in seconds.
 */
public class QueryUserSafeInfoRes implements IGameUserRes {

	/**
	 * Set by setCode from the code bytes, not from the body; setResult can also set it directly.
	 */
	private int result;
	private String userno;
	/**
	 * Kept as the raw text of the reply; turning the seconds value into a date is left to the
	 * caller.
	 */
	private String registerdate;
	private String idcardno;
	private String mail;
	private String truename;
	private String pswgetbackques;
	private String pswgetbackans;
	private String question1;
	private String answer1;
	private String question2;
	private String answer2;
	private String question3;
	private String answer3;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getUserno() {
		return userno;
	}

	public void setUserno(String userno) {
		this.userno = userno;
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

	@Override
	public String toString() {
		return BeanParseUtil.toString(this, '=', ' ');
	}

	public void setCode(byte[] resCode) throws GameUserException {
		try {
			// new String with no charset uses the platform default, and trim removes surrounding
			// spaces and line breaks, so " 1\r\n" gives 1; empty or non-numeric text throws
			// NumberFormatException, which is rewrapped.
			result = Integer.parseInt((new String(resCode)).trim());
		} catch (Exception e) {
			throw new GameUserException(e.getMessage());
		}
	}

	public void setData(byte[] resData, String encode) throws GameUserException {
		try {
			// With no body every text field stays unset, and result from setCode is untouched
			// either way.
			if (resData == null || resData.length <= 0) {
				return;
			}
			// The caller's charset name is used here, so an unknown name fails as
			// UnsupportedEncodingException and is rewrapped like a parse error.
			DataParseUtil.parseToBean(new String(resData, encode), this);
		} catch (Exception e) {
			throw new GameUserException(e.getMessage());
		}
	}
}
