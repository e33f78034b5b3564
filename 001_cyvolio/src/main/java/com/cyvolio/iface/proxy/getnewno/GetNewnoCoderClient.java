/*
 * Blocking client that opens a short-lived socket for each call, writes the request text and pulls
 * a numeric id out of the reply. A reply is accepted only when its first tab-separated field is
 * "result:200" and its second starts with "id:" and parses as a long. Anything else becomes an
 * IOException, which is logged with the reply's first field and rethrown, and the socket is closed
 * in finally once it has been opened.
 */
package com.cyvolio.iface.proxy.getnewno;

import com.cyvolio.frame.netty.client.BlockSocketClient;
import com.cyvolio.frame.netty.client.ShortSocketIO;

import java.io.IOException;
import java.net.Socket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetNewnoCoderClient implements BlockSocketClient<String, String> {

	private static final Logger log = LoggerFactory.getLogger("getNewnoService");

	private static final String DEFAULT_ENCODE = "GBK";

	private String host;
	private int port;
	private int timeout;
	private String encode;

	public GetNewnoCoderClient(String host, int port, int timeout) {
		this(host, port, timeout, DEFAULT_ENCODE);
	}

	public GetNewnoCoderClient(String host, int port, int timeout, String encode) {
		this.host = host;
		this.port = port;
		this.timeout = timeout;
		this.encode = encode;
	}

	@Override
	public String socketRequest(String request) throws IOException {
		if (request == null) {
			throw new NullPointerException("request");
		}
		String response = null;
		ShortSocketIO socket = null;
		String[] results = null;
		Socket s = null;
		try {
			byte[] requestBytes = request.getBytes();
			socket = new ShortSocketIO(host, port, timeout);
			socket.write(requestBytes);
			socket.flush();

			byte[] responseData = socket.readBytes();
			if (responseData == null || responseData.length == 0) {
				throw new IOException("response is null.");
			}
			response = new String(responseData);
			// response:result:200\tid:21849610465
			boolean success = false;
			results = response.split("\t");
			// Extra fields after the id are ignored; a first field other than result:200 falls
			// through to the failure below.
			if (results.length >= 2 && "result:200".equals(results[0]) && results[1].startsWith("id:")) {
				response = results[1].substring("id:".length());
				try {
					// Parsing only proves the id is numeric; the substring itself is returned, so
					// any leading zeros are kept.
					Long.parseLong(response);
					success = true;
					log.info("{}:{} request:{};response:{}", new Object[] { host, port, "getone", response });
				} catch (NumberFormatException e) {
					throw new IOException("NumberFormatException.");
				}
			}
			if (!success) {
				throw new IOException("response data incorrect.");
			}
		} catch (IOException e) {
			log.error("getNewno server exception.{}:{} {},{},{}",
					new Object[] { host, port, "getone", (results != null && results.length > 0) ? results[0] : null, e.getMessage() });
			throw e;
		} finally {
			if (socket != null) {
				socket.close();
			}

		}

		return response;
	}
}
