/*
 * Requests QUERYUSERTYPECMD for a username: getCmd returns the CommandContants bytes, and getData
 * serializes this object via DataParseUtil, encodes it in the caller's charset and wraps any
 * failure in GameUserException.
 */
package com.cyvolio.iface.proxy.gameuser.bean.request;

import com.cyvolio.iface.proxy.gameuser.CommandContants;
import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.util.BeanParseUtil;
import com.cyvolio.iface.util.DataParseUtil;
import com.cyvolio.iface.util.StringUtil;

public class QueryUserTypeReq implements IGameUserReq {
	private String username;
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public boolean isValid(){
		// Only username is checked, and a username that is empty per StringUtil fails; getData
		// does not call this, so callers check it first.
		if (StringUtil.isEmpty(username))
			return false;
		return true;
	}

	@Override
	public byte[] getCmd() throws GameUserException {
		return CommandContants.QUERYUSERTYPECMD;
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
