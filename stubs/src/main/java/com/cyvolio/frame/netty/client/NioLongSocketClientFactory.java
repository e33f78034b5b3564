/*
 * Stand-in for the socket framework's long-connection factory: a pool of at most maxConns sockets
 * to one server, each carrying frame after frame.
 */
package com.cyvolio.frame.netty.client;

import java.io.IOException;
import java.util.LinkedList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import com.cyvolio.frame.netty.common.CommonCoder;
import com.cyvolio.frame.netty.common.ServerRequest;

public class NioLongSocketClientFactory {

	public static <Req, Res> BlockSocketClient<Req, Res> createLongSocketIOPoolClient(String host, int port, int timeout, int maxConns) {
		return new LongSocketIOPoolClient<Req, Res>(host, port, timeout, maxConns);
	}

	public static class LongSocketIOPoolClient<Req, Res> implements BlockSocketClient<Req, Res> {

		private String host;
		private int port;
		private int timeout;
		private Semaphore permits;
		private LinkedList<ShortSocketIO> idle = new LinkedList<ShortSocketIO>();
		private boolean destroyed;
		private CommonCoder coder = new CommonCoder();

		LongSocketIOPoolClient(String host, int port, int timeout, int maxConns) {
			this.host = host;
			this.port = port;
			this.timeout = timeout;
			this.permits = new Semaphore(maxConns > 0 ? maxConns : 1);
		}

		@SuppressWarnings("unchecked")
		@Override
		public Res socketRequest(Req request) throws IOException {
			try {
				if (!permits.tryAcquire(timeout, TimeUnit.MILLISECONDS)) {
					throw new IOException("no free connection");
				}
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			ShortSocketIO io = null;
			try {
				synchronized (this) {
					if (destroyed) {
						throw new IOException("client destroyed");
					}
					io = idle.poll();
				}
				if (io == null) {
					io = new ShortSocketIO(host, port, timeout);
				}
				ServerRequest serverRequest = (ServerRequest) request;
				serverRequest.setExtend1((byte) 1);
				io.write(coder.encodeRequest(serverRequest));
				io.flush();
				Res response = (Res) coder.decodeResponse(NioShortSocketClient.readFrame(io));
				synchronized (this) {
					if (!destroyed) {
						idle.add(io);
						io = null;
					}
				}
				return response;
			} finally {
				if (io != null) {
					io.close();
				}
				permits.release();
			}
		}

		/**
		 * Closes every pooled connection; later calls throw IOException.
		 */
		public synchronized void destroy() {
			destroyed = true;
			for (ShortSocketIO io : idle) {
				io.close();
			}
			idle.clear();
		}
	}
}
