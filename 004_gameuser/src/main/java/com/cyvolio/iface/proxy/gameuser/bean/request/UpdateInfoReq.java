/*
 * Adds a user id and its type to the account and password-protection fields to form the request
 * for UPDATEINFOCMD. getData passes this whole object, inherited fields included, to
 * DataParseUtil, then encodes the text with the given charset.
 */
package com.cyvolio.iface.proxy.gameuser.bean.request;

import com.cyvolio.iface.proxy.gameuser.CommandContants;
import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.proxy.gameuser.bean.UpdateInfoBean;
import com.cyvolio.iface.util.BeanParseUtil;
import com.cyvolio.iface.util.DataParseUtil;
import com.cyvolio.iface.util.StringUtil;

/**
 * 更新帐号及密保信息; usertype 0 is a user name, 1 a userid, 2 an xlinternalno.
 */
public class UpdateInfoReq extends UpdateInfoBean implements IGameUserReq {

	private String userid;
	private int usertype;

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

	public boolean isValid() {
		// Checks only a non-blank userid and a usertype from 0 to 2; every inherited field may be
		// null.
		return StringUtil.isNotEmpty(userid) && usertype >= 0 && usertype <= 2;
	}

	@Override
	public byte[] getCmd() throws GameUserException {
		return CommandContants.UPDATEINFOCMD;
	}

	@Override
	public byte[] getData(String encode) throws GameUserException {
		try {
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
