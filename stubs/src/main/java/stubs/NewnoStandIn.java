/*
 * Stand-in for the new-number allocation server: reads "request:getone" up to the blank line and
 * answers "result:200<TAB>id:<n>" with a new number each time, then closes.
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicLong;

public class NewnoStandIn extends StandInServer {

	private final AtomicLong next = new AtomicLong(21849610000L);

	@Override
	protected void serve(Socket socket) throws IOException {
		InputStream in = socket.getInputStream();
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) >= 0) {
			request.write(b);
			if (request.toString("ISO8859-1").endsWith("\n\n")) {
				break;
			}
		}
		String reply = request.toString("ISO8859-1").startsWith("request:getone") ? "result:200\tid:" + next.incrementAndGet()
				: "result:403";
		socket.getOutputStream().write(reply.getBytes("ISO8859-1"));
		socket.getOutputStream().flush();
	}
}
