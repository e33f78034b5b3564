/*
 * Sends one framed request to the account store over a socket and copies the reply's result code
 * and body into the caller's response object. service validates the command and frames it through
 * composeRequest with a fresh random two-byte sequence number. It can cap concurrent sends with a
 * semaphore, then rejects any reply that is too short, echoes another sequence number or has a
 * length prefix that does not match its size.
 */
package com.cyvolio.iface.proxy.gameuser;

import com.cyvolio.iface.proxy.gameuser.bean.request.IGameUserReq;
import com.cyvolio.iface.proxy.gameuser.bean.response.IGameUserRes;
import com.cyvolio.iface.util.EmailNotifyUtil;
import com.cyvolio.iface.util.SocketUtil;
import com.cyvolio.iface.util.TransformUtil;

import java.util.Random;
import java.util.concurrent.Semaphore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName: GameUserService
 * Sends one framed request over a socket and fills the response after checking length, sequence
 * number and framing.
 */
public class GameUserService {
	private static final Logger log = LoggerFactory.getLogger("gameUserService");

	private static final String DEFAULT_ENCODE = "UTF-8";
	// 消息帧中消息命令字的长度
	private static final int CMD_LENGTH = 10;

	private Random random = new Random();

	private String encode;
	/**
	 * Zero or less means no limit, and the semaphore is only created when this is positive, so the
	 * two must stay in step.
	 */
	private int max_connection = 0; // 最大连接数
	private Semaphore semaphore;

	public GameUserService() {
		this.encode = DEFAULT_ENCODE;
	}

	public GameUserService(String encode, int max_connection) {
		this.encode = encode;
		this.max_connection = max_connection;
		if (max_connection > 0)
			this.semaphore = new Semaphore(max_connection);
	}

	/**
	 * Throws on any validation, transport or framing failure after logging the target and request;
	 * only on success has response been filled.
	 */
	public void service(String ip, int port, int timeout, IGameUserReq request, IGameUserRes response) throws Exception {
		try {
			if (request == null || !isValid(request)) {
				throw new IllegalArgumentException("param error.");
			}
			// A new random SN for each call lets the reply be matched to this request through
			// bytes 4 and 5 of the reply.
			byte[] sn = new byte[2];
			random.nextBytes(sn);
			byte[] cmd = request.getCmd();
			byte[] data = request.getData(encode);
			byte[] requestBytes = composeRequest(sn, cmd, data);

			log.debug("request:{}", request);

			byte[] resBytes = null;
			if (max_connection > 0) {
				// tryAcquire does not wait: with all permits taken the call fails at once after a
				// notification, and the finally block returns the permit even if the send throws.
				if (!semaphore.tryAcquire()) {
					EmailNotifyUtil.dailyNotify("GameUserService", "连接账号库异常,连接数过多.", null);
					throw new IllegalStateException("connection too many.");
				}
				try {
					resBytes = SocketUtil.sendRequest(ip, port, timeout, requestBytes);
				} finally {
					semaphore.release();
				}
			} else {
				resBytes = SocketUtil.sendRequest(ip, port, timeout, requestBytes);
			}

			if (resBytes == null) {
				log.info("账号库返回数据为空.");
				throw new IllegalStateException("response data is null.");
			}

			// Ten bytes is the smallest reply, length(4) + SN(2) + code(4), which keeps the
			// fixed-offset reads below in range.
			if (resBytes.length < 10) {
				log.info("账号库返回数据长度小于10.");
				throw new IllegalStateException("response data length less than 10.");
			}

			if (resBytes[4] != sn[0] || resBytes[5] != sn[1]) {
				log.info("账号库返回数据sn错误.");
				throw new IllegalStateException("response data sn error.");
			}

			byte[] dataLenData = new byte[4]; // 消息长度
			System.arraycopy(resBytes, 0, dataLenData, 0, 4);
			int dataLen = TransformUtil.byteArrayToInt(dataLenData); // 计算报文实际长度dataLen
			// The prefix counts every byte after itself; e.g. a 14-byte reply must declare 10,
			// leaving a 4-byte body.
			if (dataLen + 4 != resBytes.length) {
				log.info("账号库返回数据格式错误.");
				throw new IllegalStateException("response data format error.");
			}

			byte[] resCode = new byte[4];
			byte[] resData = null;

			System.arraycopy(resBytes, 6, resCode, 0, 4);
			// A reply of exactly 10 bytes has no body, so setData then receives null.
			if (resBytes.length > 10) {
				resData = new byte[resBytes.length - 10];
				System.arraycopy(resBytes, 10, resData, 0, resData.length);
			}
			response.setCode(resCode);
			response.setData(resData, encode);

			log.debug("response:{}", response);

		} catch (Exception e) {
			log.error("game user server exception.{},{},{},{},{}", new Object[] { ip, port, timeout, request, e.getMessage() });
			throw e;
		}
	}

	// 消息组帧
	private byte[] composeRequest(byte[] sn, byte[] cmd, byte[] data) {
		// 消息的组成：消息长度 | SN | 消息命令字| 消息内容
		int snLen = sn.length; // SN部分长度L1
		// With a 10-byte command and 5 data bytes the length field holds 2+10+5 = 17 and the frame
		// is 21 bytes; null data adds nothing.
		int cmdLen = cmd.length; // 消息命令字L2
		int dataLen = 0; // 消息内容L3
		if (data != null) {
			dataLen = data.length;
		}
		// 消息长度(4) + SN(L1) + 消息命令字(L2) + 消息内容(L3)
		byte[] requestByte = new byte[4 + snLen + cmdLen + dataLen];
		// 转换SN、消息命令字和消息内容部分的总长度
		System.arraycopy(TransformUtil.intToByteArray(snLen + cmdLen + dataLen), 0, requestByte, 0, 4);
		// 复制SN部分
		System.arraycopy(sn, 0, requestByte, 4, snLen); // 复制sn
		// 复制消息命令字部分
		System.arraycopy(cmd, 0, requestByte, 4 + snLen, cmdLen);
		// 复制消息内容部分
		if (dataLen > 0) {
			System.arraycopy(data, 0, requestByte, 4 + snLen + cmdLen, dataLen);
		}
		return requestByte;
	}

	/**
	 * Only the command is checked, and it must be exactly CMD_LENGTH (10) bytes; the data is not
	 * inspected.
	 */
	private boolean isValid(IGameUserReq request) throws GameUserException {
		byte[] cmd = request.getCmd();
		if (cmd == null || cmd.length != CMD_LENGTH)
			return false;
		return true;
	}
}
