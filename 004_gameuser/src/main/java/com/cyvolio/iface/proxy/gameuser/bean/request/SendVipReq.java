/*
 * Builds a VIP gift request: a game id, a user name with its type and a month count. isValid
 * checks them, and getData renders this object through DataParseUtil and encodes the text with the
 * given charset, for the command getCmd returns.
 */
package com.cyvolio.iface.proxy.gameuser.bean.request;

import com.cyvolio.iface.proxy.gameuser.CommandContants;
import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.util.BeanParseUtil;
import com.cyvolio.iface.util.DataParseUtil;
import com.cyvolio.iface.util.StringUtil;

/**
 * 赠送游戏VIP; month months for the game gameid.
 */
public class SendVipReq implements IGameUserReq {

	private String gameid;
	private String username;
	private int usertype;
	private int month;

	public String getGameid() {
		return gameid;
	}

	public void setGameid(String gameid) {
		this.gameid = gameid;
	}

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

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public boolean isValid() {
		// Needs a non-blank username and gameid, a usertype of 0, 1 or 2, and at least one month;
		// month 0 or a negative value fails.
		return StringUtil.isNotEmpty(username) && usertype >= 0 && usertype <= 2 && month > 0 && StringUtil.isNotEmpty(gameid);
	}

	@Override
	public byte[] getCmd() throws GameUserException {
		return CommandContants.SENDVIPCMD;
	}

	@Override
	public byte[] getData(String encode) throws GameUserException {
		try {
			// Any failure in rendering or encoding becomes a GameUserException that carries only
			// the cause's message.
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
