/*
 * Stand-in for the user centre (user3) on the CommonCoder frame: users in memory, found by old user
 * name (or a bound mail, phone or id card), by userid (digit name or game internal number) or by
 * xlno, each with profile, safe info, score, VIP, bindings, game-user record, extended info and
 * nickname; black and white lists, temporary passes, permissions, synchronised records, failed
 * logins, and sent mail and phone codes. Codes are those of ResultContants.
 */
package stubs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.cyvolio.frame.netty.common.ServerRequest;
import com.cyvolio.frame.netty.common.ServerResponse;
import com.cyvolio.iface.proxy.user3.ResultContants;
import com.cyvolio.iface.util.PropertyUtil;
import com.cyvolio.iface.util.SecurityUtil;

public class UserCentreStandIn extends FrameStandIn {

	private static final String[] BASE = { "birthday", "city", "country", "nickname", "province", "sex", "state" };
	private static final String[] SAFE = { "registertype", "md5psw", "registerdate", "idcardno", "mail", "mobile", "msn", "truename",
			"pswgetbackques", "pswgetbackans", "qq", "telphone", "address", "answer1", "answer2", "answer3", "question1", "question2",
			"question3", "mail_status" };
	private static final String[] SCORE = { "onlinetime", "dlfilenum", "dlfilebytes", "account", "xldegree", "isuservip", "uservip",
			"savetime", "deadlinks", "orderaccount" };
	private static final String[] DETAIL = { "zipcode", "maxres", "lastvisittime", "isfillbaseinfor", "downtype", "upgradetype",
			"isgoodnum", "roleid", "balanceaccount", "balancetime", "unbalancetime", "registerapplyid", "registerip" };
	private static final String[] GAME_USER = { "clientid", "bindip", "secondpassword", "thirdpassword", "fourpassword" };
	/** the user field each bind nametype names */
	private static final Map<String, String> NAME_KEYS = new HashMap<String, String>();
	private static final long GAMEINTERNALNO_MAX = 100000400000000L;

	static {
		NAME_KEYS.put("0", "usrname");
		NAME_KEYS.put("1", "usernewno");
		NAME_KEYS.put("4", "mail");
		NAME_KEYS.put("5", "mobile");
	}

	private final List<Map<String, String>> users = new ArrayList<Map<String, String>>();
	/** gameid to the userno on its black list */
	private final Map<String, Set<String>> blackLists = new HashMap<String, Set<String>>();
	private final Map<String, Set<String>> whiteLists = new HashMap<String, Set<String>>();
	private final Set<String> whiteListOn = new HashSet<String>();
	/** userno:gameid to the temporary pass */
	private final Map<String, String> tempPasses = new HashMap<String, String>();
	/** login state token to userno */
	private final Map<String, String> loginStates = new HashMap<String, String>();
	/** sysid to its sysname, ips and commands */
	public final Map<String, Map<String, Set<String>>> permissions = new HashMap<String, Map<String, Set<String>>>();
	public final List<Map<String, String>> synchronised = new ArrayList<Map<String, String>>();
	/** userno to the mail a verifying mail was sent to */
	public final Map<String, String> sentMails = new HashMap<String, String>();
	private final Map<String, String> phoneCodes = new HashMap<String, String>();
	private final List<Long> failedLogins = new ArrayList<Long>();
	private final Random random = new Random();
	private long nextUserno = 50000000L;
	private long nextGameno = 100000000300000L;
	private long nextNewno = 88830000000L;

	@Override
	protected void handle(ServerRequest request, ServerResponse response) {
		Map<String, String> p = request.getParams();
		int result;
		try {
			result = answer(request.getCommand(), p, response);
		} catch (NumberFormatException e) {
			result = ResultContants.PARAM_ERROR;
		}
		response.setResult(result);
		if (result != ResultContants.SUCCESS) {
			response.setValue("errorinfo", "result " + result);
		}
	}

	private int answer(int command, Map<String, String> p, ServerResponse r) {
		switch (command) {
		case 5:
			return regist(p, r);
		case 7:
		case 23:
		case 34:
		case 53:
			return login(command, p, r);
		case 11:
		case 12:
		case 13:
		case 16:
			return whiteListSwitch(command, p.get("gameid"));
		case 26:
			return parseId(p.get("id"), p.get("type"), r);
		case 27:
			return setPermission(p);
		case 28:
			return ResultContants.SUCCESS;
		case 29:
			if (blank(p.get("synrequest"))) {
				return ResultContants.PARAM_ERROR;
			}
			synchronised.add(new HashMap<String, String>(p));
			return ResultContants.SUCCESS;
		case 32:
			return authSuperPass(p);
		case 38:
			return queryBlackList(p, r);
		case 39:
			long since = System.currentTimeMillis() - Long.parseLong(p.get("period"));
			int count = 0;
			for (Long time : failedLogins) {
				if (time >= since) {
					count++;
				}
			}
			r.setValue("exceptionNum", String.valueOf(count));
			return ResultContants.SUCCESS;
		default:
		}
		String usertype = p.get("usertype");
		Map<String, String> user = find(p.get("username"), usertype == null ? -1 : Integer.parseInt(usertype));
		if (user == null) {
			return blank(p.get("username")) ? ResultContants.PARAM_ERROR : ResultContants.USER_NOT_EXIST;
		}
		String userno = user.get("userno");
		switch (command) {
		case 1:
			r.setValue("userno", userno);
			copy(new String[] { "usrname", "usernewno" }, user, r);
			copy(BASE, user, r);
			break;
		case 2:
			r.setValue("userno", userno);
			copy(SAFE, user, r);
			break;
		case 3:
			r.setValue("userno", userno);
			copy(SCORE, user, r);
			break;
		case 33:
			r.setValue("userno", userno);
			copy(new String[] { "usrname", "usernewno" }, user, r);
			copy(BASE, user, r);
			copy(SAFE, user, r);
			copy(SCORE, user, r);
			copy(DETAIL, user, r);
			break;
		case 4:
			for (Map.Entry<String, String> e : p.entrySet()) {
				if (!"username".equals(e.getKey()) && !"usertype".equals(e.getKey())) {
					set(user, e.getKey(), e.getValue());
				}
			}
			break;
		case 6:
			r.setValue("status", user.get("state"));
			r.setValue("xlinternalno", userno);
			break;
		case 8:
		case 9:
		case 10:
			return blackList(command, p.get("gameid"), userno);
		case 14:
		case 15:
		case 17:
			return whiteList(command, p.get("gameid"), userno);
		case 18:
			if (blank(p.get("temppass"))) {
				return ResultContants.PARAM_ERROR;
			}
			tempPasses.put(userno + ":" + p.get("gameid"), p.get("temppass"));
			break;
		case 19:
		case 20:
			if (!tempPasses.containsKey(userno + ":" + p.get("gameid"))) {
				return ResultContants.NOT_EXIST_TEMP_PASS;
			}
			if (command == 19) {
				tempPasses.remove(userno + ":" + p.get("gameid"));
			}
			break;
		case 21:
			break;
		case 22:
			gameUserInfo(user, r);
			break;
		case 24:
			vipInfo(user, r);
			break;
		case 25:
			return sendVip(p, user);
		case 30:
			copy(GAME_USER, p, user);
			user.put("bindtime", now());
			break;
		case 31:
			if ("1".equals(usertype) && (!p.get("username").matches("\\d+") || Long.parseLong(p.get("username")) >= GAMEINTERNALNO_MAX)) {
				return ResultContants.PARAM_ERROR;
			}
			r.setValue("xlinternalno", userno);
			copy(GAME_USER, user, r);
			copy(new String[] { "bindtime" }, user, r);
			break;
		case 35:
			copy(new String[] { "usrname", "usernewno" }, user, r);
			r.setValue("bindEmail", user.get("mail"));
			r.setValue("bindPhone", user.get("mobile"));
			r.setValue("bindCardno", user.get("idcardno"));
			break;
		case 36:
		case 37:
			return bind(command, p, user);
		case 41:
			sentMails.put(userno, p.get("email"));
			break;
		case 42:
			String code = String.valueOf(100000 + random.nextInt(900000));
			phoneCodes.put(userno, code);
			System.out.println("phone " + p.get("phone") + " of user " + userno + " gets code " + code);
			break;
		case 43:
			if (phoneCodes.get(userno) == null) {
				return ResultContants.PV_PHONE_CODE_EXPIRED;
			}
			return phoneCodes.get(userno).equals(p.get("phonecode")) ? ResultContants.SUCCESS : ResultContants.PV_PHONE_CODE_ERROR;
		case 44:
			r.setValue("gameinternalno", user.get("gameinternalno"));
			copy(new String[] { "mobile", "mobile1", "email", "mobiletime", "emailtime" }, user, r);
			break;
		case 45:
			if (blank(p.get("mobile1")) && blank(p.get("email"))) {
				return ResultContants.PARAM_ERROR;
			}
			if (!blank(p.get("mobile1"))) {
				user.put("mobile1", p.get("mobile1"));
				user.put("mobiletime", now());
			}
			if (!blank(p.get("email"))) {
				user.put("email", p.get("email"));
				user.put("emailtime", now());
			}
			break;
		case 46:
			r.setValue("gameinternalno", user.get("gameinternalno"));
			r.setValue("xlinternalno", userno);
			break;
		case 47:
			r.setValue("gameinternalno", user.get("gameinternalno"));
			r.setValue("nickname", user.get("gamernickname"));
			break;
		case 48:
			String nickname = p.get("nickname");
			for (Map<String, String> other : users) {
				if (other != user && nickname != null && nickname.equals(other.get("gamernickname"))) {
					return ResultContants.INVALID_USER;
				}
			}
			if (blank(nickname)) {
				return ResultContants.INVALID_USER;
			}
			user.put("gamernickname", nickname);
			break;
		default:
			return ResultContants.XL_COMMAND_FORBID;
		}
		return ResultContants.SUCCESS;
	}

	private Map<String, String> find(String name, int usertype) {
		if (blank(name)) {
			return null;
		}
		for (Map<String, String> user : users) {
			boolean found;
			if (usertype == 1) {
				found = name.equals(user.get("usernewno")) || name.equals(user.get("gameinternalno"));
			} else if (usertype == 2) {
				found = name.equals(user.get("userno"));
			} else {
				found = name.equalsIgnoreCase(user.get("usrname")) || name.equalsIgnoreCase(user.get("mail")) || name.equals(user.get("mobile"))
						|| name.equalsIgnoreCase(user.get("idcardno")) || (usertype < 0 && name.equals(user.get("usernewno")));
			}
			if (found) {
				return user;
			}
		}
		return null;
	}

	/**
	 * Both forms of command 5: the register form carries psw2 and asks for a new digit name.
	 */
	private int regist(Map<String, String> p, ServerResponse r) {
		String username = p.get("username");
		String usertype = p.get("usertype");
		if (blank(username) || blank(p.get("md5psw")) || !("0".equals(usertype) || "1".equals(usertype) || "2".equals(usertype))) {
			return ResultContants.PARAM_ERROR;
		}
		if (find(username, 0) != null || find(username, 1) != null) {
			return ResultContants.USER_EXIST;
		}
		Map<String, String> user = new HashMap<String, String>();
		for (Map.Entry<String, String> e : p.entrySet()) {
			set(user, e.getKey(), e.getValue());
		}
		user.remove("username");
		user.remove("usertype");
		user.remove("psw2");
		if ("0".equals(usertype)) {
			user.put("usrname", username);
		} else if ("2".equals(usertype)) {
			user.put("mail", username);
		} else if (username.matches("1\\d{10}")) {
			user.put("mobile", username);
		} else if (username.matches("\\d+")) {
			user.put("usernewno", username);
		} else {
			return ResultContants.INVALID_USER;
		}
		if (p.containsKey("psw2") && !user.containsKey("usernewno")) {
			user.put("usernewno", String.valueOf(++nextNewno));
		}
		user.put("userno", String.valueOf(++nextUserno));
		user.put("gameinternalno", String.valueOf(++nextGameno));
		user.put("registerdate", now());
		user.put("savetime", now());
		user.put("state", "1");
		user.put("account", "0");
		user.put("xldegree", "0");
		user.put("isuservip", "0");
		user.put("uservip", "0");
		users.add(user);
		if (user.containsKey("usernewno")) {
			r.setValue("usernewno", user.get("usernewno"));
		}
		return ResultContants.SUCCESS;
	}

	private int login(int command, Map<String, String> p, ServerResponse r) {
		String username = p.get("username");
		String gameid = p.get("gameid");
		Map<String, String> user = command == 53 ? find(username, Integer.parseInt(p.get("usertype"))) : find(username, -1);
		if (user == null) {
			return blank(username) ? ResultContants.PARAM_ERROR : ResultContants.USER_NOT_EXIST;
		}
		String userno = user.get("userno");
		if (command == 23) {
			if (!userno.equals(loginStates.get(p.get("loginstate")))) {
				return ResultContants.PASS_ERROR;
			}
		} else if (command != 53) {
			String password = p.get("password");
			String tempPass = tempPasses.get(userno + ":" + gameid);
			boolean right = password != null && (password.equals(user.get("md5psw")) || SecurityUtil.digest(password).equals(user.get("md5psw")));
			if (!right && !(tempPass != null && tempPass.equals(password))) {
				failedLogins.add(System.currentTimeMillis());
				return tempPass != null ? ResultContants.TEMP_PASS_ERROR : ResultContants.PASS_ERROR;
			}
		}
		if (gameid != null && blackLists.containsKey(gameid) && blackLists.get(gameid).contains(userno)) {
			return ResultContants.EXIST_BLACKLIST;
		}
		if (gameid != null && whiteListOn.contains(gameid) && !(whiteLists.containsKey(gameid) && whiteLists.get(gameid).contains(userno))) {
			return ResultContants.NOT_EXIST_WHITELIST;
		}
		gameUserInfo(user, r);
		if ("true".equals(p.get("loginstate")) && command != 23) {
			String token = Long.toHexString(random.nextLong()).toUpperCase() + userno;
			loginStates.put(token, userno);
			r.setValue("stateresult", "1");
			r.setValue("loginstate", token);
		}
		if ("true".equals(p.get("level")) || "true".equals(p.get("registtime"))) {
			r.setValue("accountresult", "1");
			copy(new String[] { "account", "xldegree" }, user, r);
			r.setValue("registtime", user.get("registerdate"));
		}
		if ("true".equals(p.get("vip"))) {
			r.setValue("vipresult", "1");
			copy(new String[] { "isuservip", "uservip" }, user, r);
		}
		if ("true".equals(p.get("gamernickname"))) {
			r.setValue("gamerinforesult", user.containsKey("gamernickname") ? "1" : "3");
			copy(new String[] { "gamernickname" }, user, r);
		}
		return "true".equals(p.get("adult")) && minor(user.get("idcardno")) ? ResultContants.UNADULT : ResultContants.SUCCESS;
	}

	private void gameUserInfo(Map<String, String> user, ServerResponse r) {
		r.setValue("gameinternalno", user.get("gameinternalno"));
		r.setValue("xlinternalno", user.get("userno"));
		r.setValue("oldusername", user.get("usrname"));
		r.setValue("digitusername", user.get("usernewno"));
		r.setValue("bindemail", user.get("mail"));
		r.setValue("bindphone", user.get("mobile"));
		r.setValue("bindcard", user.get("idcardno"));
		copy(new String[] { "truename", "nickname", "idcardno" }, user, r);
	}

	private int blackList(int command, String gameid, String userno) {
		if (gameid == null) {
			return ResultContants.PARAM_ERROR;
		}
		Set<String> list = blackLists.get(gameid);
		if (list == null) {
			list = new LinkedHashSet<String>();
			blackLists.put(gameid, list);
		}
		boolean listed = list.contains(userno);
		if (command == 8) {
			return list.add(userno) ? ResultContants.SUCCESS : ResultContants.EXIST_BLACKLIST;
		} else if (command == 9) {
			return list.remove(userno) ? ResultContants.SUCCESS : ResultContants.NOT_EXIST_BLACKLIST;
		}
		return listed ? ResultContants.EXIST_BLACKLIST : ResultContants.NOT_EXIST_BLACKLIST;
	}

	private int queryBlackList(Map<String, String> p, ServerResponse r) {
		int page = Integer.parseInt(p.get("page"));
		int limit = Integer.parseInt(p.get("limit"));
		if (blank(p.get("gameid")) || page < 1 || limit < 1) {
			return ResultContants.PARAM_ERROR;
		}
		List<String> all = new ArrayList<String>();
		if (blackLists.containsKey(p.get("gameid"))) {
			for (String userno : blackLists.get(p.get("gameid"))) {
				Map<String, String> user = find(userno, 2);
				all.add(user.get("usrname") != null ? user.get("usrname") : userno);
			}
		}
		StringBuilder sb = new StringBuilder();
		for (int i = (page - 1) * limit; i < all.size() && i < page * limit; i++) {
			sb.append(sb.length() > 0 ? "," : "").append(all.get(i));
		}
		if (sb.length() > 0) {
			r.setValue("blackList", sb.toString());
		}
		return ResultContants.SUCCESS;
	}

	private int whiteListSwitch(int command, String gameid) {
		if (blank(gameid)) {
			return ResultContants.PARAM_ERROR;
		}
		if (command == 11) {
			whiteListOn.add(gameid);
		} else if (command == 12) {
			whiteListOn.remove(gameid);
		} else if (command == 13) {
			return whiteListOn.contains(gameid) ? ResultContants.WHITELIST_ENABLED : ResultContants.WHITELIST_DISABLED;
		} else {
			whiteLists.remove(gameid);
		}
		return ResultContants.SUCCESS;
	}

	private int whiteList(int command, String gameid, String userno) {
		if (blank(gameid)) {
			return ResultContants.PARAM_ERROR;
		}
		Set<String> list = whiteLists.get(gameid);
		if (list == null) {
			list = new LinkedHashSet<String>();
			whiteLists.put(gameid, list);
		}
		if (command == 14) {
			return list.add(userno) ? ResultContants.SUCCESS : ResultContants.EXIST_WHITELIST;
		} else if (command == 15) {
			return list.remove(userno) ? ResultContants.SUCCESS : ResultContants.NOT_EXIST_WHITELIST;
		}
		return list.contains(userno) ? ResultContants.EXIST_WHITELIST : ResultContants.NOT_EXIST_WHITELIST;
	}

	private void vipInfo(Map<String, String> user, ServerResponse r) {
		int months = user.containsKey("vipmonths") ? Integer.parseInt(user.get("vipmonths")) : 0;
		Calendar expire = Calendar.getInstance();
		expire.add(Calendar.MONTH, months);
		String date = new SimpleDateFormat("yyyy-MM-dd").format(expire.getTime());
		r.setValue("userid", user.get("userno"));
		r.setValue("isvip", String.valueOf(months > 0));
		r.setValue("uservas", user.containsKey("vastype") ? user.get("vastype") : "0");
		r.setValue("level", months > 0 ? "1" : "0");
		r.setValue("grow", String.valueOf(months * 10));
		r.setValue("payid", "0");
		r.setValue("payname", "sendvip");
		r.setValue("daily", "10");
		r.setValue("expire", date);
		r.setValue("autodeduct", "0");
		r.setValue("remind", "0");
		r.setValue("isyear", String.valueOf(months >= 12));
		r.setValue("month_expire", date);
		r.setValue("vas_type", user.containsKey("vastype") ? user.get("vastype") : "0");
	}

	/**
	 * signname is the digest of username, usertype, month, gameid and the shared key.
	 */
	private int sendVip(Map<String, String> p, Map<String, String> user) {
		String key = PropertyUtil.getPropertiesFromResource("userProxy.properties").getProperty("sendvip_key", "");
		int month = Integer.parseInt(p.get("month"));
		if (month <= 0 || blank(p.get("gameid"))) {
			return ResultContants.PARAM_ERROR;
		}
		String sign = SecurityUtil.digest(p.get("username").trim() + p.get("usertype") + month + p.get("gameid").trim() + key.trim());
		if (!sign.equals(p.get("signname"))) {
			return ResultContants.SV_FAIL;
		}
		int months = user.containsKey("vipmonths") ? Integer.parseInt(user.get("vipmonths")) : 0;
		user.put("vipmonths", String.valueOf(months + month));
		user.put("vastype", p.containsKey("vastype") ? p.get("vastype") : "2");
		user.put("isuservip", "1");
		return ResultContants.SUCCESS;
	}

	private int parseId(String id, String type, ServerResponse r) {
		if (blank(id) || !("0".equals(type) || "1".equals(type))) {
			return ResultContants.PARAM_ERROR;
		}
		for (String one : id.split(",")) {
			Map<String, String> user = "0".equals(type) ? find(one, 1) : find(one, 2);
			if (user != null) {
				r.setValue(one, user.get("0".equals(type) ? "userno" : "gameinternalno"));
			}
		}
		return ResultContants.SUCCESS;
	}

	/**
	 * settype 0 adds the ips and commands to the system, 1 replaces them, 2 removes the system.
	 */
	private int setPermission(Map<String, String> p) {
		String sysid = p.get("sysid");
		String settype = p.get("settype");
		if (blank(sysid) || !("0".equals(settype) || "1".equals(settype) || "2".equals(settype))) {
			return ResultContants.PARAM_ERROR;
		}
		if ("2".equals(settype)) {
			return permissions.remove(sysid) == null ? ResultContants.PARAM_ERROR : ResultContants.SUCCESS;
		}
		Map<String, Set<String>> permission = permissions.get(sysid);
		if (permission == null || "1".equals(settype)) {
			permission = new LinkedHashMap<String, Set<String>>();
			permission.put("ip", new LinkedHashSet<String>());
			permission.put("command", new LinkedHashSet<String>());
			permissions.put(sysid, permission);
		}
		permission.put("sysname", new HashSet<String>(java.util.Collections.singleton(p.get("sysname"))));
		for (String key : new String[] { "ip", "command" }) {
			for (String one : p.get(key).split(",")) {
				permission.get(key).add(one.trim());
			}
		}
		return ResultContants.SUCCESS;
	}

	private int authSuperPass(Map<String, String> p) {
		Map<String, String> user = find(p.get("username"), -1);
		if (user == null) {
			return ResultContants.USER_NOT_EXIST;
		}
		String[] keys = { null, null, "secondpassword", "thirdpassword", "fourpassword" };
		int index = Integer.parseInt(p.get("index"));
		if (index < 2 || index > 4) {
			return ResultContants.PARAM_ERROR;
		}
		String password = user.get(keys[index]);
		return password != null && password.equals(p.get("password")) ? ResultContants.SUCCESS : ResultContants.PASS_ERROR;
	}

	/**
	 * nametype 0, 1, 4 or 5: the old name, digit name, mail or phone bound to the user.
	 */
	private int bind(int command, Map<String, String> p, Map<String, String> user) {
		String key = NAME_KEYS.get(p.get("nametype"));
		if (key == null) {
			return ResultContants.XL_USER_TYPE_UNMATCH;
		}
		if (command == 37) {
			return user.remove(key) == null ? ResultContants.XL_USER_UNBINDED : ResultContants.SUCCESS;
		}
		String name = p.get("name");
		if (user.get(key) != null) {
			return ResultContants.XL_USER_BINDED;
		}
		if (find(name, -1) != null || find(name, 1) != null) {
			return ResultContants.XL_USER_USED;
		}
		user.put(key, name);
		return ResultContants.SUCCESS;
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

	private static void set(Map<String, String> user, String key, String value) {
		if (value == null) {
			return;
		}
		if (value.length() == 0) {
			user.remove(key);
		} else {
			user.put(key, value);
		}
	}

	private static void copy(String[] keys, Map<String, String> from, ServerResponse to) {
		for (String key : keys) {
			if (from.get(key) != null) {
				to.setValue(key, from.get(key));
			}
		}
	}

	private static void copy(String[] keys, Map<String, String> from, Map<String, String> to) {
		for (String key : keys) {
			set(to, key, from.get(key));
		}
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
