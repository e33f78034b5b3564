/*
 * Stand-in for the game viewer server: a game list per (type, name), a game config table that
 * names the games, and permission sets per ip; all in memory, answering commands 1-5, 7 and 8.
 */
package stubs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import com.cyvolio.frame.netty.common.ServerRequest;
import com.cyvolio.frame.netty.common.ServerResponse;

public class GameViewerStandIn extends FrameStandIn {

	private static final String[] FIELDS = { "gameid", "svrid", "svruid", "svrname", "role", "source" };

	/** type:name to gameid to game fields */
	private Map<String, Map<String, Map<String, String>>> lists = new HashMap<String, Map<String, Map<String, String>>>();
	/** gameid to gamename */
	private Map<String, String> configs = new HashMap<String, String>();
	/** ip to permitted commands */
	public final Map<String, Set<String>> permissions = new HashMap<String, Set<String>>();

	@Override
	protected void handle(ServerRequest request, ServerResponse response) {
		String name = request.getParam("name");
		String type = request.getParam("type");
		String gameid = request.getParam("gameid");
		int result = 1;
		switch (request.getCommand()) {
		case 1:
		case 5:
			if (blank(name) || !("0".equals(type) || "1".equals(type)) || (request.getCommand() == 5 && blank(gameid))) {
				result = 2;
				break;
			}
			response.setValue("games", games(lists.get(type + ":" + name), request.getCommand() == 5 ? gameid : null));
			break;
		case 2:
			if (blank(name) || blank(gameid)) {
				result = 2;
			} else if ("2".equals(type) && name.indexOf(',') > 0) {
				update("1:" + name.substring(0, name.indexOf(',')), request);
				update("0:" + name.substring(name.indexOf(',') + 1), request);
			} else if ("0".equals(type) || "1".equals(type)) {
				update(type + ":" + name, request);
			} else {
				result = 2;
			}
			break;
		case 3:
			if (blank(name) || !("0".equals(type) || "1".equals(type))) {
				result = 2;
			} else {
				lists.remove(type + ":" + name);
			}
			break;
		case 4:
			result = updateSvr(request);
			break;
		case 7:
			result = setPermission(request.getParam("ips"), request.getParam("commands"), request.getParam("settype"));
			break;
		case 8:
			result = updateConfig(request.getParam("gameconfigs"));
			break;
		default:
			result = 2;
		}
		response.setResult(result);
		if (result != 1) {
			response.setValue("errorinfo", "bad parameter");
		}
	}

	@SuppressWarnings("unchecked")
	private String games(Map<String, Map<String, String>> list, String gameid) {
		JSONArray array = new JSONArray();
		if (list != null) {
			for (Map<String, String> game : list.values()) {
				if (gameid != null && !gameid.equals(game.get("gameid"))) {
					continue;
				}
				JSONObject json = new JSONObject();
				json.putAll(game);
				json.remove("source");
				if (configs.containsKey(game.get("gameid"))) {
					json.put("gamename", configs.get(game.get("gameid")));
				}
				array.add(json);
			}
		}
		return array.toJSONString();
	}

	private void update(String key, ServerRequest request) {
		Map<String, Map<String, String>> list = lists.get(key);
		if (list == null) {
			list = new LinkedHashMap<String, Map<String, String>>();
			lists.put(key, list);
		}
		String gameid = request.getParam("gameid");
		Map<String, String> game = list.get(gameid);
		if (game == null) {
			game = new HashMap<String, String>();
			list.put(gameid, game);
		}
		for (String field : FIELDS) {
			if (request.getParam(field) != null) {
				game.put(field, request.getParam(field));
			}
		}
		game.put("lasttime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
	}

	private int updateSvr(ServerRequest request) {
		String gameid = request.getParam("gameid");
		String svrid = request.getParam("svrid");
		if (blank(gameid) || blank(request.getParam("svruid")) || blank(request.getParam("svrname"))) {
			return 2;
		}
		for (Map<String, Map<String, String>> list : lists.values()) {
			Map<String, String> game = list.get(gameid);
			if (game != null && (blank(svrid) || svrid.equals(game.get("svrid")))) {
				game.put("svruid", request.getParam("svruid"));
				game.put("svrname", request.getParam("svrname"));
			}
		}
		return 1;
	}

	/**
	 * settype 0 adds the commands to each ip, 1 removes them, 2 removes all of each ip's commands.
	 */
	private int setPermission(String ips, String commands, String settype) {
		if (blank(ips) || !("0".equals(settype) || "1".equals(settype) || "2".equals(settype))) {
			return 2;
		}
		List<String> commandList = new ArrayList<String>();
		if (!blank(commands)) {
			for (String command : commands.split(",")) {
				commandList.add(command.trim());
			}
		}
		for (String ip : ips.split(",")) {
			ip = ip.trim();
			if ("2".equals(settype)) {
				permissions.remove(ip);
				continue;
			}
			Set<String> set = permissions.get(ip);
			if (set == null) {
				set = new HashSet<String>();
				permissions.put(ip, set);
			}
			if ("0".equals(settype)) {
				set.addAll(commandList);
			} else {
				set.removeAll(commandList);
			}
		}
		return 1;
	}

	private int updateConfig(String gameconfigs) {
		if (gameconfigs == null) {
			return 2;
		}
		Map<String, String> table = new HashMap<String, String>();
		for (String config : gameconfigs.split(";")) {
			int comma = config.indexOf(',');
			if (comma <= 0) {
				if (config.length() > 0) {
					return 2;
				}
				continue;
			}
			table.put(config.substring(0, comma), config.substring(comma + 1));
		}
		configs = table;
		return 1;
	}
}
