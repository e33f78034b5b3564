package com.cyvolio.iface.proxy.account.bean.response;

import com.cyvolio.iface.util.BeanParseUtil;

import java.util.Map;

/**
 * The result code of an account call (AccountResCodeContants); the subclasses add the fields a
 * reply carries, filled by name.
 */
public class CommonResBean implements IAccountResponse {

	private int result;

	public int getResult() {
		return result;
	}

	public void toBeanFromMap(Map<String, String> row) throws Exception {
		BeanParseUtil.toBeanFromMap(row, this);
	}

	@Override
	public String toString() {
		return BeanParseUtil.toString(this, '=', ' ');
	}
}
