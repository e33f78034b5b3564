/*
 * Extends Result with two values, gameinternalno as text and xlinternalno as a long that reads 0
 * until set; toString puts Result's own string first, then both pairs, separated by spaces.
 */
package com.cyvolio.iface.proxy.user3.result;

/**
 * 游戏用户是否存在
 */
public class ExistGameUserResult extends Result {
	private String gameinternalno;
	private long xlinternalno;

	public String getGameinternalno() {
		return gameinternalno;
	}
	public void setGameinternalno(String gameinternalno) {
		this.gameinternalno = gameinternalno;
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
		sb.append("gameinternalno=").append(gameinternalno).append(" ");
		sb.append("xlinternalno=").append(xlinternalno);
		return sb.toString();
	}
}
