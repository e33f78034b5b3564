/*
 * Stand-in server base: listens on 127.0.0.1 and serves each accepted socket on its own daemon
 * thread. The remote services of this project are replaced by subclasses of this class.
 */
package stubs;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class StandInServer {

	private ServerSocket serverSocket;
	/** Sockets accepted since the start. */
	public final AtomicInteger accepted = new AtomicInteger();

	public synchronized StandInServer start(int port) throws IOException {
		if (serverSocket != null) {
			return this;
		}
		serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		serverSocket.setReuseAddress(true);
		final ServerSocket listening = serverSocket;
		Thread acceptor = new Thread(new Runnable() {
			public void run() {
				while (!listening.isClosed()) {
					try {
						final Socket socket = listening.accept();
						accepted.incrementAndGet();
						Thread worker = new Thread(new Runnable() {
							public void run() {
								try {
									serve(socket);
								} catch (IOException e) {
									// the peer went away
								} finally {
									try {
										socket.close();
									} catch (IOException e) {
									}
								}
							}
						});
						worker.setDaemon(true);
						worker.start();
					} catch (IOException e) {
						// closed
					}
				}
			}
		}, getClass().getSimpleName() + ":" + port);
		acceptor.setDaemon(true);
		acceptor.start();
		System.out.println(getClass().getSimpleName() + " listening on 127.0.0.1:" + port);
		return this;
	}

	public synchronized void stop() {
		if (serverSocket != null) {
			try {
				serverSocket.close();
			} catch (IOException e) {
			}
			serverSocket = null;
		}
	}

	protected abstract void serve(Socket socket) throws IOException;
}
