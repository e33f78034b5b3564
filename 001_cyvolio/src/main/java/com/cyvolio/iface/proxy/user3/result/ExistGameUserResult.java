package com.cyvolio.iface.proxy.user3.result;

/**
 * 游戏用户是否存在
 */
public class ExistGameUserResult {
	private int result;
	private String errorinfo;
	private String gameinternalno;
	private long xlinternalno;

	public int getResult() {
		return result;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public String getErrorinfo() {
		return errorinfo;
	}
	public void setErrorinfo(String errorinfo) {
		this.errorinfo = errorinfo;
	}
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
		sb.append("result=").append(result).append(" ");
		sb.append("errorinfo=").append(errorinfo).append(" ");
		sb.append("gameinternalno=").append(gameinternalno).append(" ");
		sb.append("xlinternalno=").append(xlinternalno);
		return sb.toString();
	}
}
