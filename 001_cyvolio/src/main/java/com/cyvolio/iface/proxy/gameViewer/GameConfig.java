package com.cyvolio.iface.proxy.gameViewer;

/**
 * 游戏配置: the name the game lists report for a game id. Sent as "gameid,gamename".
 */
public class GameConfig {
	private String gameid;
	private String gamename;

	public GameConfig() {
	}

	public GameConfig(String gameid, String gamename) {
		this.gameid = gameid;
		this.gamename = gamename;
	}

	public String getGameid() {
		return gameid;
	}
	public void setGameid(String gameid) {
		this.gameid = gameid;
	}
	public String getGamename() {
		return gamename;
	}
	public void setGamename(String gamename) {
		this.gamename = gamename;
	}

	@Override
	public String toString() {
		return gameid + "," + gamename;
	}
}
