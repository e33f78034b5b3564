/*
 * Stand-in for the socket framework's blocking client: one request, one answer.
 */
package com.cyvolio.frame.netty.client;

import java.io.IOException;

public interface BlockSocketClient<Req, Res> {

	Res socketRequest(Req request) throws IOException;
}
