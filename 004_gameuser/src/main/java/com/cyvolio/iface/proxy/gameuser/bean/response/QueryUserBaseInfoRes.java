/*
 * Receives a user base-info reply in two steps: setCode parses the trimmed code bytes into result,
 * and setData decodes the body with the caller's charset and has DataParseUtil.parseToBean fill
 * this object's properties from the text. Each step wraps any failure in a GameUserException that
 * keeps only the cause's message.
 */
package com.cyvolio.iface.proxy.gameuser.bean.response;

import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.util.BeanParseUtil;
import com.cyvolio.iface.util.DataParseUtil;

/**
 * 用户基本信息; usernewno "0" means no digit name.
 */
public class QueryUserBaseInfoRes implements IGameUserRes {

	/**
	 * Filled by setCode from the code bytes, apart from the body fields that setData fills.
	 */
	private int result;
	private String userno;
	private String usrname;
	private String usernewno;
	private String nickname;
	private String sex;
	private String birthday;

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

	public String getUsrname() {
		return usrname;
	}

	public void setUsrname(String usrname) {
		this.usrname = usrname;
	}

	public String getUsernewno() {
		return usernewno;
	}

	public void setUsernewno(String usernewno) {
		this.usernewno = usernewno;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	@Override
	public String toString() {
		return BeanParseUtil.toString(this, '=', ' ');
	}

	public void setCode(byte[] resCode) throws GameUserException {
		try {
			// Platform-charset decoding, then trim, so bytes for "0" followed by a newline give 0;
			// an empty array throws NumberFormatException, which is rewrapped.
			result = Integer.parseInt((new String(resCode)).trim());
		} catch (Exception e) {
			throw new GameUserException(e.getMessage());
		}
	}

	public void setData(byte[] resData, String encode) throws GameUserException {
		try {
			// An empty body leaves every profile field null, while result keeps whatever setCode
			// stored.
			if (resData == null || resData.length <= 0) {
				return;
			}
			DataParseUtil.parseToBean(new String(resData, encode), this);
		} catch (Exception e) {
			throw new GameUserException(e.getMessage());
		}
	}
}
