/*
 * Stand-in for the pool's long connection: one socket kept open across requests; close() hands it
 * back to its SocketSource.
 */
package com.cpal.scp.socketio;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import com.cpal.scp.SocketSource;

public class LongSocketIO {

	private SocketSource source;
	private Socket socket;
	private DataInputStream in;
	private OutputStream out;
	private boolean broken;
	private boolean returned;

	public LongSocketIO(SocketSource source, String ip, int port, int timeout) throws IOException {
		this.source = source;
		socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(ip, port), timeout);
			socket.setSoTimeout(timeout);
			in = new DataInputStream(socket.getInputStream());
			out = new BufferedOutputStream(socket.getOutputStream());
		} catch (IOException e) {
			discard();
			throw e;
		}
	}

	public void write(byte[] data) throws IOException {
		try {
			out.write(data);
		} catch (IOException e) {
			broken = true;
			throw e;
		}
	}

	public void flush() throws IOException {
		try {
			out.flush();
		} catch (IOException e) {
			broken = true;
			throw e;
		}
	}

	/**
	 * Exactly n bytes, or IOException.
	 */
	public byte[] readBytes(int n) throws IOException {
		byte[] b = new byte[n];
		try {
			in.readFully(b);
		} catch (IOException e) {
			broken = true;
			throw e;
		}
		return b;
	}

	/**
	 * Hands the connection back to its pool.
	 */
	public void close() {
		if (!returned) {
			returned = true;
			source.giveBack(this, broken);
		}
	}

	/**
	 * Marks the connection as taken from the pool again.
	 */
	public void reuse() {
		returned = false;
	}

	public void discard() {
		try {
			socket.close();
		} catch (IOException e) {
		}
	}
}
