/*
 * Collects the fields of a register call and hands them out in two parts: toMap for the form and
 * getCookies for the verifykey cookie. It has setters only, and nothing is validated here.
 */
package com.cyvolio.iface.proxy.register;

import com.cyvolio.iface.util.BeanParseUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册请求: the form fields of the register interface. verifykey travels as a cookie, not in the
 * form.
 */
public class RegisterReq {

	private String m;
	private String type;
	private String account;
	private String psw;
	private String psw2;
	private String nickname;
	private String verifycode;
	private String verifytype;
	/**
	 * There is no getter; this value leaves the class only through toMap and getCookies.
	 */
	private String verifykey;
	private String f;
	private String ip;
	private String truename;

	public void setM(String m) {
		this.m = m;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setPsw(String psw) {
		this.psw = psw;
	}

	public void setPsw2(String psw2) {
		this.psw2 = psw2;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setVerifycode(String verifycode) {
		this.verifycode = verifycode;
	}

	public void setVerifytype(String verifytype) {
		this.verifytype = verifytype;
	}

	public void setVerifykey(String verifykey) {
		this.verifykey = verifykey;
	}

	public void setF(String f) {
		this.f = f;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	/**
	 * A new map of the fields that are set, verifykey included.
	 */
	public Map<String, String> toMap() throws Exception {
		return BeanParseUtil.toMap(this);
	}

	/**
	 * 验证码的key,以cookie方式发送
	 */
	public Map<String, String> getCookies() {
		// A new map is built on each call, so a caller can add cookies without touching this
		// request.
		Map<String, String> cookies = new HashMap<String, String>();
		// An unset verifykey gives an empty map rather than a cookie with a null value.
		if (verifykey != null) {
			cookies.put("verifykey", verifykey);
		}
		return cookies;
	}

	@Override
	public String toString() {
		// Uses ':' and ';' as separators, unlike the '=' and ' ' of the account beans.
		return BeanParseUtil.toString(this, ':', ';');
	}
}
