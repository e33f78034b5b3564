/*
 * Stand-in for the socket framework's short connection: one request per socket.
 */
package com.cyvolio.frame.netty.common;

import java.io.IOException;

import com.cyvolio.frame.netty.client.NioShortSocketClient;

public class CommonConnection {

	private NioShortSocketClient<ServerRequest, ServerResponse> client;

	public CommonConnection(String ip, int port, int timeout) {
		client = new NioShortSocketClient<ServerRequest, ServerResponse>(ip, port, timeout);
	}

	public ServerResponse sendRequest(ServerRequest request) throws IOException {
		return client.socketRequest(request);
	}
}
