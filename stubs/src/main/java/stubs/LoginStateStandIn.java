/*
 * Stand-in for the login state server. Text requests, one per socket, lines separated by \n:
 * "register\n<userid>\n<logintype>" answers "result=0\nsessionid=<id>"; "checksession\n<id>"
 * answers "result=0" for a known session and "result=1" otherwise; "getusrinfor\n<id>" answers
 * "result=0\nuserid=<userid>\nlogintype=<type>", or "result=1". Bad requests answer "result=2".
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LoginStateStandIn extends StandInServer {

	private static final String ENCODE = "GBK";

	/** session id to userid and login type */
	private final Map<String, String[]> sessions = new HashMap<String, String[]>();

	@Override
	protected void serve(Socket socket) throws IOException {
		String[] lines = readRequest(socket).split("\n");
		String reply;
		synchronized (this) {
			reply = answer(lines);
		}
		socket.getOutputStream().write(reply.getBytes(ENCODE));
		socket.getOutputStream().flush();
	}

	/**
	 * The client sends one request without a terminator: read what comes until a short pause.
	 */
	private static String readRequest(Socket socket) throws IOException {
		InputStream in = socket.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int n = in.read(buf);
		socket.setSoTimeout(100);
		try {
			while (n > 0) {
				bytes.write(buf, 0, n);
				n = in.read(buf);
			}
		} catch (SocketTimeoutException e) {
			// the whole request is in
		}
		return bytes.toString(ENCODE);
	}

	private String answer(String[] lines) {
		if (lines.length == 3 && "register".equals(lines[0]) && lines[1].matches("\\d+")) {
			String sessionid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
			sessions.put(sessionid, new String[] { lines[1], lines[2] });
			return "result=0\nsessionid=" + sessionid;
		}
		if (lines.length == 2 && "checksession".equals(lines[0])) {
			return sessions.containsKey(lines[1]) ? "result=0" : "result=1";
		}
		if (lines.length == 2 && "getusrinfor".equals(lines[0])) {
			String[] user = sessions.get(lines[1]);
			return user == null ? "result=1" : "result=0\nuserid=" + user[0] + "\nlogintype=" + user[1];
		}
		return "result=2";
	}
}
