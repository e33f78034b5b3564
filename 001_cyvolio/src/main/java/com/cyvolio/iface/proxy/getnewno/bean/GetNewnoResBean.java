/*
 * Serializable result of one new-number request, holding a status code and the number as a string,
 * with toString handed to BeanParseUtil using ':' and ';' as separators.
 */
package com.cyvolio.iface.proxy.getnewno.bean;

import com.cyvolio.iface.util.BeanParseUtil;

import java.io.Serializable;

/**
 * @ClassName: GetNewnoResBean
 */
public class GetNewnoResBean implements Serializable {

	private static final long serialVersionUID = -6669526129061054459L;

	private int result;
	private String newno;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getNewno() {
		return newno;
	}

	public void setNewno(String newno) {
		this.newno = newno;
	}

	@Override
	public String toString() {
		return BeanParseUtil.toString(this, ':', ';');
	}
}
