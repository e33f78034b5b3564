package com.cyvolio.iface.proxy.emaiverify;

import com.cyvolio.iface.util.SecurityUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 邮箱验证请求; toString gives the query string appended to the interface url.
 */
public class EmailVerifyReq {

	private long userid;
	private String nickname;
	private String email;
	private String safeno;

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Signs email, nickname and userid in that order with the key appended directly, as
	 * SendVipReq signs its fields.
	 */
	public void autoGenSafeno() {
		safeno = SecurityUtil.digest("email=" + email + "&nickname=" + nickname + "&userid=" + userid + EmailVerifyProxyConstants.key);
	}

	@Override
	public String toString() {
		try {
			return "userid=" + userid + "&nickname=" + URLEncoder.encode(nickname, "UTF-8") + "&email=" + URLEncoder.encode(email, "UTF-8")
					+ "&safeno=" + safeno;
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
