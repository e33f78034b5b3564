/*
 * Stand-in for the socket framework's short-connection client: a new socket per request, framed
 * by CommonCoder.
 */
package com.cyvolio.frame.netty.client;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import com.cyvolio.frame.netty.common.CommonCoder;
import com.cyvolio.frame.netty.common.ServerRequest;

public class NioShortSocketClient<Req, Res> implements BlockSocketClient<Req, Res> {

	private String host;
	private int port;
	private int timeout;
	private CommonCoder coder = new CommonCoder();

	public NioShortSocketClient(String host, int port, int timeout) {
		this.host = host;
		this.port = port;
		this.timeout = timeout;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Res socketRequest(Req request) throws IOException {
		ShortSocketIO io = new ShortSocketIO(host, port, timeout);
		try {
			io.write(coder.encodeRequest((ServerRequest) request));
			io.flush();
			return (Res) coder.decodeResponse(readFrame(io));
		} finally {
			io.close();
		}
	}

	/**
	 * The 16-byte header, then as many body bytes as it names.
	 */
	static byte[] readFrame(ShortSocketIO io) throws IOException {
		byte[] head = io.readBytes(CommonCoder.HEAD_LENGTH);
		int length = ByteBuffer.wrap(head, 12, 4).getInt();
		if (length <= 0) {
			return head;
		}
		byte[] frame = Arrays.copyOf(head, CommonCoder.HEAD_LENGTH + length);
		System.arraycopy(io.readBytes(length), 0, frame, CommonCoder.HEAD_LENGTH, length);
		return frame;
	}
}
