/*
 * Mutable bean carrying a user's name and usertype plus a mobile and an email; the setters keep
 * their arguments as given, and toString prints the four fields as space-separated name=value
 * pairs.
 */
package com.cyvolio.iface.proxy.user3.request;

/**
 * 修改游戏用户扩展信息: the mobile and the mail.
 */
public class UpdateExtendedInfoRequest {
	private String username;
	/**
	 * A primitive int, so it reads 0 until setUsertype is called, unlike the three String fields,
	 * which start null.
	 */
	private int usertype;
	private String mobile;
	private String email;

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
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("username=").append(username).append(" ");
		sb.append("usertype=").append(usertype).append(" ");
		sb.append("mobile=").append(mobile).append(" ");
		sb.append("email=").append(email);
		return sb.toString();
	}
}
