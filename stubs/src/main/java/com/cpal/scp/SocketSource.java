/*
 * Stand-in for the long-connection pool: at most max_connection sockets to one server (0 means a
 * small default). A connection taken with getLongSocketIO goes back to the pool on its close(),
 * and is checked by the listeners before it is handed out again.
 */
package com.cpal.scp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import com.cpal.scp.socketio.LongSocketIO;

public class SocketSource {

	private static final int DEFAULT_MAX_CONNECTION = 8;

	private String ip;
	private int port;
	private int timeout;
	private Semaphore permits;
	private LinkedList<LongSocketIO> idle = new LinkedList<LongSocketIO>();
	private List<ConnAvailableTestListener> listeners = new ArrayList<ConnAvailableTestListener>();
	private boolean closed;

	public SocketSource(String ip, int port, int timeout, String encode, int max_connection) {
		this.ip = ip;
		this.port = port;
		this.timeout = timeout;
		this.permits = new Semaphore(max_connection > 0 ? max_connection : DEFAULT_MAX_CONNECTION);
	}

	public void addConnAvailableTestListener(ConnAvailableTestListener listener) {
		listeners.add(listener);
	}

	public LongSocketIO getLongSocketIO() throws IOException {
		try {
			if (!permits.tryAcquire(timeout, TimeUnit.MILLISECONDS)) {
				throw new IOException("no free connection to " + ip + ":" + port);
			}
		} catch (InterruptedException e) {
			throw new IOException(e);
		}
		try {
			while (true) {
				LongSocketIO io;
				synchronized (this) {
					if (closed) {
						throw new IOException("socket source closed");
					}
					io = idle.poll();
				}
				if (io == null) {
					return new LongSocketIO(this, ip, port, timeout);
				}
				if (available(io)) {
					io.reuse();
					return io;
				}
				io.discard();
			}
		} catch (IOException e) {
			permits.release();
			throw e;
		}
	}

	private boolean available(LongSocketIO io) {
		for (ConnAvailableTestListener listener : listeners) {
			if (!listener.isAvailable(io)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Takes a connection back from LongSocketIO.close(); a broken one, or any after close(), is
	 * shut.
	 */
	public void giveBack(LongSocketIO io, boolean broken) {
		boolean keep;
		synchronized (this) {
			keep = !closed && !broken;
			if (keep) {
				idle.add(io);
			}
		}
		if (!keep) {
			io.discard();
		}
		permits.release();
	}

	public void close() {
		List<LongSocketIO> all;
		synchronized (this) {
			closed = true;
			all = new ArrayList<LongSocketIO>(idle);
			idle.clear();
		}
		for (LongSocketIO io : all) {
			io.discard();
		}
	}
}
