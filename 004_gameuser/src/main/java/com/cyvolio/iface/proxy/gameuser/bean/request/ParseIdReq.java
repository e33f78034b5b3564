/*
 * Requests PARSEIDCMD for an id and a type: getCmd returns the CommandContants bytes, and getData
 * serializes this object via DataParseUtil, encodes it in the caller's charset and wraps any
 * failure in GameUserException.
 */
package com.cyvolio.iface.proxy.gameuser.bean.request;

import com.cyvolio.iface.proxy.gameuser.CommandContants;
import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.util.BeanParseUtil;
import com.cyvolio.iface.util.DataParseUtil;
import com.cyvolio.iface.util.StringUtil;

public class ParseIdReq implements IGameUserReq {
	private String id;
	private int type;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	public boolean isValid(){
		// type must be 0 or 1 and id must be non-empty; an unset type is 0 and passes, while type
		// 2 returns false.
		if (StringUtil.isEmpty(id)||type<0||type>1)
			return false;
		return true;
	}
	
	@Override
	public byte[] getCmd() throws GameUserException {
		return CommandContants.PARSEIDCMD;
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
