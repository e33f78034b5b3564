/*
 * One game entry of a GameList: the game, server and zone ids and names, the role, the last update
 * time and a source. The getters and setters do no checks.
 */
package com.cyvolio.iface.proxy.gameViewer;

/**
 * 游戏信息
 */
public class Game {
	private String gameid;//游戏id
	private String gamename;//游戏名称
	private String svrid;//服务器id
	private String svruid;//大区id
	private String svrname;//服务器名称
	private String role;//角色
	/**
	 * Kept as text; nothing here parses it or checks its format.
	 */
	private String lasttime;//最后更新时间 yyyy-MM-dd HH:mm:ss
	private Integer source;//来源,只在设置时发送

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
	public String getSvrid() {
		return svrid;
	}
	public void setSvrid(String svrid) {
		this.svrid = svrid;
	}
	public String getSvruid() {
		return svruid;
	}
	public void setSvruid(String svruid) {
		this.svruid = svruid;
	}
	public String getSvrname() {
		return svrname;
	}
	public void setSvrname(String svrname) {
		this.svrname = svrname;
	}
	public String getRole() {
		return role;
	}
	public void setRole(String role) {
		this.role = role;
	}
	public String getLasttime() {
		return lasttime;
	}
	public void setLasttime(String lasttime) {
		this.lasttime = lasttime;
	}
	/**
	 * Null when never set, so unboxing it into an int throws NullPointerException.
	 */
	public Integer getSource() {
		return source;
	}
	public void setSource(Integer source) {
		this.source = source;
	}

	/**
	 * Writes all eight fields as name=value joined by spaces, with unset ones printed as "null".
	 */
	@Override
	public String toString() {
		return "gameid=" + gameid + " gamename=" + gamename + " svrid=" + svrid + " svruid=" + svruid + " svrname=" + svrname
				+ " role=" + role + " lasttime=" + lasttime + " source=" + source;
	}
}
