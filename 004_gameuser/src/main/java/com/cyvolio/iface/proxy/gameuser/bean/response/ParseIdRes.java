/*
 * Holds an id-conversion reply: setCode parses the trimmed code bytes into result, and setData
 * decodes the body with the caller's charset and lets DataParseUtil.getProperties build the id map
 * from that text.
 */
package com.cyvolio.iface.proxy.gameuser.bean.response;

import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.util.DataParseUtil;

import java.util.Map;

/**
 * id转换结果: each key is an id asked for, its value the id it converts to; ids not found are
 * left out.
 */
public class ParseIdRes implements IGameUserRes {

	private int result;
	private Map<String, String> ids;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public Map<String, String> getIds() {
		return ids;
	}

	public void setCode(byte[] resCode) throws GameUserException {
		try {
			result = Integer.parseInt((new String(resCode)).trim());
		} catch (Exception e) {
			throw new GameUserException(e.getMessage());
		}
	}

	public void setData(byte[] resData, String encode) throws GameUserException {
		try {
			// With no body the map is never created, so getIds returns null rather than an empty
			// map.
			if (resData == null || resData.length <= 0) {
				return;
			}
			// A charset name that is not known fails here and is rewrapped like a parse error.
			ids = DataParseUtil.getProperties(new String(resData, encode));
		} catch (Exception e) {
			throw new GameUserException(e.getMessage());
		}
	}

	@Override
	public String toString() {
		return "result=" + result + " ids=" + ids;
	}
}
