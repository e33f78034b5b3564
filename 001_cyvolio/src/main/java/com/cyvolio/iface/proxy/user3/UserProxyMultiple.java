package com.cyvolio.iface.proxy.user3;

import com.cyvolio.iface.proxy.user3.result.LoginResult;

import java.io.IOException;

/**
 * A user proxy bound to one named server, so that several servers can be asked side by side. It
 * is the UserServer of that server; the one-argument form uses port 8866 and a 20000 ms timeout.
 */
public class UserProxyMultiple extends UserServer {

	public UserProxyMultiple(String ip) {
		super(ip, 8866, 20000);
	}

	public UserProxyMultiple(String ip, int port, int timeout, String encode, int max_connection) {
		super(ip, port, timeout, encode, max_connection);
	}

	public LoginResult login(String username, String password, String gameid) throws IOException {
		return login(username, password, gameid, null);
	}
}
