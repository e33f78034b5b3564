/*
 * Requests QUERYSAFEINFOCMD for a username, usertype and cache flag: getCmd returns the
 * CommandContants bytes, and getData serializes this object via DataParseUtil, encodes it in the
 * caller's charset and wraps any failure in GameUserException. getData does not check isValid.
 */
package com.cyvolio.iface.proxy.gameuser.bean.request;

import com.cyvolio.iface.proxy.gameuser.CommandContants;
import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.util.BeanParseUtil;
import com.cyvolio.iface.util.DataParseUtil;
import com.cyvolio.iface.util.StringUtil;

public class QueryUserSafeInfoReq implements IGameUserReq {
	private String username;
	private int usertype;
	private boolean cache;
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
	
	public boolean isCache() {
		return cache;
	}

	public void setCache(boolean cache) {
		this.cache = cache;
	}

	public boolean isValid(){
		// Requires a non-empty username and usertype 0 to 2, so usertype 3 returns false; the
		// cache flag is ignored here.
		if (StringUtil.isEmpty(username)||(usertype<0||usertype>2))
			return false;
		return true;
	}

	@Override
	public byte[] getCmd() throws GameUserException {
		return CommandContants.QUERYSAFEINFOCMD;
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
