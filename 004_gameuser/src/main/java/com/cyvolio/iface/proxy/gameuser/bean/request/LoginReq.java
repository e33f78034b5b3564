/*
 * Requests LOGINCMD with a username, password and gameid. getCmd returns the CommandContants
 * bytes, and getData serializes this object via DataParseUtil, encodes the string in the caller's
 * charset and wraps any failure in GameUserException. isValid is separate from getData, so callers
 * check it before sending.
 */
package com.cyvolio.iface.proxy.gameuser.bean.request;

import com.cyvolio.iface.proxy.gameuser.CommandContants;
import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.util.BeanParseUtil;
import com.cyvolio.iface.util.DataParseUtil;
import com.cyvolio.iface.util.StringUtil;

public class LoginReq implements IGameUserReq {
	private String username;
	private String password;
	private String gameid;
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getGameid() {
		return gameid;
	}

	public void setGameid(String gameid) {
		this.gameid = gameid;
	}

	public boolean isValid(){
		// username and password must be non-empty per StringUtil, but gameid only has to be
		// non-null, so a gameid of "" passes.
		if (StringUtil.isEmpty(username)||StringUtil.isEmpty(password)||gameid == null)
			return false;
		return true;
	}
	@Override
	public byte[] getCmd() throws GameUserException {
		return CommandContants.LOGINCMD;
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
