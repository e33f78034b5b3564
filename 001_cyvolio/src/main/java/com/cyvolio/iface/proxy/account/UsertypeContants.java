/*
 * Integer user type codes 0 to 5, plus -1 for UNKNOWN; AccountProxy sends USERNO when updating by
 * internal number.
 */
package com.cyvolio.iface.proxy.account;

public class UsertypeContants {
	public static final int USERNAME = 0;
	public static final int USERNEWNO = 1;
	public static final int USERNO = 2;
	public static final int IDCARD = 3;
	public static final int MAIL = 4;
	public static final int MOBILE = 5;
	public static final int UNKNOWN = -1;
	
}
