/*
 * Stand-in server base for the services spoken to in CommonCoder frames: one frame per socket on
 * a short connection, frame after frame while the request's extend1 is 1. The reply uses the
 * request's encode byte.
 */
package stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

import com.cyvolio.frame.netty.common.CommonCoder;
import com.cyvolio.frame.netty.common.ServerRequest;
import com.cyvolio.frame.netty.common.ServerResponse;

public abstract class FrameStandIn extends StandInServer {

	private CommonCoder coder = new CommonCoder();

	@Override
	protected void serve(Socket socket) throws IOException {
		OutputStream out = socket.getOutputStream();
		while (true) {
			ServerRequest request = coder.decodeRequest(CommonCoder.readFrame(socket.getInputStream()));
			ServerResponse response = new ServerResponse();
			response.setEncode(request.getEncode());
			response.setExtend1(request.getExtend1());
			synchronized (this) {
				handle(request, response);
			}
			out.write(coder.encodeResponse(response));
			out.flush();
			if (request.getExtend1() != 1) {
				return;
			}
		}
	}

	/**
	 * Answers one request; called under this server's lock.
	 */
	protected abstract void handle(ServerRequest request, ServerResponse response);

	static boolean blank(String s) {
		return s == null || s.trim().length() == 0;
	}
}
