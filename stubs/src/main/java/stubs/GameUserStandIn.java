/*
 * Stand-in for the game-user centre: users in memory, answering CMD20001-CMD20013 with the codes
 * of CmdResContants. Frame: length, echoed 2-byte SN, 4-digit ASCII code, then the data in the
 * ComposeCodecService text form; one reply per socket.
 */
package stubs;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.cyvolio.iface.proxy.gameuser.CmdResContants;
import com.cyvolio.iface.proxy.gameuser.GameUserProxyConstants;
import com.cyvolio.iface.util.DataParseUtil;
import com.cyvolio.iface.util.SecurityUtil;

public class GameUserStandIn extends StandInServer {

	/** the user key each usertype names */
	private static final String[] KEYS = { "username", "gameinternalno", "xlinternalno" };
	private static final String[] USER_INFO = { "xlinternalno", "gameinternalno", "oldusername", "digitusername", "sex", "email",
			"birthday", "truename", "idcardno", "firstlogintime", "lastlogintime", "inuse" };
	private static final String[] SAFE = { "idcardno", "mail", "truename", "pswgetbackques", "pswgetbackans", "question1", "answer1",
			"question2", "answer2", "question3", "answer3" };
	private static final String[] UPDATABLE = { "mail", "idcardno", "pswgetbackques", "pswgetbackans", "question1", "answer1",
			"question2", "answer2", "question3", "answer3" };

	private final List<Map<String, String>> users = new ArrayList<Map<String, String>>();
	private long nextXlno = 48490000L;
	private long nextGameno = 100000000190000L;

	@Override
	protected void serve(Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		byte[] request = new byte[in.readInt()];
		in.readFully(request);
		String cmd = new String(request, 2, 10, "ISO8859-1").trim();
		String data = new String(request, 12, request.length - 12, GameUserProxyConstants.encode);
		Map<String, String> reply = new HashMap<String, String>();
		String body;
		int code;
		try {
			synchronized (this) {
				code = answer(cmd, DataParseUtil.getProperties(data), reply);
			}
			body = reply.isEmpty() ? "" : DataParseUtil.getFromProperties(reply);
		} catch (Exception e) {
			code = CmdResContants.PARAM_ERR;
			body = "";
		}
		if (reply.containsKey("")) {
			body = reply.get("");
		}
		byte[] bodyBytes = body.getBytes(GameUserProxyConstants.encode);
		ByteBuffer out = ByteBuffer.allocate(10 + bodyBytes.length);
		out.putInt(6 + bodyBytes.length).put(request, 0, 2).put(String.format("%04d", code).getBytes("ISO8859-1")).put(bodyBytes);
		socket.getOutputStream().write(out.array());
		socket.getOutputStream().flush();
	}

	/**
	 * Fills the reply row and gives the result code; a reply under the empty key is sent as raw
	 * text.
	 */
	protected int answer(String cmd, Map<String, String> req, Map<String, String> reply) {
		if (req == null) {
			req = new HashMap<String, String>();
		}
		if ("CMD20005".equals(cmd)) {
			return regist(req, reply);
		}
		if ("CMD20011".equals(cmd)) {
			return parseId(req.get("id"), req.get("type"), reply);
		}
		boolean byUserid = "CMD20006".equals(cmd);
		String name = req.get(byUserid ? "userid" : "username");
		int usertype = req.containsKey("usertype") ? Integer.parseInt(req.get("usertype")) : 0;
		if (blank(name) || usertype < 0 || usertype > 2) {
			return CmdResContants.PARAM_ERR;
		}
		Map<String, String> user = find(name, usertype);
		if (user == null) {
			return CmdResContants.USER_NOT_EXIST;
		}
		if ("CMD20001".equals(cmd)) {
			String password = req.get("password");
			if (password == null || !(password.equals(user.get("md5psw")) || SecurityUtil.digest(SecurityUtil.digest(password)).equals(user.get("md5psw")))) {
				return CmdResContants.PASS_ERR;
			}
			user.put("lastlogintime", now());
			copy(USER_INFO, user, reply);
			return minor(user.get("idcardno")) ? CmdResContants.UNADULT : CmdResContants.SUCCESS;
		} else if ("CMD20002".equals(cmd) || "CMD20003".equals(cmd)) {
			copy(USER_INFO, user, reply);
		} else if ("CMD20004".equals(cmd)) {
			reply.put("usertype", name.equals(user.get("oldusername")) ? "0" : "1");
		} else if (byUserid) {
			copy(UPDATABLE, req, user);
			if (req.get("md5psw") != null) {
				user.put("md5psw", req.get("md5psw"));
			}
		} else if ("CMD20007".equals(cmd) || "CMD20008".equals(cmd) || "CMD20009".equals(cmd) || "CMD20010".equals(cmd)) {
			reply.put("userno", user.get("xlinternalno"));
			reply.put("usrname", user.get("oldusername") == null ? "" : user.get("oldusername"));
			reply.put("usernewno", user.get("digitusername") == null ? "0" : user.get("digitusername"));
			reply.put("registerdate", user.get("registerdate"));
			copy(new String[] { "sex", "birthday", "isuservip", "uservip", "account" }, user, reply);
			copy(SAFE, user, reply);
		} else if ("CMD20012".equals(cmd)) {
			copy(new String[] { "email", "sex", "truename", "idcardno" }, req, user);
			if (!blank(req.get("password"))) {
				user.put("md5psw", SecurityUtil.digest(SecurityUtil.digest(req.get("password"))));
			}
		} else if ("CMD20013".equals(cmd)) {
			int month = Integer.parseInt(req.get("month"));
			if (month <= 0 || blank(req.get("gameid"))) {
				return CmdResContants.PARAM_ERR;
			}
			String key = "vip." + req.get("gameid");
			user.put(key, String.valueOf(month + (user.containsKey(key) ? Integer.parseInt(user.get(key)) : 0)));
			user.put("isuservip", "1");
		} else {
			return CmdResContants.PARAM_ERR;
		}
		return CmdResContants.SUCCESS;
	}

	private int regist(Map<String, String> req, Map<String, String> reply) {
		String userid = req.get("userid");
		String usertype = req.get("usertype");
		if (blank(userid) || blank(req.get("md5psw")) || !("0".equals(usertype) || "1".equals(usertype))) {
			return CmdResContants.PARAM_ERR;
		}
		if (find(userid, 0) != null) {
			return CmdResContants.USER_EXIST;
		}
		Map<String, String> user = new HashMap<String, String>();
		user.put("0".equals(usertype) ? "oldusername" : "digitusername", userid);
		user.put("xlinternalno", String.valueOf(++nextXlno));
		user.put("gameinternalno", String.valueOf(++nextGameno));
		user.put("registerdate", String.valueOf(System.currentTimeMillis() / 1000));
		user.put("firstlogintime", now());
		user.put("inuse", "1");
		user.put("sex", "-1");
		user.put("isuservip", "0");
		user.put("uservip", "0");
		user.put("account", "0");
		user.put("md5psw", req.get("md5psw"));
		copy(UPDATABLE, req, user);
		users.add(user);
		reply.put("userno", user.get("xlinternalno"));
		return CmdResContants.SUCCESS;
	}

	private int parseId(String id, String type, Map<String, String> reply) {
		if (blank(id) || !("0".equals(type) || "1".equals(type))) {
			return CmdResContants.PARAM_ERR;
		}
		for (String one : id.split(",")) {
			Map<String, String> user = find(one, "0".equals(type) ? 1 : 2);
			if (user != null) {
				reply.put(one, user.get("0".equals(type) ? "xlinternalno" : "gameinternalno"));
			}
		}
		return CmdResContants.SUCCESS;
	}

	private Map<String, String> find(String name, int usertype) {
		for (Map<String, String> user : users) {
			if (usertype == 0 ? name.equals(user.get("oldusername")) || name.equals(user.get("digitusername")) : name.equals(user.get(KEYS[usertype]))) {
				return user;
			}
		}
		return null;
	}

	/**
	 * An 18-digit id card number holds the birth date at 6-14; under 18 years is a minor.
	 */
	private static boolean minor(String idcardno) {
		if (idcardno == null || idcardno.length() != 18) {
			return false;
		}
		Calendar adult = Calendar.getInstance();
		adult.add(Calendar.YEAR, -18);
		return idcardno.substring(6, 14).compareTo(new SimpleDateFormat("yyyyMMdd").format(adult.getTime())) > 0;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static boolean blank(String s) {
		return FrameStandIn.blank(s);
	}

	private static void copy(String[] keys, Map<String, String> from, Map<String, String> to) {
		for (String key : keys) {
			if (from.get(key) != null) {
				to.put(key, from.get(key));
			}
		}
	}
}
