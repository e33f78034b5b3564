package com.cyvolio.iface.proxy.user3.result;

/**
 * 游戏用户昵称
 */
public class QueryGamerInfoResult {
	private int result;
	private String errorinfo;
	private String gameinternalno;
	private String nickname;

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
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("result=").append(result).append(" ");
		sb.append("errorinfo=").append(errorinfo).append(" ");
		sb.append("gameinternalno=").append(gameinternalno).append(" ");
		sb.append("nickname=").append(nickname);
		return sb.toString();
	}
}
