/*
 * Stand-in for the socket framework's raw connection: one TCP socket, connected at once, the
 * timeout used for connect and read.
 */
package com.cyvolio.frame.netty.client;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class ShortSocketIO {

	private Socket socket;
	private InputStream in;
	private OutputStream out;

	public ShortSocketIO(String host, int port, int timeout) throws IOException {
		socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(host, port), timeout);
			socket.setSoTimeout(timeout);
			in = socket.getInputStream();
			out = new BufferedOutputStream(socket.getOutputStream());
		} catch (IOException e) {
			close();
			throw e;
		}
	}

	public void write(byte[] data) throws IOException {
		out.write(data);
	}

	public void flush() throws IOException {
		out.flush();
	}

	/**
	 * Exactly n bytes, or IOException.
	 */
	public byte[] readBytes(int n) throws IOException {
		byte[] b = new byte[n];
		new DataInputStream(in).readFully(b);
		return b;
	}

	/**
	 * The whole reply: everything until the peer closes.
	 */
	public byte[] readBytes() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int n;
		while ((n = in.read(buf)) > 0) {
			bytes.write(buf, 0, n);
		}
		return bytes.toByteArray();
	}

	public void close() {
		try {
			socket.close();
		} catch (IOException e) {
		}
	}
}
