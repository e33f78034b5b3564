/*
 * Holds a game user's client binding and extra password levels as returned in a result: one long
 * id and six Strings, each set and read through its own accessor. toString writes the base result
 * part and then each field as a space-separated name=value pair.
 */
package com.cyvolio.iface.proxy.user3.result;

/**
 * 游戏用户的多层密码及客户端绑定
 */
public class QueryGameUserResult extends Result {
	/**
	 * Defaults to 0 when no value was set, since a long cannot be null.
	 */
	private long xlinternalno;
	private String clientid;
	private String bindip;
	/**
	 * bindtime and bindip are plain Strings; this class does not parse or check them as a time or
	 * an address.
	 */
	private String bindtime;
	private String secondpassword;
	private String thirdpassword;
	private String fourpassword;

	public long getXlinternalno() {
		return xlinternalno;
	}
	public void setXlinternalno(long xlinternalno) {
		this.xlinternalno = xlinternalno;
	}
	public String getClientid() {
		return clientid;
	}
	public void setClientid(String clientid) {
		this.clientid = clientid;
	}
	public String getBindip() {
		return bindip;
	}
	public void setBindip(String bindip) {
		this.bindip = bindip;
	}
	public String getBindtime() {
		return bindtime;
	}
	public void setBindtime(String bindtime) {
		this.bindtime = bindtime;
	}
	public String getSecondpassword() {
		return secondpassword;
	}
	public void setSecondpassword(String secondpassword) {
		this.secondpassword = secondpassword;
	}
	public String getThirdpassword() {
		return thirdpassword;
	}
	public void setThirdpassword(String thirdpassword) {
		this.thirdpassword = thirdpassword;
	}
	public String getFourpassword() {
		return fourpassword;
	}
	public void setFourpassword(String fourpassword) {
		this.fourpassword = fourpassword;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(" ");
		sb.append("xlinternalno=").append(xlinternalno).append(" ");
		sb.append("clientid=").append(clientid).append(" ");
		sb.append("bindip=").append(bindip).append(" ");
		sb.append("bindtime=").append(bindtime).append(" ");
		sb.append("secondpassword=").append(secondpassword).append(" ");
		sb.append("thirdpassword=").append(thirdpassword).append(" ");
		sb.append("fourpassword=").append(fourpassword);
		return sb.toString();
	}
}
