package com.cyvolio.iface.proxy.gameViewer;

import com.cyvolio.frame.netty.client.BlockSocketClient;
import com.cyvolio.frame.netty.client.NioShortSocketClient;
import com.cyvolio.frame.netty.common.ServerRequest;
import com.cyvolio.frame.netty.common.ServerResponse;

import java.io.IOException;

public class GameViewerUpdateProxy {

	private static GameViewerUpdateProxy gameViewerUpdateProxy = new GameViewerUpdateProxy();

	/**
	 * Built during class initialization from the update config, so missing settings fail the first
	 * use of this class.
	 */
	private BlockSocketClient<ServerRequest, ServerResponse> client = new NioShortSocketClient<ServerRequest, ServerResponse>(GameViewerUpdateConfig.getHost(), GameViewerUpdateConfig.getPort(), GameViewerUpdateConfig.getTimeout());

	public static GameViewerUpdateProxy getInstance() {
		return gameViewerUpdateProxy;
	}

	private GameViewerUpdateProxy() {

	}

	/**
	 * 根据pid来添加激活GameViewer的游戏列表
	 * 
	 * @param pid
	 * @param gameid
	 * @return
	 * @throws IOException
	 */
	public int addGameListByPid(String pid, String gameid) throws IOException {
		if (pid == null || pid.trim().length() == 0 || gameid == null || gameid.trim().length() == 0) {
			// Result 2 is returned locally for invalid input without contacting the server;
			// callers receive it through the same int as server results.
			return 2;
		} else {
			Game game = new Game();
			game.setGameid(gameid);
			return this.updateGameInfoByPid(pid, game);
		}
	}

	/**
	 * 根据用户来添加激活GameViewer的游戏列表
	 * 
	 * @param xlinternalno
	 * @param gameid
	 * @return
	 * @throws IOException
	 */
	public int addGameListByUser(String xlinternalno, String gameid) throws IOException {
		if (xlinternalno == null || xlinternalno.trim().length() == 0 || gameid == null || gameid.trim().length() == 0) {
			return 2;
		} else {
			Game game = new Game();
			game.setGameid(gameid);
			return this.updateGameInfoByUser(xlinternalno, game);
		}
	}

	/**
	 * 根据Pid更新激活GameViewer的游戏列表
	 * 
	 * @param pid
	 * @param gameid
	 * @param svrid
	 * @param svruid
	 * @param svrname
	 * @return
	 * @throws IOException
	 */
	public int updateGameInfoByPid(String pid, String gameid, String svrid, String svruid, String svrname) throws IOException {
		if (pid == null || pid.trim().length() == 0 || gameid == null || gameid.trim().length() == 0 || svrid == null || svrid.trim().length() == 0 || svruid == null || svruid.trim().length() == 0 || svrname == null || svrname.trim().length() == 0) {
			return 2;
		} else {
			Game game = new Game();
			game.setGameid(gameid);
			game.setSvrid(svrid);
			game.setSvruid(svruid);
			game.setSvrname(svrname);
			// Delegates to the Game overload, which does not repeat these blank checks beyond
			// gameid.
			return this.updateGameInfoByPid(pid, game);
		}
	}

	/**
	 * 根据pid/用户来更新激活GameViewer的游戏列表
	 * 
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
		// Despite the name, this overload needs both pid and xlinternalno and sends the combined
		// type 2 request.
		if (pid == null || pid.trim().length() == 0 || xlinternalno == null || xlinternalno.trim().length() == 0 || gameid == null || gameid.trim().length() == 0 || svrid == null || svrid.trim().length() == 0 || svruid == null || svruid.trim().length() == 0 || svrname == null || svrname.trim().length() == 0) {
			return 2;
		} else {
			Game game = new Game();
			game.setGameid(gameid);
			game.setSvrid(svrid);
			game.setSvruid(svruid);
			game.setSvrname(svrname);
			return this.updateGameInfoByPidAndUser(pid, xlinternalno, game);
		}
	}

	/**
	 * 根据用户来更新激活GameViewer的游戏列表
	 * 
	 * @param xlinternalno
	 * @param gameid
	 * @param svrid
	 * @param svruid
	 * @param svrname
	 * @return
	 * @throws IOException
	 */
	public int updateGameInfoByUser(String xlinternalno, String gameid, String svrid, String svruid, String svrname) throws IOException {
		if (xlinternalno == null || xlinternalno.trim().length() == 0 || gameid == null || gameid.trim().length() == 0 || svrid == null || svrid.trim().length() == 0 || svruid == null || svruid.trim().length() == 0 || svrname == null || svrname.trim().length() == 0) {
			return 2;
		} else {
			Game game = new Game();
			game.setGameid(gameid);
			game.setSvrid(svrid);
			game.setSvruid(svruid);
			game.setSvrname(svrname);
			return this.updateGameInfoByUser(xlinternalno, game);
		}
	}

	/**
	 * 根据Pid更新激活GameViewer的游戏列表
	 * 
	 * @param pid
	 * @param game
	 * @return
	 * @throws IOException
	 */
	public int updateGameInfoByPid(String pid, Game game) throws IOException {
		return updateGameInfo(pid, 0, game);
	}

	/**
	 * 根据用户来更新激活GameViewer的游戏列表
	 * 
	 * @param xlinternalno
	 * @param game
	 * @return
	 * @throws IOException
	 */
	public int updateGameInfoByUser(String xlinternalno, Game game) throws IOException {
		try {
			// xlinternalno must parse as a long; for example "100000002" passes, while "abc" or
			// null returns 2. A value with spaces around it also fails because it is not trimmed.
			Long.parseLong(xlinternalno);
		} catch (Exception e) {
			return 2;
		}
		return updateGameInfo(xlinternalno, 1, game);
	}

	/**
	 * 根据pid/用户来更新激活GameViewer的游戏列表
	 * 
	 * @param pid
	 * @param xlinternalno
	 * @param game
	 * @return
	 * @throws IOException
	 */
	public int updateGameInfoByPidAndUser(String pid, String xlinternalno, Game game) throws IOException {
		// A blank pid falls back to user-only, and a blank xlinternalno falls back to pid-only.
		// Only when both are present is type 2 used.
		if (pid == null || pid.trim().length() == 0) {
			return this.updateGameInfoByUser(xlinternalno, game);
		} else if (xlinternalno == null || xlinternalno.trim().length() == 0) {
			return this.updateGameInfoByPid(pid, game);
		} else {
			try {
				Long.parseLong(xlinternalno);
			} catch (Exception e) {
				return 2;
			}
			// For type 2 the name is "xlinternalno,pid", so user 100000002 with pid P becomes
			// "100000002,P".
			String name = xlinternalno + "," + pid;
			return updateGameInfo(name, 2, game);
		}
	}

	private int updateGameInfo(String name, int type, Game game) throws IOException {
		// Only types 0 to 2 are accepted, and gameid is the one Game field required; server fields
		// may be null here.
		if (name == null || name.trim().length() == 0 || type > 2 || type < 0 || game == null || game.getGameid() == null || game.getGameid().trim().length() == 0) {
			return 2;
		} else {
			ServerRequest updateRequest = new ServerRequest();
			updateRequest.setCommand(2);
			updateRequest.setParam("name", name);
			updateRequest.setParam("type", "" + type);
			updateRequest.setParam("gameid", game.getGameid());
			updateRequest.setParam("svrid", game.getSvrid());
			updateRequest.setParam("svruid", game.getSvruid());
			updateRequest.setParam("svrname", game.getSvrname());
			updateRequest.setParam("role", game.getRole());
			// source is sent only when set, and it is converted to text with string concatenation.
			if(game.getSource() != null){
				updateRequest.setParam("source", game.getSource()+"");
			}
			ServerResponse response = client.socketRequest(updateRequest);
			return response.getResult();
		}
	}

	public int removeGameCacheByPid(String pid) throws IOException {
		if (pid == null || pid.trim().length() == 0) {
			return 2;
		}else{
			ServerRequest removeRequest = new ServerRequest();
			// Command 3 takes only name and type, using the same type codes as the other calls: 0
			// for pid and 1 for user.
			removeRequest.setCommand(3);
			removeRequest.setParam("name", pid);
			removeRequest.setParam("type", "0");
			ServerResponse response = client.socketRequest(removeRequest);
			return response.getResult();
		}
	}
	
	public int removeGameCacheByUser(String xlinternalno) throws IOException {
		if (xlinternalno == null || xlinternalno.trim().length() == 0) {
			return 2;
		}else{
			ServerRequest removeRequest = new ServerRequest();
			removeRequest.setCommand(3);
			removeRequest.setParam("name", xlinternalno);
			removeRequest.setParam("type", "1");
			ServerResponse response = client.socketRequest(removeRequest);
			return response.getResult();
		}
	}
	
	/**
	 * 更新激活GameViewer的游戏服务器信息
	 * 
	 * @param gameid
	 * @param svrid
	 * @param svruid
	 * @param svrname
	 * @return
	 * @throws IOException
	 */
	public int updateSvrInfo(String gameid, String svrid, String svruid, String svrname) throws IOException {
		// svrid is not checked here, unlike the other server fields, so it may be sent as null or
		// blank.
		if (gameid == null || gameid.trim().length() == 0 || svruid == null || svruid.trim().length() == 0 || svrname == null || svrname.trim().length() == 0) {
			return 2;
		} else {
			ServerRequest updateRequest = new ServerRequest();
			updateRequest.setCommand(4);
			updateRequest.setParam("gameid", gameid);
			updateRequest.setParam("svrid", svrid);
			updateRequest.setParam("svruid", svruid);
			updateRequest.setParam("svrname", svrname);
			ServerResponse response = client.socketRequest(updateRequest);
			return response.getResult();
		}
	}

	public static void main(String[] args) {
		try {
			GameViewerUpdateProxy gameViewerUpdateProxy = GameViewerUpdateProxy.getInstance();
			System.out.println(gameViewerUpdateProxy.removeGameCacheByUser("100000002"));
			System.out.println(gameViewerUpdateProxy.addGameListByUser("100000002", "000019"));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
