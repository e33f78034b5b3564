/*
 * Checks md5psw for the account given by userid and usertype with the checkpass command, and can
 * ask for profile fields in the same call. The reply side, CheckPassResBean, has the same optional
 * fields plus userno.
 */
package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.AccountConstants;
import com.cyvolio.iface.util.StringUtil;

/**
 * 密码检查,值为空字符串的字段会被返回
 */
public class CheckPassBean extends AccountReqBean {

	private String md5psw;
	/**
	 * These seven fields are optional selectors; a null one stays out of the map that toMap
	 * builds.
	 */
	private String usrname;
	private String usernewno;
	private String nickname;
	private String idcardno;
	private String truename;
	private String account;
	private String registerdate;

	@Override
	protected String request() {
		return AccountConstants.Commands.checkpass;
	}

	public void setMd5psw(String md5psw) {
		this.md5psw = md5psw;
	}

	public void setUsrname(String usrname) {
		this.usrname = usrname;
	}

	public void setUsernewno(String usernewno) {
		this.usernewno = usernewno;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setIdcardno(String idcardno) {
		this.idcardno = idcardno;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setRegisterdate(String registerdate) {
		this.registerdate = registerdate;
	}

	/**
	 * Only md5psw is required; none of the selectors take part in the check.
	 */
	@Override
	public boolean isValid() {
		return super.isValid() && StringUtil.isNotEmpty(md5psw);
	}
}
