/*
 * Extends Result with a status string and an xlinternalno long, which is 0 until set and so cannot
 * show absence the way a null status can; toString puts Result's string first, then the two pairs.
 */
package com.cyvolio.iface.proxy.user3.result;

/**
 * 用户是否存在
 */
public class ExistUserResult extends Result {
	private String status;
	private long xlinternalno;

	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public long getXlinternalno() {
		return xlinternalno;
	}
	public void setXlinternalno(long xlinternalno) {
		this.xlinternalno = xlinternalno;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(" ");
		sb.append("status=").append(status).append(" ");
		sb.append("xlinternalno=").append(xlinternalno);
		return sb.toString();
	}
}
