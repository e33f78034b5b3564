/*
 * Adds the new user number from a register reply to the base result, as a long that stays 0 when
 * not set, and prints it last.
 */
package com.cyvolio.iface.proxy.user3.result;

/**
 * 注册结果; usernewno is the new user number.
 */
public class RegisterResult extends Result {
	private long usernewno;

	public long getUsernewno() {
		return usernewno;
	}
	public void setUsernewno(long usernewno) {
		this.usernewno = usernewno;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(" ");
		sb.append("usernewno=").append(usernewno);
		return sb.toString();
	}
}
