/*
 * Sends one text request to the login-state server over a new short-lived socket and returns the
 * reply as text. Both directions use the same charset, GBK unless the four-argument constructor
 * names another. Each call opens, writes, flushes, reads and closes its own socket, so an instance
 * holds only fixed settings. The static switch in LoginStateProxy decides whether the round trip
 * is logged at info or at debug level.
 */
package com.cyvolio.iface.proxy.loginstate;

import com.cyvolio.frame.netty.client.BlockSocketClient;
import com.cyvolio.frame.netty.client.ShortSocketIO;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginStateCoderClient implements BlockSocketClient<String, String> {

	private static final Logger log = LoggerFactory.getLogger("stateServer");

	private static final String DEFAULT_ENCODE = "GBK";

	private String encode;

	private String host;

	private int port;

	private int timeout;

	public LoginStateCoderClient(String host, int port, int timeout) {
		this(host, port, timeout, DEFAULT_ENCODE);
	}

	public LoginStateCoderClient(String host, int port, int timeout, String encode) {
		this.host = host;
		this.port = port;
		this.timeout = timeout;
		this.encode = encode;
	}

	/**
	 * A null request is rejected before any socket is opened. An IOException is logged with the
	 * elapsed milliseconds and rethrown unchanged.
	 */
	@Override
	public String socketRequest(String request) throws IOException {
		long start_time = System.currentTimeMillis();
		if (request == null) {
			throw new NullPointerException("reqeust");
		}
		ShortSocketIO socket = null;
		String response = null;
		try {
			// Encoding happens before the socket is created, so an unsupported charset ends the
			// call before any connection attempt.
			byte[] req = request.getBytes(encode);
			socket = new ShortSocketIO(host, port, timeout);
			socket.write(req);
			socket.flush();

			byte[] received = socket.readBytes();
			response = new String(received, encode);

			if (LoginStateProxy.login_state_consume_time_log_enabled) {
				log.info("{}:{} request:{};response:{};{}", new Object[] { host, port, request, response, (System.currentTimeMillis() - start_time) });
			} else {
				log.debug("{}:{} request:{};response:{};{}", new Object[] { host, port, request, response, (System.currentTimeMillis() - start_time) });
			}
		} catch (IOException e) {
			log.error("login state server exception.{}:{} {},{},{}", new Object[] { host, port, request, (System.currentTimeMillis() - start_time), e.getMessage() });
			throw e;
		} finally {
			// Still null if the ShortSocketIO constructor threw, so only a socket that was
			// actually created gets closed.
			if (socket != null) {
				socket.close();
			}
		}
		return response;
	}
}
