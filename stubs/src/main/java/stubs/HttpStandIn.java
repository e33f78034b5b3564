/*
 * Stand-in for the HTTP services, all on one port: /register (web registration), /sendvip and
 * /vip (VIP grants and their query), /emailverify, /phoneverify, /CaptchaDemo/EchoServlet, and
 * /notify, which takes the user centre's change notices.
 * Data is kept in memory; signatures are checked with the keys of the proxies' settings.
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import com.cyvolio.iface.util.PropertyUtil;
import com.cyvolio.iface.util.SecurityUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class HttpStandIn implements HttpHandler {

	private static final String ENCODE = "UTF-8";

	private HttpServer server;
	/** account to its new number */
	private final Map<String, String> accounts = new HashMap<String, String>();
	/** userid to {months granted, vas_type} */
	private final Map<String, int[]> vips = new HashMap<String, int[]>();
	/** userid to the verified-to-be mail */
	public final Map<String, String> mails = new HashMap<String, String>();
	/** userid to the code sent to the phone */
	private final Map<String, String> phoneCodes = new HashMap<String, String>();
	/** the bodies of the notices /notify took */
	public final List<String> notices = new ArrayList<String>();
	private final Random random = new Random();
	private long nextNewno = 30000000L;

	public synchronized HttpStandIn start(int port) throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
			server.createContext("/", this);
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
			System.out.println("HttpStandIn listening on 127.0.0.1:" + port);
		}
		return this;
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		byte[] body = read(exchange.getRequestBody());
		Map<String, String> params = parse(query);
		params.putAll(parse(new String(body, ENCODE)));
		String reply;
		synchronized (this) {
			if ("/register".equals(path)) {
				reply = register(params, exchange.getRequestHeaders().getFirst("Cookie"));
			} else if ("/sendvip".equals(path)) {
				reply = sendVip(params);
			} else if ("/vip".equals(path)) {
				reply = vip(params.get("userid"));
			} else if ("/emailverify".equals(path)) {
				reply = emailVerify(params);
			} else if ("/phoneverify".equals(path)) {
				reply = phoneVerify(params);
			} else if ("/notify".equals(path)) {
				notices.add(new String(body, "GBK"));
				reply = "ok";
			} else if ("/CaptchaDemo/EchoServlet".equals(path)) {
				reply = query != null ? query : new String(body, ENCODE);
			} else {
				reply = null;
			}
		}
		byte[] out = reply == null ? new byte[0] : reply.getBytes(ENCODE);
		exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
		OutputStream os = exchange.getResponseBody();
		os.write(out);
		os.close();
	}

	private String register(Map<String, String> form, String cookie) {
		String verifykey = parseCookie(cookie).get("verifykey");
		String account = form.get("account");
		if (FrameStandIn.blank(account) || FrameStandIn.blank(form.get("psw")) || FrameStandIn.blank(verifykey)
				|| FrameStandIn.blank(form.get("verifycode"))) {
			return "{\"result\":2}";
		}
		if (accounts.containsKey(account)) {
			return "{\"result\":1}";
		}
		String newno = String.valueOf(++nextNewno);
		accounts.put(account, newno);
		return "{\"result\":0,\"usernewno\":\"" + newno + "\"}";
	}

	/**
	 * Checks signMsg as the sender signs it: month, sendno, source, userid, vas_type (only 3),
	 * then the key.
	 */
	private String sendVip(Map<String, String> p) {
		String userid = p.get("userid");
		String month = p.get("month");
		if (userid == null || month == null || !userid.matches("\\d+") || !month.matches("\\d+") || Integer.parseInt(month) <= 0) {
			return "{\"ret\":2}";
		}
		StringBuilder sign = new StringBuilder();
		sign.append("month=").append(month).append("&");
		if (!FrameStandIn.blank(p.get("sendno"))) {
			sign.append("sendno=").append(p.get("sendno")).append("&");
		}
		sign.append("source=").append(p.get("source")).append("&userid=").append(userid);
		if ("3".equals(p.get("vas_type"))) {
			sign.append("&vas_type=3");
		}
		sign.append(setting("sendVipProxy.properties", "key"));
		if (!SecurityUtil.digest(sign.toString()).equals(p.get("signMsg"))) {
			return "{\"ret\":3}";
		}
		int[] vip = vips.get(userid);
		if (vip == null) {
			vip = new int[] { 0, 2 };
			vips.put(userid, vip);
		}
		vip[0] += Integer.parseInt(month);
		if ("3".equals(p.get("vas_type"))) {
			vip[1] = 3;
		}
		return "{\"ret\":0}";
	}

	private String vip(String userid) {
		if (userid == null || !userid.matches("\\d+")) {
			return "ret=2";
		}
		int[] vip = vips.get(userid);
		if (vip == null) {
			return "ret=0&userid=" + userid + "&isvip=0&level=0";
		}
		Calendar expire = Calendar.getInstance();
		expire.add(Calendar.MONTH, vip[0]);
		String date = new SimpleDateFormat("yyyy-MM-dd").format(expire.getTime());
		return "ret=0&userid=" + userid + "&isvip=1&uservas=" + vip[1] + "&level=1&grow=" + (vip[0] * 10) + "&daily=10&expire=" + date
				+ "&month_expire=" + date + "&vas_type=" + vip[1];
	}

	private String emailVerify(Map<String, String> p) {
		String sign = "email=" + p.get("email") + "&nickname=" + p.get("nickname") + "&userid=" + p.get("userid")
				+ setting("emailVerifyProxy.properties", "key");
		if (FrameStandIn.blank(p.get("email")) || !SecurityUtil.digest(sign).equals(p.get("safeno"))) {
			return "{\"ret\":\"1\"}";
		}
		mails.put(p.get("userid"), p.get("email"));
		return "{\"ret\":\"0\"}";
	}

	private String phoneVerify(Map<String, String> p) {
		String userid = p.get("userid");
		if ("server_set_send".equals(p.get("m")) && !FrameStandIn.blank(userid) && !FrameStandIn.blank(p.get("mobile"))) {
			String code = String.valueOf(100000 + random.nextInt(900000));
			phoneCodes.put(userid, code);
			System.out.println("phone " + p.get("mobile") + " of user " + userid + " gets code " + code);
			return "{\"result\":0}";
		}
		if ("server_set_check".equals(p.get("m")) && !FrameStandIn.blank(userid)) {
			return p.get("code") != null && p.get("code").equals(phoneCodes.get(userid)) ? "{\"result\":0}" : "{\"result\":1}";
		}
		return "{\"result\":2}";
	}

	private static String setting(String resource, String key) {
		return PropertyUtil.getPropertiesFromResource(resource).getProperty(key);
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int n;
		while ((n = in.read(buf)) > 0) {
			bytes.write(buf, 0, n);
		}
		return bytes.toByteArray();
	}

	private static Map<String, String> parse(String query) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(URLDecoder.decode(pair.substring(0, eq), ENCODE), URLDecoder.decode(pair.substring(eq + 1), ENCODE));
				}
			}
		}
		return map;
	}

	private static Map<String, String> parseCookie(String cookie) {
		Map<String, String> map = new HashMap<String, String>();
		if (cookie != null) {
			for (String pair : cookie.split(";")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
				}
			}
		}
		return map;
	}
}
