/*
 * Holds the answer of a game list query: a result code, an error text and the games, stored as set
 * with no checks.
 */
package com.cyvolio.iface.proxy.gameViewer;

import java.util.List;

/**
 * 游戏列表查询结果; games is set only when result is 1.
 */
public class GameList {
	private int result;
	private String errorinfo;
	private List<Game> games;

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
	/**
	 * Returns whatever list was set, or null if none was, so check getResult first.
	 */
	public List<Game> getGames() {
		return games;
	}
	public void setGames(List<Game> games) {
		this.games = games;
	}

	@Override
	public String toString() {
		return "result=" + result + " errorinfo=" + errorinfo + " games=" + games;
	}
}
