package com.cyvolio.iface.proxy.gameViewer;

import com.cyvolio.frame.netty.client.BlockSocketClient;
import com.cyvolio.frame.netty.client.NioShortSocketClient;
import com.cyvolio.frame.netty.common.ServerRequest;
import com.cyvolio.frame.netty.common.ServerResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

/**
 * GameViewer查询Proxy
 *
 */
public class GameViewerQueryProxy {
	
	/**
	 * The single instance is built during class initialization, so a missing or invalid query
	 * config setting fails the first use of this class rather than a later call.
	 */
	private static GameViewerQueryProxy gameViewerQueryProxy = new GameViewerQueryProxy();

	/**
	 * Host, port and timeout are read once here; changing the properties file has no effect until
	 * the class is reloaded.
	 */
	private BlockSocketClient<ServerRequest, ServerResponse> client = new NioShortSocketClient<ServerRequest, ServerResponse>(GameViewerQueryConfig.getHost(), GameViewerQueryConfig.getPort(), GameViewerQueryConfig.getTimeout());

	public static GameViewerQueryProxy getInstance() {
		return gameViewerQueryProxy;
	}

	private GameViewerQueryProxy() {

	}

	/**
	 * 指定Pid 是否有激活GameViewer的游戏<br/>
	 * 
	 * @param pid
	 * @param gameid
	 * @return
	 * @throws IOException
	 */
	public boolean isActiveGameByPid(String pid, String gameid) throws IOException {
		if (pid == null || pid.trim().length() == 0) {
			throw new IllegalArgumentException("pid:" + pid);
		}
		// Type 0 queries by pid and type 1 by xlinternalno; getGameList sends this value unchanged
		// as the "type" parameter.
		return isActiveGame(pid, 0, gameid);
	}

	/**
	 * 指定用户 是否有激活GameViewer的游戏<br/>
	 * 
	 * @param xlinternalno
	 * @param gameid
	 * @return
	 * @throws IOException
	 */
	public boolean isActiveGameByUser(String xlinternalno, String gameid) throws IOException {
		if (xlinternalno == null || xlinternalno.trim().length() == 0) {
			throw new IllegalArgumentException("xlinternalno:" + xlinternalno);
		}
		return isActiveGame(xlinternalno, 1, gameid);
	}

	/**
	 * 查看是否有该Game的激活记录<br/>
	 * 
	 * @param name
	 * @param type
	 * @param gameid
	 * @return
	 * @throws IOException
	 */
	private boolean isActiveGame(String name, int type, String gameid) throws IOException {
		GameList gameList = this.getGameList(name, type);
		// Any result other than 1 is treated as a failed lookup and thrown, so "not active" is
		// only returned after a successful query.
		if (gameList.getResult() != 1) {
			throw new IllegalStateException("get game list exception.error code:" + gameList.getResult() + " error info:" + gameList.getErrorinfo());
		} else {
			List<Game> games = gameList.getGames();
			boolean active = false;
			for (Game game : games) {
				// Comparing from gameid means a null gameid throws NullPointerException once the
				// list is non-empty, while an empty list returns false.
				if (gameid.equals(game.getGameid())) {
					active = true;
					break;
				}
			}
			return active;
		}
	}

	/**
	 * 指定PID 获取激活GameViewer的游戏列表<br/>
	 * 
	 * @param pid
	 * @return
	 * @throws IOException
	 */
	public GameList gameListByPid(String pid) throws IOException {
		if (pid != null && pid.trim().length() != 0) {
			return this.getGameList(pid, 0);
		} else {
			GameList gameList = new GameList();
			// A blank pid gets result 2 with no network call and no games list, so getGames()
			// stays unset for this result.
			gameList.setResult(2);
			return gameList;
		}
	}

	/**
	 * 指定用户 获取激活GameViewer的游戏列表<br/>
	 * 
	 * @param xlinternalno
	 * @return
	 * @throws IOException
	 */
	public GameList gameListByUser(String xlinternalno) throws IOException {
		if (xlinternalno != null && xlinternalno.trim().length() != 0) {
			return this.getGameList(xlinternalno, 1);
		} else {
			GameList gameList = new GameList();
			gameList.setResult(2);
			return gameList;
		}
	}

	/**
	 * Sends command 1; games are parsed only when the result is 1, otherwise the returned list
	 * carries just the result and errorinfo.
	 */
	private GameList getGameList(String name, int type) throws IOException {
		ServerRequest queryRequest = new ServerRequest();
		queryRequest.setCommand(1);
		queryRequest.setParam("name", name);
		queryRequest.setParam("type", "" + type);
		ServerResponse response = client.socketRequest(queryRequest);
		GameList list = new GameList();
		list.setResult(response.getResult());
		list.setErrorinfo(response.getValue("errorinfo"));
		if (list.getResult() == 1) {
			List<Map<String, String>> gamesMap = null;
			String gameStr = response.getValue("games");
			if (gameStr != null && !gameStr.equals("")) {
				// A malformed "games" string is swallowed here and yields an empty list with
				// result 1, which callers cannot tell apart from having no games.
				try {
					JSONArray json = JSONArray.fromObject(gameStr);
					gamesMap = (List<Map<String, String>>) JSONArray.toList(json, Class.forName("java.util.HashMap"));
				} catch (Exception e) {
				}
			}
			List<Game> games = new ArrayList<Game>();
			if (gamesMap != null) {
				for (Map<String, String> map : gamesMap) {
					// Keys missing from an entry become null fields on the Game rather than an
					// error.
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
			list.setGames(games);
		}
		return list;
	}

	public static void main(String[] args) {
		try {
			GameViewerQueryProxy gameViewerQueryProxy = GameViewerQueryProxy.getInstance();
			System.out.println("查询:" + gameViewerQueryProxy.gameListByUser("100000001"));
			
			System.out.println("激活:" + gameViewerQueryProxy.isActiveGameByUser("100000001", "000033"));
			System.out.println("激活:" + gameViewerQueryProxy.isActiveGameByUser("100000001", "000030"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
