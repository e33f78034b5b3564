/*
 * Holds a reply as its numeric code and its raw body text, each set from bytes.
 */
package com.cyvolio.iface.proxy.gameuser.bean.response;

import com.cyvolio.iface.proxy.gameuser.GameUserException;

/**
 * 通用响应: the result code and the body as raw text.
 */
public class CommonGameUserRes implements IGameUserRes {

	private int code;
	private String data;

	public int getCode() {
		return code;
	}

	public String getData() {
		return data;
	}

	public void setCode(byte[] resCode) throws GameUserException {
		try {
			// The code bytes are decoded with the platform charset and trimmed, so " 0 " gives 0;
			// text that is not a number becomes a GameUserException.
			code = Integer.parseInt((new String(resCode)).trim());
		} catch (Exception e) {
			throw new GameUserException(e.getMessage());
		}
	}

	public void setData(byte[] resData, String encode) throws GameUserException {
		try {
			// A null or empty body leaves data null, not an empty string.
			if (resData == null || resData.length <= 0) {
				return;
			}
			data = new String(resData, encode);
		} catch (Exception e) {
			throw new GameUserException(e.getMessage());
		}
	}

	@Override
	public String toString() {
		return "code=" + code + " data=" + data;
	}
}
