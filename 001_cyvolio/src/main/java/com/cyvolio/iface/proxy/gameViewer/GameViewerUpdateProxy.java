/*
 * Write-side client for the game-list service. Adds and updates all end in updateGameInfo, which
 * sends command 2 with name, type and game fields; removes send command 3 and server-info updates
 * send command 4. Overloads that take plain strings check them, wrap them in a Game and delegate
 * to the Game-based methods. Those methods choose type 0 for pid, 1 for a numeric xlinternalno, or
 * 2 for the combined "xlinternalno,pid" key. Argument failures return 2 locally; otherwise the
 * server's result is returned. One NioShortSocketClient built from GameViewerUpdateConfig serves
 * every call.
 */
package com.cyvolio.iface.proxy.gameViewer;

import com.cyvolio.frame.netty.client.BlockSocketClient;
import com.cyvolio.frame.netty.client.NioShortSocketClient;
import com.cyvolio.frame.netty.common.ServerRequest;
import com.cyvolio.frame.netty.common.ServerResponse;

import java.io.IOException;

/**
 * 游戏更新proxy
 */
@SuppressWarnings("unchecked")
public class GameViewerUpdateProxy {
	
	/**
	 * Eager singleton; building it at class load creates the client from GameViewerUpdateConfig.
	 */
	private static GameViewerUpdateProxy gameViewerUpdateProxy = new GameViewerUpdateProxy();
	
	public static GameViewerUpdateProxy getInstance() {
		return gameViewerUpdateProxy;
	}

	private BlockSocketClient<ServerRequest, ServerResponse> client = new NioShortSocketClient<ServerRequest, ServerResponse>(GameViewerUpdateConfig.getHost(), GameViewerUpdateConfig.getPort(), GameViewerUpdateConfig.getTimeout());

	private GameViewerUpdateProxy() {
	}
	
	/**
	 * 用【pid】，【gameid】更新游戏信息
	 * @param pid
	 * @param gameid
	 * @return
	 * @throws IOException
	 */
	public int addGameListByPid(String pid, String gameid) throws IOException {
		// An add is an update carrying only gameid. The Game's server fields and role stay null
		// and source is unset, so command 2 goes out with just the key and gameid.
		if(pid == null || pid.trim().length() == 0 || gameid == null || gameid.trim().length() == 0)
		{
			return 2;
		}
		Game game = new Game();
		game.setGameid(gameid);
		return updateGameInfoByPid(pid, game);
	}
	
	/**
	 * 用【用户】，【gameid】更新游戏信息
	 * @param xlinternalno
	 * @param gameid
	 * @return
	 * @throws IOException
	 */
	public int addGameListByUser(String xlinternalno, String gameid) throws IOException {
		// Same as addGameListByPid but keyed by user, so xlinternalno must also parse as a long
		// further down or 2 is returned.
		if(xlinternalno == null || xlinternalno.trim().length() == 0 || gameid == null || gameid.trim().length() == 0)
		{
			return 2;
		}
		Game game = new Game();
		game.setGameid(gameid);
		return updateGameInfoByUser(xlinternalno, game);
	}
	
	/**
	 * 用【pid】，【gameid】，【服务器id】，【大区id】，【服务器名字】更新游戏信息
	 * @param pid
	 * @param gameid
	 * @param svrid
	 * @param svruid
	 * @param svrname
	 * @return
	 * @throws IOException
	 */
	public int updateGameInfoByPid(String pid, String gameid, String svrid, String svruid, String svrname) throws IOException {
		// All five strings must be non-blank, which is stricter than updateGameInfo, where only
		// gameid is required.
		if(pid == null || pid.trim().length() == 0 || gameid == null || gameid.trim().length() == 0
				|| svrid == null || svrid.trim().length() == 0 
				|| svruid == null || svruid.trim().length() == 0
				|| svrname == null || svrname.trim().length() == 0)
		{
			return 2;
		}
		Game game = new Game();
		game.setGameid(gameid);
		game.setSvrid(svrid);
		game.setSvruid(svruid);
		game.setSvrname(svrname);
		return updateGameInfoByPid(pid, game);
	}
	
	/**
	 * 用【pid】，【用户】，【gameid】，【服务器id】，【大区id】，【服务器名字】更新游戏信息
	 * @param pid
	 * @param xlinternalno
	 * @param gameid
	 * @param svrid
	 * @param svruid
	 * @param svrname
	 * @return
	 * @throws IOException
	 */
	public int updateGameInfoByPid(String pid, String xlinternalno, String gameid, String svrid, String svruid, String svrname) throws IOException {
		// Takes both keys and delegates to updateGameInfoByPidAndUser. With every argument
		// non-blank, the request uses type 2 and the name "xlinternalno,pid".
		if(pid == null || pid.trim().length() == 0 || xlinternalno == null || xlinternalno.trim().length() == 0
				|| gameid == null || gameid.trim().length() == 0
				|| svrid == null || svrid.trim().length() == 0 
				|| svruid == null || svruid.trim().length() == 0
				|| svrname == null || svrname.trim().length() == 0)
		{
			return 2;
		}
		Game game = new Game();
		game.setGameid(gameid);
		game.setSvrid(svrid);
		game.setSvruid(svruid);
		game.setSvrname(svrname);
		return updateGameInfoByPidAndUser(pid, xlinternalno, game);
	}
	
	/**
	 * 用【用户】，【gameid】，【服务器id】，【大区id】，【服务器名字】更新游戏信息
	 * @param xlinternalno
	 * @param gameid
	 * @param svrid
	 * @param svruid
	 * @param svrname
	 * @return
	 * @throws IOException
	 */
	public int updateGameInfoByUser(String xlinternalno, String gameid, String svrid, String svruid, String svrname) throws IOException {
		// All five strings must be non-blank; the numeric check on xlinternalno happens afterwards
		// in updateGameInfoByUser.
		if(xlinternalno == null || xlinternalno.trim().length() == 0 || gameid == null || gameid.trim().length() == 0
				|| svrid == null || svrid.trim().length() == 0 
				|| svruid == null || svruid.trim().length() == 0
				|| svrname == null || svrname.trim().length() == 0)
		{
			return 2;
		}
		Game game = new Game();
		game.setGameid(gameid);
		game.setSvrid(svrid);
		game.setSvruid(svruid);
		game.setSvrname(svrname);
		return updateGameInfoByUser(xlinternalno, game);
	}
	
	/**
	 * 更新pid的游戏列表中该游戏的信息
	 * @param pid
	 * @param game
	 * @return
	 * @throws IOException
	 */
	public int updateGameInfoByPid(String pid, Game game)throws IOException {
		// Checks are left to updateGameInfo, which returns 2 for a blank pid, a null game or a
		// blank gameid.
		return updateGameInfo(pid, 0, game);
	}
	
	/**
	 * 更新用户的游戏列表中该游戏的信息，xlinternalno须为数字
	 * @param xlinternalno
	 * @param game
	 * @return
	 * @throws IOException
	 */
	public int updateGameInfoByUser(String xlinternalno, Game game)throws IOException {
		// The parse check returns 2 for null, blank and non-numeric ids; for example "1234567"
		// passes and is sent as given.
		try {
			Long.parseLong(xlinternalno);
		} catch (Exception e) {
			return 2;
		}
		return updateGameInfo(xlinternalno, 1, game);
	}
	
	/**
	 * 同时按PID和用户xlinternalno更新游戏信息；只有其中一个非空时按该项单独更新
	 * @param pid
	 * @param xlinternalno
	 * @param game
	 * @throws IOException
	 */
	public int updateGameInfoByPidAndUser(String pid, String xlinternalno, Game game)throws IOException {
		// A blank pid routes to the user-only update, and a blank xlinternalno routes to the
		// pid-only update. If both are blank, the user path's parse check returns 2.
		if(pid == null || pid.trim().length() == 0)
		{
			return updateGameInfoByUser(xlinternalno, game);
		}
		if(xlinternalno == null || xlinternalno.trim().length() == 0)
		{
			return updateGameInfoByPid(pid, game);
		}
		try {
			Long.parseLong(xlinternalno);
		} catch (Exception e) {
			return 2;
		}
		// The combined key puts the user first: xlinternalno "100" and pid "p1" give "100,p1" with
		// type 2.
		String name = xlinternalno + "," + pid;
		return updateGameInfo(name, 2, game);
	}
	
	private int updateGameInfo(String name, int type, Game game) throws IOException
	{
		// Final check for every add and update path: name must be non-blank, type 0 to 2, and game
		// a Game with a non-blank gameid, else 2 is returned.
		if(name == null || name.trim().length() == 0 || type > 2 || type < 0 || game == null || game.getGameid() == null
				|| game.getGameid().trim().length() == 0)
		{
			return 2;
		}
		ServerRequest updateRequest = new ServerRequest();
		updateRequest.setCommand(2);
		updateRequest.setParam("name", name);
		updateRequest.setParam("type", type + "");
		updateRequest.setParam("gameid", game.getGameid());
		updateRequest.setParam("svrid", game.getSvrid());
		updateRequest.setParam("svruid", game.getSvruid());
		updateRequest.setParam("svrname", game.getSvrname());
		updateRequest.setParam("role", game.getRole());
		// source is included only when non-null, in its string form.
		if(game.getSource() != null)
			updateRequest.setParam("source", game.getSource() + "");
		ServerResponse response = client.socketRequest(updateRequest);
		return response.getResult();
	}
	
	/**
	 * 根据PID删除游戏缓存
	 * @param pid
	 * @return
	 * 返回值说明:2为参数错误，其余为服务端返回值
	 * @throws IOException
	 */
	public int removeGameCacheByPid(String pid) throws IOException {
		// Command 3 with type 0 removes the pid's cached list; a blank pid returns 2.
		if(pid == null || pid.trim().length() == 0)
		{
			return 2;
		}
		ServerRequest removeRequest = new ServerRequest();
		removeRequest.setCommand(3);
		removeRequest.setParam("name", pid);
		removeRequest.setParam("type", "0");
		ServerResponse response = client.socketRequest(removeRequest);
		return response.getResult();
	}
	
	/**
	 * 根据用户删除游戏缓存
	 * @param xlinternalno
	 * @return
	 * @throws IOException
	 */
	public int removeGameCacheByUser(String xlinternalno) throws IOException {
		// Type 1 variant; unlike the updates, xlinternalno does not have to be numeric here.
		if(xlinternalno == null || xlinternalno.trim().length() == 0)
		{
			return 2;
		}
		ServerRequest removeRequest = new ServerRequest();
		removeRequest.setCommand(3);
		removeRequest.setParam("name", xlinternalno);
		removeRequest.setParam("type", "1");
		ServerResponse response = client.socketRequest(removeRequest);
		return response.getResult();
	}
	
	/**
	 * 更新服务器信息
	 * @param gameid
	 * @param svrid
	 * @param svruid
	 * @param svrname
	 * @return
	 * @throws IOException
	 */
	public int updateSvrInfo(String gameid, String svrid, String svruid, String svrname) throws IOException {
		// svrid may be null or blank; gameid, svruid and svrname may not.
		if(gameid == null || gameid.trim().length() == 0 || svruid == null || svruid.trim().length() == 0
				|| svrname == null || svrname.trim().length() == 0)
		{
			return 2;
		}
		ServerRequest updateRequest = new ServerRequest();
		// Command 4 is keyed only by gameid, so it is not tied to any pid or user.
		updateRequest.setCommand(4);
		updateRequest.setParam("gameid", gameid);
		updateRequest.setParam("svrid", svrid);
		updateRequest.setParam("svruid", svruid);
		updateRequest.setParam("svrname", svrname);
		ServerResponse response = client.socketRequest(updateRequest);
		return response.getResult();
	}
	
	/**
	 * Manual run: two user updates, a cache removal, then an add, each printing the returned code.
	 */
	public static void main(String[] args) {
		try {
			GameViewerUpdateProxy gameViewerUpdateProxy= GameViewerUpdateProxy.getInstance();
			
			System.out.println(gameViewerUpdateProxy.updateGameInfoByUser("1234567", "000060", "2", "2", "2"));
			System.out.println(gameViewerUpdateProxy.updateGameInfoByUser("1234567", "000048", "1", "1", "test"));
			System.out.println(gameViewerUpdateProxy.removeGameCacheByUser("100000002"));
			System.out.println(gameViewerUpdateProxy.addGameListByUser("100000002", "000019"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
