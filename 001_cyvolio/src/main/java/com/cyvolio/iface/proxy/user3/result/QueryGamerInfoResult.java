/*
 * Pairs a game user's internal number with a nickname in a result, both as Strings, and prints
 * them after the base result code and message as space-separated name=value pairs.
 */
package com.cyvolio.iface.proxy.user3.result;

/**
 * 游戏用户昵称
 */
public class QueryGamerInfoResult extends Result {
	private String gameinternalno;
	private String nickname;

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
		sb.append(super.toString()).append(" ");
		sb.append("gameinternalno=").append(gameinternalno).append(" ");
		sb.append("nickname=").append(nickname);
		return sb.toString();
	}
}
