/*
 * Result of a registration call: a numeric result code and, when set, the new user number. Filling
 * the object from a map and turning it into text are delegated to BeanParseUtil.
 */
package com.cyvolio.iface.proxy.register;

import com.cyvolio.iface.util.BeanParseUtil;

import java.util.Map;

public class RegisterRes {
	private int result;
	private String usernewno;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getUsernewno() {
		return usernewno;
	}

	public void setUsernewno(String usernewno) {
		this.usernewno = usernewno;
	}

	public void toBeanFromMap(Map<String, String> map) {
		BeanParseUtil.toBeanFromMap(map, this);
	}

	@Override
	public String toString() {
		return BeanParseUtil.toString(this, ':', ';');
	}

}
