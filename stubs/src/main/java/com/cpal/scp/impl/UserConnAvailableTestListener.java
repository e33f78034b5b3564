/*
 * Stand-in for the pool's check on user-centre connections: sends the test command (28) on the
 * pooled connection and accepts it when a frame comes back.
 */
package com.cpal.scp.impl;

import java.nio.ByteBuffer;

import com.cpal.scp.ConnAvailableTestListener;
import com.cpal.scp.socketio.LongSocketIO;
import com.cyvolio.frame.netty.common.CommonCoder;
import com.cyvolio.frame.netty.common.ServerRequest;

public class UserConnAvailableTestListener implements ConnAvailableTestListener {

	private static final int TEST_CMD = 28;

	private CommonCoder coder = new CommonCoder();

	public boolean isAvailable(LongSocketIO io) {
		try {
			ServerRequest request = new ServerRequest();
			request.setCommand(TEST_CMD);
			request.setExtend1((byte) 1);
			io.write(coder.encodeRequest(request));
			io.flush();
			byte[] head = io.readBytes(CommonCoder.HEAD_LENGTH);
			int length = ByteBuffer.wrap(head, 12, 4).getInt();
			if (length > 0) {
				io.readBytes(length);
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
