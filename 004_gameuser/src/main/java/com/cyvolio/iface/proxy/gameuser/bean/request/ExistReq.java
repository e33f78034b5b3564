/*
 * Requests EXISTCMD for one username: getCmd returns the CommandContants bytes, and getData
 * serializes this object via DataParseUtil and encodes it in the caller's charset.
 */
package com.cyvolio.iface.proxy.gameuser.bean.request;

import com.cyvolio.iface.proxy.gameuser.CommandContants;
import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.util.BeanParseUtil;
import com.cyvolio.iface.util.DataParseUtil;
import com.cyvolio.iface.util.StringUtil;

public class ExistReq implements IGameUserReq {
	private String username;
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Requires a non-empty username; getData does not call this, so callers check it first.
	 */
	public boolean isValid(){
		return StringUtil.isNotEmpty(username);
	}

	@Override
	public byte[] getCmd() throws GameUserException {
		return CommandContants.EXISTCMD;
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
