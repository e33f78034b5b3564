/*
 * Read-side client for the game-list protocol. It fetches a player's games by pid (type 0) or
 * xlinternalno (type 1) with command 1 and decodes the JSON games value into Game objects.
 * isActiveGame searches that list for one gameid. The class also sends game configurations with
 * command 8 and permission settings with command 7. All calls share one NioShortSocketClient built
 * from GameViewerQueryConfig when the singleton is created.
 */
package com.cyvolio.iface.proxy.gameViewer;

import com.cyvolio.frame.netty.client.BlockSocketClient;
import com.cyvolio.frame.netty.client.NioShortSocketClient;
import com.cyvolio.frame.netty.common.ServerRequest;
import com.cyvolio.frame.netty.common.ServerResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 游戏查询proxy
 */
@SuppressWarnings({"unchecked"})
public class GameViewerQueryProxy {
	
	// Eager singleton; constructing it at class load initializes the client field from
	// GameViewerQueryConfig.
	private static GameViewerQueryProxy gameViewerQueryProxy = new GameViewerQueryProxy();
	
	public static GameViewerQueryProxy getInstance() {
		return gameViewerQueryProxy;
	}

	private BlockSocketClient<ServerRequest, ServerResponse> client = new NioShortSocketClient<ServerRequest, ServerResponse>(GameViewerQueryConfig.getHost(), GameViewerQueryConfig.getPort(), GameViewerQueryConfig.getTimeout());

	private GameViewerQueryProxy() {
	}
	
	/**
	 * 该【pid】的游戏列表中是否有【gameid】对应的游戏
	 * @param pid
	 * @param gameid
	 * @return
	 * @throws IOException
	 */
	public boolean isActiveGameByPid(String pid, String gameid) throws IOException {
		// Unlike gameListByPid, a blank pid here throws IllegalArgumentException instead of
		// returning result 2.
		if(pid == null || pid.trim().length() == 0)
		{
			throw new IllegalArgumentException("pid:" + pid);
		}
		return isActiveGame(pid, 0, gameid);
	}
	
	/**
	 * 该【用户】的游戏列表中是否有【gameid】对应的游戏
	 * @param xlinternalno
	 * @param gameid
	 * @return
	 * @throws IOException
	 */
	public boolean isActiveGameByUser(String xlinternalno, String gameid) throws IOException {
		if(xlinternalno == null || xlinternalno.trim().length() == 0)
		{
			throw new IllegalArgumentException("xlinternalno:" + xlinternalno);
		}
		return isActiveGame(xlinternalno, 1, gameid);
	}

	// Any server result other than 1 is raised as IllegalStateException with the code and
	// errorinfo. So false means the list was fetched and the gameid was not in it; an empty or
	// undecodable list also gives false.
	private boolean isActiveGame(String name, int type, String gameid)
			throws IOException {
		GameList gameList = getGameList(name, type);
		if(gameList.getResult() != 1)
		{
			throw new IllegalStateException("get game list exception.error code:" + gameList.getResult() + " error info:" + gameList.getErrorinfo());
		}
		List<Game> games = gameList.getGames();
		boolean active = false;
		// Linear scan with exact, case-sensitive string comparison that stops at the first match.
		for(Game game : games)
		{
			if(gameid.equals(game.getGameid()))
			{
				active = true;
				break;
			}
		}
		return active;
	}
	
	/**
	 * 根据PID查询游戏列表的缓存
	 * @param pid
	 * @return
	 * @throws IOException
	 */
	public GameList gameListByPid(String pid) throws IOException {
		// A null or blank pid returns result 2 without a request.
		if(pid == null || pid.trim().length() == 0)
		{
			GameList gameList = new GameList();
			gameList.setResult(2);
			return gameList;
		}
		return getGameList(pid, 0);
	}
	
	/**
	 * 根据用户xlinternalno查询游戏列表的缓存
	 * @param xlinternalno
	 * @return
	 * @throws IOException
	 */
	public GameList gameListByUser(String xlinternalno) throws IOException {
		if(xlinternalno == null || xlinternalno.trim().length() == 0)
		{
			GameList gameList = new GameList();
			gameList.setResult(2);
			return gameList;
		}
		return getGameList(xlinternalno, 1);
	}

	// Decoding follows GameViewerProxy: games are read only when the result is 1, absent or
	// unparsable JSON gives an empty list, and each object becomes one Game with missing keys left
	// null.
	private GameList getGameList(String name, int type)
			throws IOException {
		ServerRequest queryRequest = new ServerRequest();
		queryRequest.setCommand(1);
		queryRequest.setParam("name", name);
		queryRequest.setParam("type", type + "");
		ServerResponse response = client.socketRequest(queryRequest);
		GameList gameList = new GameList();
		gameList.setResult(response.getResult());
		gameList.setErrorinfo(response.getValue("errorinfo"));
		if(gameList.getResult() == 1)
		{
			List<Map<String, String>> gamesMap = null;
			String gameStr = response.getValue("games");
			if(gameStr != null && !gameStr.equals(""))
			{
				try {
					net.sf.json.JSONArray json = net.sf.json.JSONArray.fromObject(gameStr);
					gamesMap = (List<Map<String, String>>) net.sf.json.JSONArray.toList(json, Class.forName("java.util.HashMap"));
				} catch (Exception e) {
				}
			}
			List<Game> games = new ArrayList<Game>();
			if(gamesMap != null)
			{
				for(Map<String, String> map : gamesMap)
				{
					String gameid = map.get("gameid");
					String gamename = map.get("gamename");
					String svrid = map.get("svrid");
					String svruid = map.get("svruid");
					String svrname = map.get("svrname");
					String role = map.get("role");
					String lasttime = map.get("lasttime");
					Game game = new Game();
					game.setGameid(gameid);
					game.setGamename(gamename);
					game.setSvrid(svrid);
					game.setSvruid(svruid);
					game.setSvrname(svrname);
					game.setRole(role);
					game.setLasttime(lasttime);
					games.add(game);
				}
			}
			gameList.setGames(games);
		}
		return gameList;
	}
	
	// Each config's toString is joined with ';' into the single gameconfigs parameter. Configs
	// rendering as "a" and "b" give "a;b", and an empty list sends an empty string.
	public int updateGameConfig(List<GameConfig> configList) throws IOException {
		ServerRequest request = new ServerRequest();
		request.setCommand(8);
		StringBuilder sb = new StringBuilder();
		for(GameConfig config : configList)
		{
			sb.append(config.toString()).append(";");
		}
		// drop the trailing separator
		if(sb.length() > 0)
			sb.deleteCharAt(sb.length() - 1);
		request.setParam("gameconfigs", sb.toString());
		ServerResponse response = client.socketRequest(request);
		return response.getResult();
	}
	
	// Command 7 forwards ips, commands and settype without checking them; settype is sent as its
	// decimal text.
	public int setPermission(String ips, String commands, int settype) throws IOException {
		ServerRequest request = new ServerRequest();
		request.setCommand(7);
		request.setParam("ips", ips);
		request.setParam("commands", commands);
		request.setParam("settype", settype + "");
		ServerResponse response = client.socketRequest(request);
		return response.getResult();
	}
	
	// Manual run printing a user's list and two membership checks against the configured server.
	public static void main(String[] args) {
		try {
			GameViewerQueryProxy gameViewerQueryProxy = GameViewerQueryProxy.getInstance();
			
			System.out.println(gameViewerQueryProxy.gameListByUser("996739"));
			System.out.println("激活:" + gameViewerQueryProxy.isActiveGameByUser("100000001", "000033"));
			System.out.println("激活:" + gameViewerQueryProxy.isActiveGameByUser("100000001", "000030"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
