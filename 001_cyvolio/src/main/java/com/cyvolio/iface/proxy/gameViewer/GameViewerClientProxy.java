/*
 * Client for a game viewer service reached over a socket. Each public method checks its arguments,
 * builds a ServerRequest with a numeric command and string params, sends it through the one client
 * this proxy owns, and returns the server's result code. The commands used are 1 list, 2 add or
 * update, 3 remove, 4 server info and 5 game info. The type param tells the server how to read
 * name: 0 is a pid, 1 an xlinternalno, 2 "xlinternalno,pid". A failed argument check returns 2
 * without contacting the server, and network errors surface as IOException.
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

import net.sf.json.JSONArray;

public class GameViewerClientProxy {

	/**
	 * Shared instance, built from GameViewerClientConfig when the class loads.
	 */
	private static GameViewerClientProxy gameViewerClientProxy = new GameViewerClientProxy();
	
	/**
	 * Every request this proxy makes goes through this client.
	 */
	private BlockSocketClient<ServerRequest,ServerResponse> client;
	
	public static GameViewerClientProxy getInstance(){
		return gameViewerClientProxy;
	}
	
	/**
	 * Host, port and timeout are read once here, so later config changes are not picked up by the
	 * shared instance.
	 */
	private GameViewerClientProxy(){
		client = (BlockSocketClient) new NioShortSocketClient(
				GameViewerClientConfig.getHost(), 
				GameViewerClientConfig.getPort(), 
				GameViewerClientConfig.getTimeout());
	}
	
	/**
	 * Lets a caller target another endpoint, as main does for a local server, without touching the
	 * shared instance.
	 */
	public GameViewerClientProxy(String host, int port, int timeout)
	{
		client = (BlockSocketClient) new NioShortSocketClient(host, port, timeout);
	}
	
	/**
	 * 游戏列表查询
	 * @param pid 平台标识
	 * @return 结果GameList对象
	 * @exception IOException 网络异常
	 */
	public GameList gameListByPid(String pid) throws IOException {
		// A null or blank pid gets a GameList with result 2 and no games set, and no request is
		// sent.
		if(pid ==null || pid.trim().length() == 0){
			GameList gameList = new GameList();
			gameList.setResult(2);
			return gameList;
		}
		// Type 0 makes the server read name as a pid.
		return getGameList(pid, 0);
	}

	/**
	 * 游戏列表查询
	 * @param xlinternalno 用户的xlinternalno(xl11)
	 * @return 结果GameList对象
	 * @exception IOException 网络异常
	 */
	public GameList gameListByUser(String xlinternalno) throws IOException
	{
		if(xlinternalno ==null || xlinternalno.trim().length() == 0){
			GameList gameList = new GameList();
			gameList.setResult(2);
			return gameList;
		}
		// Type 1 makes the server read name as an xlinternalno.
		return getGameList(xlinternalno, 1);
	}

	/**
	 * 游戏列表查询
	 * @param name：类型为0则为pid，类型为1则为xlinternalno(xl11)
	 * @param type：0：pid，1：xlinternalno
	 * @return 结果GameList对象
	 * @exception IOException 网络异常
	 */
	private GameList getGameList(String name, int type) throws IOException
	{
		// Sends command 1 and copies result and errorinfo from the reply. Only result 1 counts as
		// success and gets a games list.
		ServerRequest queryRequest = new ServerRequest();
		queryRequest.setCommand(1);
		queryRequest.setParam("name", name);
		queryRequest.setParam("type",  "" + type);
		ServerResponse response = (ServerResponse)client.socketRequest(queryRequest);
		GameList gameList = new GameList();
		gameList.setResult(response.getResult());
		gameList.setErrorinfo(response.getValue("errorinfo"));
		// For any other result the games field is left unset.
		if(gameList.getResult() == 1)
		{
			List<Map<String, String>> gamesMap = null;
			String gameStr = response.getValue("games");
			// A missing or empty games value, or JSON that fails to parse, leaves gamesMap null. A
			// successful reply then still returns an empty, non-null list.
			if(gameStr != null && !gameStr.equals(""))
			{
				try
				{
					JSONArray json = JSONArray.fromObject(gameStr);
					// Each JSON object becomes a HashMap keyed by field name.
					gamesMap = JSONArray.toList(json, Class.forName("java.util.HashMap"));
				}
				catch(Exception e)
				{
				}
			}
			List<Game> games = new ArrayList<Game>();
			if(gamesMap != null)
			{
				// Keys missing from an entry leave the matching Game field null. lasttime is
				// copied as text.
				for(Map<String, String> map: gamesMap)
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
	 * 游戏信息
	 * @param name：类型为0则为pid，类型为1则为xlinternalno(xl11)
	 * @param type：0：pid，1：xlinternalno
	 * @param gameId 游戏标识ID
	 * @return 结果GameList对象
	 * @exception IOException 网络异常
	 */
	public GameList getGameInfo(String name,int type,String gameId) throws IOException
	{
		// Reply handling matches getGameList, but with command 5 and a gameid param. name and type
		// are sent unchecked, and a null gameId becomes the text "null" through the string
		// concatenation.
		ServerRequest queryRequest = new ServerRequest();
		queryRequest.setCommand(5);
		queryRequest.setParam("name", name);
		queryRequest.setParam("type",  "" + type);
		queryRequest.setParam("gameid",  "" + gameId);
		ServerResponse response = (ServerResponse)client.socketRequest(queryRequest);
		GameList gameList = new GameList();
		gameList.setResult(response.getResult());
		gameList.setErrorinfo(response.getValue("errorinfo"));
		if(gameList.getResult() == 1)
		{
			List<Map<String, String>> gamesMap = null;
			String gameStr = response.getValue("games");
			if(gameStr != null && !gameStr.equals(""))
			{
				try
				{
					JSONArray json = JSONArray.fromObject(gameStr);
					gamesMap = JSONArray.toList(json, Class.forName("java.util.HashMap"));
				}
				catch(Exception e)
				{
				}
			}
			List<Game> games = new ArrayList<Game>();
			if(gamesMap != null)
			{
				for(Map<String, String> map: gamesMap)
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
	 * 添加游戏缓存
	 * @param pid 平台标识
	 * @param gameid:预添加的游戏id
	 * @return 服务端返回结果,参数不完整时为2
	 * @exception IOException 网络异常
	 */
	public int addGameListByPid(String pid, String gameid) throws IOException
	{
		// Both ids must be non-blank, and whitespace-only counts as blank.
		if(pid ==null || pid.trim().length() == 0 || gameid ==null || gameid.trim().length() == 0)
		{
			return 2;
		}
		ServerRequest addRequest = new ServerRequest();
		// Command 2 with only name, type and gameid. updateGameInfo uses the same command with
		// server fields added.
		addRequest.setCommand(2);
		addRequest.setParam("name", pid);
		addRequest.setParam("type", "0");
		addRequest.setParam("gameid", gameid);
		ServerResponse response = (ServerResponse)client.socketRequest(addRequest);
		return response.getResult();
	}

	/**
	 * 添加游戏缓存
	 * @param xlinternalno 用户的xlinternalno(xl11)
	 * @param gameid:预添加的游戏id
	 * @return 服务端返回结果,参数不完整时为2
	 * @exception IOException 网络异常
	 */
	public int addGameListByUser(String xlinternalno, String gameid) throws IOException
	{
		if(xlinternalno ==null || xlinternalno.trim().length() == 0 || gameid ==null || gameid.trim().length() == 0)
		{
			return 2;
		}
		ServerRequest addRequest = new ServerRequest();
		addRequest.setCommand(2);
		addRequest.setParam("name", xlinternalno);
		addRequest.setParam("type", "1");
		addRequest.setParam("gameid", gameid);
		ServerResponse response = (ServerResponse)client.socketRequest(addRequest);
		return response.getResult();
	}

	/**
	 * 清除游戏缓存
	 * @param pid 平台标识
	 * @return 服务端返回结果,参数不完整时为2
	 * @exception IOException 网络异常
	 */
	public int removeGameCacheByPid(String pid) throws IOException
	{
		if(pid ==null || pid.trim().length() == 0){
			return 2;
		}
		ServerRequest removeRequest = new ServerRequest();
		// Command 3 with type 0 clears the cache kept under a pid.
		removeRequest.setCommand(3);
		removeRequest.setParam("name", pid);
		removeRequest.setParam("type", "0");
		ServerResponse response = (ServerResponse)client.socketRequest(removeRequest);
		return response.getResult();
	}	

	/**
	 * 清除游戏缓存
	 * @param xlinternalno 用户的xlinternalno(xl11)
	 * @return 服务端返回结果,参数不完整时为2
	 * @exception IOException 网络异常
	 */
	public int removeGameCacheByUser(String xlinternalno) throws IOException
	{
		if(xlinternalno ==null || xlinternalno.trim().length() == 0){
			return 2;
		}
		ServerRequest removeRequest = new ServerRequest();
		removeRequest.setCommand(3);
		removeRequest.setParam("name", xlinternalno);
		removeRequest.setParam("type", "1");
		ServerResponse response = (ServerResponse)client.socketRequest(removeRequest);
		return response.getResult();
	}

	/**
	 * 按照平台标识(pid)来添加缓存
	 * 
	 * @param pid 平台标识
	 * @param game 游戏信息
	 * @throws IOException 网络异常
	 */
	public int updateGameInfoByPid(String pid, Game game) throws IOException{
		// The pid is not checked here; updateGameInfo returns 2 for a blank pid or a game without
		// a gameid.
		return updateGameInfo(pid, 0, game);
	}
	
	/**
	 * 按照用户(xlinternalno)来添加缓存
	 * 
	 * @param xlinternalno 用户的xlinternalno(xl11)
	 * @param game 游戏信息
	 * @throws IOException 网络异常
	 */
	public int updateGameInfoByUser(String xlinternalno, Game game) throws IOException{
		try{
			// xlinternalno must parse as a long. "123456781" passes, while null, blank, " 123" and
			// "12a" all return 2.
			Long.parseLong(xlinternalno);
		}catch(Exception e){
			return 2;
		}
		return updateGameInfo(xlinternalno, 1, game);
	}


	/**
	 * 按照平台标识和用户来添加缓存
	 * pid为空则按用户缓存，用户为空则按pid缓存，否则按"xlinternalno,pid"缓存
	 * 
	 * @param pid 平台标识
	 * @param xlinternalno 用户的xlinternalno(xl11)
	 * @param game 游戏信息
	 * @throws IOException 网络异常
	 */
	public int updateGameInfoByPidAndUser(String pid,String xlinternalno, Game game) throws IOException{
		// A blank pid falls back to the user path, so when both are blank the numeric check there
		// returns 2.
		if(pid ==null || pid.trim().length() == 0){
			return updateGameInfoByUser(xlinternalno, game);
		}else{
			if(xlinternalno ==null || xlinternalno.trim().length() == 0){
				return updateGameInfoByPid(pid, game);
			}else{
				try{
					Long.parseLong(xlinternalno);
				}catch(Exception e){
					return 2;
				}
				// For xlinternalno "123456781" and pid "p1" the name is "123456781,p1", sent with
				// type 2.
				String name = xlinternalno+","+pid;
				return updateGameInfo(name, 2, game);
			}
		}
	}
	
	/**
	 * 更新缓存信息
	 * 
	 * @param name 类型为0则为pid，类型为1则为xlinternalno，类型为2则为"xlinternalno,pid"
	 * @param type 0、1或2
	 * @param game 游戏信息，gameid不能为空
	 * @return 服务端返回结果,参数不完整时为2
	 * @throws IOException 网络异常
	 */
	private int updateGameInfo(String name, int type, Game game) throws IOException
	{
		// A blank name or a type outside 0 to 2 returns 2 before the game is looked at.
		if(name ==null || name.trim().length() == 0 || type>2 || type<0){
			return 2;
		}
		// A game needs a non-blank gameid. The other fields are passed as they are.
		if(game == null || game.getGameid() ==null || game.getGameid().trim().length() == 0){
			return 2;
		}
		ServerRequest updateRequest = new ServerRequest();
		updateRequest.setCommand(2);
		updateRequest.setParam("name", name);
		updateRequest.setParam("type", ""+type);
		updateRequest.setParam("gameid", game.getGameid());
		updateRequest.setParam("svrid", game.getSvrid());
		updateRequest.setParam("svruid", game.getSvruid());
		updateRequest.setParam("svrname", game.getSvrname());
		updateRequest.setParam("role", game.getRole());
		// source is sent only when set. gamename and lasttime are never sent by this command.
		if(game.getSource() != null){
			updateRequest.setParam("source", game.getSource()+"");
		}
		ServerResponse response = (ServerResponse)client.socketRequest(updateRequest);
		return response.getResult();
	}
	
	/**
	 * 修改svruid、svrname
	 * @param gameid  游戏标识ID
	 * @param svrid 游戏服务器ID
	 * @param svruid 游戏服务器UID
	 * @param svrname 游戏服务器名
	 */
	public int updateSvrInfo (String gameid,String svrid,String svruid, String svrname) throws IOException
	{
		// gameid, svruid and svrname must be non-blank. svrid is sent as it is, even when null or
		// blank.
		if(!(gameid!=null && gameid.trim().length()!=0)||
				!(svruid!=null && svruid.trim().length()!=0)||!(svrname!=null && svrname.trim().length()!=0)){
			return 2;
		}
		ServerRequest updateRequest = new ServerRequest();
		// Command 4 carries no name or type, so the request identifies the entry only by the game
		// and server fields.
		updateRequest.setCommand(4);
		updateRequest.setParam("gameid", gameid);
		updateRequest.setParam("svrid", svrid);
		updateRequest.setParam("svruid", svruid);
		updateRequest.setParam("svrname", svrname);
		ServerResponse response = (ServerResponse)client.socketRequest(updateRequest);
		return response.getResult();
	}
	
	public static void main(String[] args) {
		try
		{
			GameViewerClientProxy gameViewerProxy = GameViewerClientProxy.getInstance();
			GameViewerClientProxy gameViewerClientProxy = new GameViewerClientProxy("127.0.0.1", 13389, 6000);
			Game g = new Game();
			g.setGameid("000034");
			g.setGamename("仙宠");
			g.setLasttime("2011-06-22 11:12:14");
			g.setSvrid("0001");
			g.setSvruid("000101");
			g.setSvrname("1服");
			g.setRole("test角色");
			// The list is queried before and after the update so the two can be compared.
			System.out.println("查询:"+gameViewerProxy.gameListByUser("123456781"));
			System.out.println("更新:"+gameViewerClientProxy.updateGameInfoByUser("123456781", g));
			System.out.println("查询:"+gameViewerProxy.gameListByUser("123456781"));
			System.out.println(gameViewerProxy.addGameListByUser("123456781", "000030"));
			System.out.println(gameViewerProxy.removeGameCacheByUser("123456"));
			System.out.println(gameViewerProxy.getGameInfo("1234567895",0,"000033"));
			System.out.println(gameViewerProxy.getGameInfo("1234567895",0,"000033"));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
}
