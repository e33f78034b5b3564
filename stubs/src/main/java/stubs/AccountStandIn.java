/*
 * Stand-in for the account centre: accounts in memory, found by the name of the kind usertype
 * says (UsertypeContants). It reads the request layout AccountCoderClient sends (a field length,
 * then key and value with their lengths, zero padding at the end) and answers one row in the
 * layout the client decodes, with the codes of AccountResCodeContants.
 */
package stubs;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.cyvolio.iface.proxy.account.AccountResCodeContants;
import com.cyvolio.iface.protocol.general.GeneralCodec;

public class AccountStandIn extends StandInServer {

	private static final String ENCODE = "GBK";
	/** the field that holds each kind of name, by usertype */
	private static final String[] NAME_KEYS = { "usrname", "usernewno", "userno", "idcardno", "mail", "mobile" };
	private static final String[] BASE = { "userno", "usrname", "usernewno", "nickname" };
	private static final String[] SAFE = { "userno", "idcardno", "truename", "mail", "mobile", "mail_status", "registerdate" };
	private static final String[] SCORE = { "userno", "account", "isvip", "uservip" };
	private static final String[] BINDABLE = { "usernewno", "usrname", "mail", "mobile" };

	private final List<Map<String, String>> accounts = new ArrayList<Map<String, String>>();
	private long nextUserno = 100000000L;

	@Override
	protected void serve(Socket socket) throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		int total = in.readInt();
		byte[] rest = new byte[total - 4];
		in.readFully(rest);
		Map<String, String> request = parse(ByteBuffer.wrap(rest));
		Map<String, String> reply = new HashMap<String, String>();
		synchronized (this) {
			reply.put("result", String.valueOf(answer(request, reply)));
		}
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		rows.add(reply);
		try {
			socket.getOutputStream().write(new GeneralCodec(ENCODE).encode(rows));
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
		socket.getOutputStream().flush();
	}

	private static Map<String, String> parse(ByteBuffer buffer) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		buffer.getInt();
		while (buffer.remaining() >= 12) {
			if (buffer.getInt() == 0) {
				break;
			}
			String key = read(buffer);
			map.put(key, read(buffer));
		}
		return map;
	}

	private static String read(ByteBuffer buffer) throws IOException {
		byte[] b = new byte[buffer.getInt()];
		buffer.get(b);
		return new String(b, ENCODE);
	}

	private Map<String, String> find(String name, int usertype) {
		for (Map<String, String> account : accounts) {
			if (name.equals(account.get(NAME_KEYS[usertype]))) {
				return account;
			}
		}
		return null;
	}

	private Map<String, String> owner(String key, String value) {
		for (Map<String, String> account : accounts) {
			if (value.equals(account.get(key))) {
				return account;
			}
		}
		return null;
	}

	private int answer(Map<String, String> req, Map<String, String> reply) {
		String command = req.get("request");
		String userid = req.get("userid");
		int usertype;
		try {
			usertype = Integer.parseInt(req.get("usertype"));
		} catch (NumberFormatException e) {
			return AccountResCodeContants.PARAM_ERR;
		}
		if (command == null || FrameStandIn.blank(userid) || usertype < 0 || usertype >= NAME_KEYS.length) {
			return AccountResCodeContants.PARAM_ERR;
		}
		Map<String, String> account = find(userid, usertype);
		if ("registeruser".equals(command)) {
			return register(req, userid, usertype, account, reply);
		}
		if (account == null) {
			return AccountResCodeContants.ACCOUNT_NOT_EXIST;
		}
		if ("getuserinfo".equals(command)) {
			reply.put("userno", account.get("userno"));
			copyAsked(req, account, reply);
		} else if ("getuserinfo_base".equals(command)) {
			copy(BASE, account, reply);
		} else if ("getuserinfo_sec".equals(command)) {
			copy(SAFE, account, reply);
		} else if ("getuserinfo_score".equals(command)) {
			copy(SCORE, account, reply);
		} else if ("setuserinfo".equals(command)) {
			for (String key : new String[] { "mail", "mobile" }) {
				Map<String, String> other = req.get(key) == null ? null : owner(key, req.get(key));
				if (other != null && other != account) {
					return AccountResCodeContants.ACCOUNT_USED;
				}
			}
			copy(new String[] { "mail", "mobile", "mail_status" }, req, account);
		} else if ("changepass".equals(command) || "checkpass".equals(command)) {
			if (FrameStandIn.blank(req.get("md5psw")) || ("changepass".equals(command) && FrameStandIn.blank(req.get("newmd5psw")))) {
				return AccountResCodeContants.PARAM_ERR;
			}
			if (!req.get("md5psw").equals(account.get("md5psw"))) {
				return AccountResCodeContants.OLD_PASS_ERR;
			}
			if ("changepass".equals(command)) {
				account.put("md5psw", req.get("newmd5psw"));
			} else {
				reply.put("userno", account.get("userno"));
				copyAsked(req, account, reply);
			}
		} else if ("retakepass".equals(command)) {
			if (FrameStandIn.blank(req.get("md5psw"))) {
				return AccountResCodeContants.PARAM_ERR;
			}
			account.put("md5psw", req.get("md5psw"));
		} else if ("bind".equals(command)) {
			return bind(req, account);
		} else if ("unbind".equals(command) || "id2name".equals(command)) {
			int nametype = parse(req.get("nametype"));
			if (nametype < 0 || nametype >= NAME_KEYS.length || ("unbind".equals(command) && nametype == 2)) {
				return AccountResCodeContants.PARAM_ERR;
			}
			String name = account.get(NAME_KEYS[nametype]);
			if (name == null) {
				return AccountResCodeContants.ACCOUNT_UNBIND;
			}
			if ("unbind".equals(command)) {
				account.remove(NAME_KEYS[nametype]);
			} else {
				reply.put("name", name);
			}
		} else if ("isvip".equals(command) || "setuservip".equals(command)) {
			String key = "isvip".equals(command) ? "isvip" : "uservip";
			if (parse(req.get(key)) < 0) {
				return AccountResCodeContants.PARAM_ERR;
			}
			account.put(key, req.get(key));
		} else if ("name2id".equals(command)) {
			reply.put("userid", account.get("userno"));
		} else {
			return AccountResCodeContants.FORBID_CMD;
		}
		return AccountResCodeContants.SUCCESS;
	}

	private int register(Map<String, String> req, String userid, int usertype, Map<String, String> account, Map<String, String> reply) {
		if (usertype == 2 || FrameStandIn.blank(req.get("md5psw"))) {
			return AccountResCodeContants.PARAM_ERR;
		}
		if (account != null) {
			return AccountResCodeContants.ACCOUNT_EXIST;
		}
		account = new HashMap<String, String>();
		account.put("userno", String.valueOf(++nextUserno));
		account.put(NAME_KEYS[usertype], userid);
		account.put("md5psw", req.get("md5psw"));
		account.put("nickname", req.get("nickname") == null ? "" : req.get("nickname"));
		account.put("registerdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		account.put("account", "0");
		account.put("isvip", "0");
		account.put("uservip", "0");
		account.put("mail_status", "0");
		accounts.add(account);
		reply.put("userno", account.get("userno"));
		return AccountResCodeContants.SUCCESS;
	}

	private int bind(Map<String, String> req, Map<String, String> account) {
		int bound = 0;
		for (String key : BINDABLE) {
			String name = req.get(key);
			if (FrameStandIn.blank(name)) {
				continue;
			}
			if (account.get(key) != null) {
				return AccountResCodeContants.ACCOUNT_BINDED;
			}
			if (owner(key, name) != null) {
				return AccountResCodeContants.ACCOUNT_USED;
			}
			account.put(key, name);
			bound++;
		}
		return bound > 0 ? AccountResCodeContants.SUCCESS : AccountResCodeContants.PARAM_ERR;
	}

	private static int parse(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static void copy(String[] keys, Map<String, String> from, Map<String, String> to) {
		for (String key : keys) {
			if (from.get(key) != null) {
				to.put(key, from.get(key));
			}
		}
	}

	/**
	 * Each field the request names with an empty value comes back.
	 */
	private static void copyAsked(Map<String, String> req, Map<String, String> account, Map<String, String> reply) {
		for (Map.Entry<String, String> e : req.entrySet()) {
			if ("".equals(e.getValue()) && !"md5psw".equals(e.getKey())) {
				reply.put(e.getKey(), account.get(e.getKey()) == null ? "" : account.get(e.getKey()));
			}
		}
	}
}
