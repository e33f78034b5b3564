/*
 * Stand-in for the socket framework's frame coder. Header, 16 bytes, big-endian: magic, CRC32 of
 * the body, version, encode, extend1, extend2, body length. Request body: command, then each
 * non-null param as key length, key, value length, value; response body: result, then the values
 * the same way.
 */
package com.cyvolio.frame.netty.common;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.zip.CRC32;

public class CommonCoder {

	public static final int MAGIC = 0x43594652;
	public static final int HEAD_LENGTH = 16;
	private static final byte VERSION = 1;

	public byte[] encodeRequest(ServerRequest request) throws IOException {
		return encode(request.getCommand(), request.getParams(), request.getEncode(), request.getExtend1());
	}

	public ServerResponse decodeResponse(byte[] frame) throws IOException {
		ByteBuffer buffer = check(frame);
		ServerResponse response = new ServerResponse();
		response.setEncode(frame[9]);
		response.setExtend1(frame[10]);
		response.setResult(buffer.getInt());
		readPairs(buffer, EncodeSet.encodeName(frame[9]), response.getValues());
		return response;
	}

	public ServerRequest decodeRequest(byte[] frame) throws IOException {
		ByteBuffer buffer = check(frame);
		ServerRequest request = new ServerRequest();
		request.setEncode(frame[9]);
		request.setExtend1(frame[10]);
		request.setCommand(buffer.getInt());
		readPairs(buffer, EncodeSet.encodeName(frame[9]), request.getParams());
		return request;
	}

	public byte[] encodeResponse(ServerResponse response) throws IOException {
		return encode(response.getResult(), response.getValues(), response.getEncode(), response.getExtend1());
	}

	/**
	 * Reads one whole frame, header and body, from the stream.
	 */
	public static byte[] readFrame(InputStream in) throws IOException {
		DataInputStream data = new DataInputStream(in);
		byte[] head = new byte[HEAD_LENGTH];
		data.readFully(head);
		int length = ByteBuffer.wrap(head, 12, 4).getInt();
		if (length < 0 || length > 16 * 1024 * 1024) {
			throw new IOException("frame length:" + length);
		}
		byte[] frame = new byte[HEAD_LENGTH + length];
		System.arraycopy(head, 0, frame, 0, HEAD_LENGTH);
		data.readFully(frame, HEAD_LENGTH, length);
		return frame;
	}

	private byte[] encode(int first, Map<String, String> pairs, byte encode, byte extend1) throws IOException {
		String charset = EncodeSet.encodeName(encode);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write(ByteBuffer.allocate(4).putInt(first).array());
		for (Map.Entry<String, String> e : pairs.entrySet()) {
			if (e.getKey() == null || e.getValue() == null) {
				continue;
			}
			writeString(body, e.getKey().getBytes(charset));
			writeString(body, e.getValue().getBytes(charset));
		}
		byte[] bodyBytes = body.toByteArray();
		CRC32 crc = new CRC32();
		crc.update(bodyBytes);
		ByteBuffer frame = ByteBuffer.allocate(HEAD_LENGTH + bodyBytes.length);
		frame.putInt(MAGIC).putInt((int) crc.getValue());
		frame.put(VERSION).put(encode).put(extend1).put((byte) 0);
		frame.putInt(bodyBytes.length).put(bodyBytes);
		return frame.array();
	}

	private static void writeString(ByteArrayOutputStream out, byte[] b) throws IOException {
		out.write(ByteBuffer.allocate(4).putInt(b.length).array());
		out.write(b);
	}

	private ByteBuffer check(byte[] frame) throws IOException {
		if (frame == null || frame.length < HEAD_LENGTH + 4) {
			throw new IOException("frame too short");
		}
		ByteBuffer buffer = ByteBuffer.wrap(frame);
		if (buffer.getInt() != MAGIC) {
			throw new IOException("bad magic");
		}
		int checksum = buffer.getInt();
		buffer.getInt();
		int length = buffer.getInt();
		if (length != frame.length - HEAD_LENGTH) {
			throw new IOException("body length:" + length);
		}
		CRC32 crc = new CRC32();
		crc.update(frame, HEAD_LENGTH, length);
		if ((int) crc.getValue() != checksum) {
			throw new IOException("bad checksum");
		}
		return buffer;
	}

	private static void readPairs(ByteBuffer buffer, String charset, Map<String, String> pairs) throws IOException {
		while (buffer.remaining() > 0) {
			pairs.put(readString(buffer, charset), readString(buffer, charset));
		}
	}

	private static String readString(ByteBuffer buffer, String charset) throws IOException {
		if (buffer.remaining() < 4) {
			throw new IOException("bad body");
		}
		int n = buffer.getInt();
		if (n < 0 || n > buffer.remaining()) {
			throw new IOException("bad body");
		}
		byte[] b = new byte[n];
		buffer.get(b);
		return new String(b, charset);
	}
}
