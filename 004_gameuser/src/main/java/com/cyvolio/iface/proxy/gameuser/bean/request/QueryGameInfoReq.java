/*
 * Requests QUERYGAMEINFOCMD for a username and usertype: getCmd returns the CommandContants bytes,
 * and getData serializes this object via DataParseUtil, encodes it in the caller's charset and
 * wraps any failure in GameUserException. getData does not check isValid.
 */
package com.cyvolio.iface.proxy.gameuser.bean.request;

import com.cyvolio.iface.proxy.gameuser.CommandContants;
import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.util.BeanParseUtil;
import com.cyvolio.iface.util.DataParseUtil;
import com.cyvolio.iface.util.StringUtil;

public class QueryGameInfoReq implements IGameUserReq {
	private String username;
	private int usertype;
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getUsertype() {
		return usertype;
	}

	public void setUsertype(int usertype) {
		this.usertype = usertype;
	}
	public boolean isValid(){
		// Accepts usertype 0 to 2 with a non-empty username; an unset usertype is 0 and passes,
		// while 3 or -1 fails.
		if (StringUtil.isEmpty(username)||(usertype<0||usertype>2))
			return false;
		return true;
	}

	@Override
	public byte[] getCmd() throws GameUserException {
		return CommandContants.QUERYGAMEINFOCMD;
	}

	@Override
	public byte[] getData(String encode) throws GameUserException {
		try {
			String date = DataParseUtil.parseToStr(this);
			return date.getBytes(encode);
		} catch (Exception e) {
			throw new GameUserException("parse requset exception:"+e.getMessage());
		}
	}

	@Override
	public String toString() {
		return BeanParseUtil.toString(this, '=', ' ');
	}
}
