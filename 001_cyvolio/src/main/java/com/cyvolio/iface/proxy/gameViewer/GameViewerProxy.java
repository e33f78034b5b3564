/*
 * Client facade for a remote game-list service. Each public method checks its arguments, packs
 * them into a ServerRequest with a numeric command and string parameters, and sends it over one
 * shared pooled client. It returns either the server's integer result or a GameList decoded from
 * the response. Blank required arguments return result 2 without any network call. Pid keys use
 * type 0, xlinternalno keys use type 1, and combined updates use type 2 with the name
 * "xlinternalno,pid". The shared client is built once in the constructor and released only through
 * destroy.
 */
package com.cyvolio.iface.proxy.gameViewer;

import com.cyvolio.frame.netty.client.BlockSocketClient;
import com.cyvolio.frame.netty.client.NioLongSocketClientFactory;
import com.cyvolio.frame.netty.common.ServerRequest;
import com.cyvolio.frame.netty.common.ServerResponse;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 游戏查看器proxy
 */
@SuppressWarnings({"unchecked"})
public class GameViewerProxy {
	
	// Eager singleton created at class initialization, so the config getters and the client
	// factory run then; an exception from them surfaces as a class initialization failure on first
	// use.
	private static GameViewerProxy gameViewerProxy = new GameViewerProxy();
	
	public static GameViewerProxy getInstance() {
		return gameViewerProxy;
	}
	        
	// One client is shared by every call on this instance; each request method goes through
	// client.socketRequest and uses the response it returns.
	private BlockSocketClient<ServerRequest, ServerResponse> client;
    
	
	// Reads host, port, timeout and maximum connections from GameViewerClientConfig and delegates
	// to the public constructor.
	private GameViewerProxy() {
		this(GameViewerClientConfig.getHost(), GameViewerClientConfig.getPort(), GameViewerClientConfig.getTimeout(), GameViewerClientConfig.getMaxConn());
	}
	
    // Public, so a caller can build a separate proxy with its own client for another host and
    // port; such instances are independent of getInstance.
    public GameViewerProxy(String host, int port, int timeout, int maxConns) {
    	this.client = NioLongSocketClientFactory.createLongSocketIOPoolClient(host,port,timeout,maxConns);
	}
	
    /**
     * 根据PID查询游戏列表的缓存
     * @param pid
     * @return
     * @throws IOException
     */
	public GameList gameListByPid(String pid) throws IOException {
		// A null or blank pid gets a GameList with result 2 and no games, without contacting the
		// server.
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
	
	/**
	 * 根据名称、类型和gameid查询游戏信息
	 * @param name
	 * @param type
	 * 类型说明:0为根据PID进行查询
		     1为根据xlinternalno进行查询
	 * @param gameid
	 * @return
	 * @throws IOException
	 */
	public GameList getGameInfo(String name, int type, String gameid) throws IOException
	{
		// Command 5 carries name, type and gameid. Unlike the other query methods, nothing is
		// checked locally, so type is sent as given (0 for pid, 1 for xlinternalno per the doc).
		ServerRequest queryRequest = new ServerRequest();
		queryRequest.setCommand(5);
		queryRequest.setParam("name", name);
		queryRequest.setParam("type", type + "");
		queryRequest.setParam("gameid", gameid + "");
		// An IOException from the client propagates to the caller.
		ServerResponse response = client.socketRequest(queryRequest);
		GameList gameList = new GameList();
		gameList.setResult(response.getResult());
		gameList.setErrorinfo(response.getValue("errorinfo"));
		// Games are decoded only when the server result is 1. For any other result the games list
		// is left unset and errorinfo carries the server's message.
		if(gameList.getResult() == 1)
		{
			List<Map<String, String>> gamesMap = null;
			String gameStr = response.getValue("games");
			if(gameStr != null && !gameStr.equals(""))
			{
				try {
					// The games value is a JSON array of objects, and toList with HashMap turns
					// each element into a map keyed by field name. If parsing throws, gamesMap
					// stays null and the result holds an empty list, so a malformed payload looks
					// the same as a player with no games.
					net.sf.json.JSONArray json = net.sf.json.JSONArray.fromObject(gameStr);
					gamesMap = (List<Map<String, String>>) net.sf.json.JSONArray.toList(json, Class.forName("java.util.HashMap"));
				} catch (Exception e) {
				}
			}
			// Each map becomes a Game with seven fields copied by key, and a key absent from the
			// JSON leaves that field null. Example: [{"gameid":"000033","role":"r"}] gives one
			// Game with gameid 000033, role r and the other five fields null.
			List<Game> games = new ArrayList<Game>();
			if(gamesMap != null)
			{
				for(Map<String, String> map : gamesMap)
				{
					String gameid1 = map.get("gameid");
					String gamename = map.get("gamename");
					String svrid = map.get("svrid");
					String svruid = map.get("svruid");
					String svrname = map.get("svrname");
					String role = map.get("role");
					String lasttime = map.get("lasttime");
					Game game = new Game();
					game.setGameid(gameid1);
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
	
	// Shared by gameListByPid (type 0) and gameListByUser (type 1); both check that name is
	// non-blank before calling here.
	private GameList getGameList(String name, int type) throws IOException
	{
		ServerRequest queryRequest = new ServerRequest();
		// Command 1 is the list query and sends only name and type; the response is decoded the
		// same way as in getGameInfo.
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
	
	/**
	 * 根据pid添加gameid到游戏列表
	 * @param pid
	 * @param gameid
	 * @return
	 * 返回值说明:2为参数错误，其余为服务端返回值
	 * @throws IOException
	 *
	 */
	public int addGameListByPid(String pid, String gameid) throws IOException {
		// Both pid and gameid must be non-blank, otherwise 2 is returned locally; any other value
		// comes from the server.
		if(pid == null || pid.trim().length() == 0 || gameid == null || gameid.trim().length() == 0)
		{
			return 2;
		}
		ServerRequest addRequest = new ServerRequest();
		// Command 2 with type 0 adds the game to the pid's list. updateGameInfo uses the same
		// command 2 but also sends server fields.
		addRequest.setCommand(2);
		addRequest.setParam("name", pid);
		addRequest.setParam("type", "0");
		addRequest.setParam("gameid", gameid);
		ServerResponse response = client.socketRequest(addRequest);
		return response.getResult();
	}
	
	/**
	 * 根据xlinternalno添加gameid到游戏列表
	 * @param xlinternalno
	 * @param gameid
	 * @return
	 * 返回值说明:2为参数错误，其余为服务端返回值
	 * @throws IOException
	 *
	 */
	public int addGameListByUser(String xlinternalno, String gameid) throws IOException {
		if(xlinternalno == null || xlinternalno.trim().length() == 0 || gameid == null || gameid.trim().length() == 0)
		{
			return 2;
		}
		ServerRequest addRequest = new ServerRequest();
		addRequest.setCommand(2);
		addRequest.setParam("name", xlinternalno);
		addRequest.setParam("type", "1");
		addRequest.setParam("gameid", gameid);
		ServerResponse response = client.socketRequest(addRequest);
		return response.getResult();
	}
	
	/**
	 * 根据pid删除游戏缓存
	 * @param pid
	 * @return
	 * 返回值说明:2为参数错误，其余为服务端返回值
	 * @throws IOException
	 */
	public int removeGameCacheByPid(String pid) throws IOException {
		if(pid == null || pid.trim().length() == 0)
		{
			return 2;
		}
		ServerRequest removeRequest = new ServerRequest();
		// Command 3 with type 0 removes the cached list keyed by pid; only name and type are sent.
		removeRequest.setCommand(3);
		removeRequest.setParam("name", pid);
		removeRequest.setParam("type", "0");
		ServerResponse response = client.socketRequest(removeRequest);
		return response.getResult();
	}
	
	/**
	 * 根据xlinternalno删除游戏缓存
	 * @param xlinternalno
	 * @return
	 * 返回值说明:2为参数错误，其余为服务端返回值
	 * @throws IOException
	 */
	public int removeGameCacheByUser(String xlinternalno) throws IOException {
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
	 * 更新pid的游戏列表中该游戏的信息
	 * @param pid
	 * @param game
	 * @return
	 * @throws IOException
	 */
	public int updateGameInfoByPid(String pid, Game game)throws IOException {
		// No local check here: updateGameInfo returns 2 for a blank pid, a null game or a blank
		// gameid.
		return updateGameInfo(pid, 0, game);
	}
	
	/**
	 * 更新xlinternalno的游戏列表中该游戏的信息，xlinternalno须为数字
	 * @param xlinternalno
	 * @param game
	 * @return
	 * @throws IOException
	 */
	public int updateGameInfoByUser(String xlinternalno, Game game)throws IOException {
		// xlinternalno must parse as a long, so null, blank or non-numeric values such as "12a"
		// return 2 before any request, while "100000001" passes.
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
		// Falls back to a single-key update when one key is blank. If both are blank, the call
		// reaches updateGameInfoByUser, whose parse check returns 2.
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
		// With both keys present, the server gets type 2 and the name "xlinternalno,pid", user
		// first. Example: pid "p9" and xlinternalno "123" give name "123,p9".
		String name = xlinternalno + "," + pid;
		return updateGameInfo(name, 2, game);
	}
	
	/**
	 * 更新pid或者用户xlinternalno或者xlinternalno,pid的游戏列表中该游戏的信息
	 * @param name
	 * @param type
	 * 类型说明:0为根据PID进行更新
	 *      1为根据xlinternalno进行更新
	 *      2为根据"xlinternalno,pid"进行更新
	 * @param game
	 * @return
	 * @throws IOException
	 */
	private int updateGameInfo(String name, int type, Game game) throws IOException
	{
		// Type must be 0 to 2, and game must carry a non-blank gameid; failing any check returns
		// 2.
		if(name == null || name.trim().length() == 0 || type > 2 || type < 0 || game == null || game.getGameid() == null
				|| game.getGameid().trim().length() == 0)
		{
			return 2;
		}
		ServerRequest updateRequest = new ServerRequest();
		// Command 2 sends gameid plus svrid, svruid, svrname and role exactly as they are on game,
		// and any of the last four may be null.
		updateRequest.setCommand(2);
		updateRequest.setParam("name", name);
		updateRequest.setParam("type", type + "");
		updateRequest.setParam("gameid", game.getGameid());
		updateRequest.setParam("svrid", game.getSvrid());
		updateRequest.setParam("svruid", game.getSvruid());
		updateRequest.setParam("svrname", game.getSvrname());
		updateRequest.setParam("role", game.getRole());
		// source is sent only when set, in its string form, so a Game without one sends no source
		// parameter.
		if(game.getSource() != null)
			updateRequest.setParam("source", game.getSource() + "");
		ServerResponse response = client.socketRequest(updateRequest);
		return response.getResult();
	}
	
	/**
	 * 更新服务器信息
	 * @param gameid
	 * @param svrid
	 * @param svruid
	 * @param svrname
	 * gameid、svruid、svrname需非空，否则返回2
	 * @return
	 * @throws IOException
	 */
	public int updateSvrInfo(String gameid, String svrid, String svruid, String svrname) throws IOException {
		// svrid is the one parameter not required here; gameid, svruid and svrname must be
		// non-blank or 2 is returned.
		if(gameid == null || gameid.trim().length() == 0 || svruid == null || svruid.trim().length() == 0
				|| svrname == null || svrname.trim().length() == 0)
		{
			return 2;
		}
		ServerRequest updateRequest = new ServerRequest();
		// Command 4 is keyed by gameid alone, not by pid or user.
		updateRequest.setCommand(4);
		updateRequest.setParam("gameid", gameid);
		updateRequest.setParam("svrid", svrid);
		updateRequest.setParam("svruid", svruid);
		updateRequest.setParam("svrname", svrname);
		ServerResponse response = client.socketRequest(updateRequest);
		return response.getResult();
	}
	// Looks up a public no-argument destroy method on the client's runtime class and invokes it.
	// If the lookup or the call throws, the exception is dropped and the method returns normally.
	public void destroy()
	{
		try
		{
			Method med = client.getClass().getMethod("destroy");
			med.invoke(client);
		}
		catch(Exception e){}
	}
	
	// Manual run against the configured server with sample ids: prints each result, then releases
	// the client.
	public static void main(String[] args) {
		try {
			GameViewerProxy gameViewerProxy = GameViewerProxy.getInstance();		
			System.out.println(gameViewerProxy.getGameInfo("1234567895", 0, "000033"));
			System.out.println(gameViewerProxy.gameListByUser("123456781"));
			System.out.println(gameViewerProxy.addGameListByUser("123456", "000030"));
			System.out.println(gameViewerProxy.removeGameCacheByUser("123456"));

			gameViewerProxy.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
