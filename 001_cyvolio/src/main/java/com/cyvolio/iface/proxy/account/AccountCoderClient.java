/*
 * Blocking client for a length-prefixed binary key/value protocol. Each call encodes a string map
 * into one frame, opens a fresh socket, writes the frame, then decodes the reply into a list of
 * maps, one per row. Strings use the configured charset in both directions. The first row's result
 * entry picks the log level, and an IOException is logged with the elapsed time and rethrown; the
 * finally block closes any socket that was opened.
 */
package com.cyvolio.iface.proxy.account;

import com.cyvolio.frame.netty.client.BlockSocketClient;
import com.cyvolio.frame.netty.client.ShortSocketIO;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccountCoderClient implements
		BlockSocketClient<Map<String, String>, List<Map<String, String>>> {
	
	private static final Logger log = LoggerFactory.getLogger("accountService");
	private static final Logger logTime = LoggerFactory.getLogger("accountConsumeTime");
	private static final String DEFAULT_ENCODE = "GBK";
	private static final int CACHE_SIZE = 2048;
	
	private String encode;
	private String host;
	private int port;
	private int timeout;
	
	public AccountCoderClient(String host, int port, int timeout) {
		this(host, port, timeout, DEFAULT_ENCODE);
	}
	
	public AccountCoderClient(String host, int port, int timeout, String encode) {
		this.host = host;
		this.port = port;
		this.timeout = timeout;
		this.encode = encode;
	}
	
	public void setHost(String host) {
		this.host = host;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void setEncode(String encode) {
		this.encode = encode;
	}

	public List<Map<String, String>> socketRequest(
			Map<String, String> request) throws IOException {

		long startTime = System.currentTimeMillis();
		// A null map is rejected before the try, so the error handler below never logs it.
		if (request == null) {
			throw new NullPointerException("reqeust");
		}

		List<Map<String, String>> response = null;

		ShortSocketIO mSocket = null;
		try {

			// Starts at 4 for the total-length word itself; adding the row-length word and rowLen
			// later makes the header count every byte of the frame.
			int totalLen = 4;

			ByteBuffer paramBuffer = ByteBuffer.allocate(CACHE_SIZE);

			int rowLen = 0;
			if (request != null) {
				// 请求参数编码
				for (Map.Entry<String, String> entry : request
						.entrySet()) {
					String key = entry.getKey();
					String value = entry.getValue();
					if (key == null || value == null)
						continue;
					byte[] keyBytes = key.getBytes(encode);
					byte[] valueBytes = value.getBytes(encode);
					// For key "ab" and value "c" this is 4+4+2+4+1 = 15, the bytes written for the
					// field: its length word, the key length word and key, then the value length
					// word and value.
					int fieldLen = 4 + 4 + keyBytes.length + 4
							+ valueBytes.length;

					// The extra 4 matches the allowance added to rowLen below; when space runs
					// short the bytes written so far are flipped and copied into a buffer of
					// double capacity.
					if (paramBuffer.remaining() < (fieldLen + 4)) {
						ByteBuffer newBuffer = ByteBuffer
								.allocate(paramBuffer.capacity() * 2);
						paramBuffer.flip();
						newBuffer.put(paramBuffer);
						paramBuffer = newBuffer;
					}

					paramBuffer.putInt(fieldLen);
					paramBuffer.putInt(keyBytes.length);
					if (keyBytes.length > 0) {
						paramBuffer.put(keyBytes);
					}
					paramBuffer.putInt(valueBytes.length);
					if (valueBytes.length > 0) {
						paramBuffer.put(valueBytes);
					}

					rowLen += fieldLen + 4;
				}
			}

			paramBuffer.flip();
			totalLen += rowLen + 4;

			ByteBuffer buffer = ByteBuffer.allocate(totalLen);
			buffer.putInt(totalLen);
			buffer.putInt(rowLen);
			buffer.put(paramBuffer);

			byte[] requestBytes = buffer.array();

			// A new connection is opened on every call from the current host, port and timeout, so
			// setter changes take effect on the next request.
			mSocket = new ShortSocketIO(host, port, timeout);
			mSocket.write(requestBytes);
			mSocket.flush();

			response = new ArrayList<Map<String, String>>();
			// The reply starts with a 4-byte total that includes itself; a total under 4 is
			// rejected, otherwise the remaining totalLen - 4 bytes are read in one piece.
			buffer = ByteBuffer.wrap(mSocket.readBytes(4));
			totalLen = buffer.getInt();
			if (totalLen < 4) {
				throw new IOException(
						"data illegal.total length error.");
			}

			buffer = ByteBuffer.wrap(mSocket.readBytes(totalLen - 4));

			// Rows are read while more than 4 bytes remain, so up to 4 trailing bytes are ignored;
			// a row length larger than what remains is rejected.
			while (buffer.remaining() > 4) {
				rowLen = buffer.getInt();
				if (rowLen > buffer.remaining()) {
					throw new IOException(
							"data illegal.row length error.");
				}
				Map<String, String> map = new HashMap<String, String>();
				// 12 bytes is the size of a field with an empty key and value; a shorter nonzero
				// leftover fails the rowLen check below.
				while (rowLen >= 12) {
					int fieldLen = buffer.getInt();
					// Here fieldLen excludes its own word: key "a" and value "bc" arrive as
					// fieldLen 11, keyLen 1 leaves 6, valueLen 2 leaves 0, and 15 bytes come off
					// rowLen.
					if (fieldLen < 8 || fieldLen > (rowLen - 4)) {
						throw new IOException(
								"data illegal.field length error.");
					}
					int keyLen = buffer.getInt();
					if (keyLen < 0 || keyLen > (fieldLen - 4 - 4)) {
						throw new IOException(
								"data illegal.key length error.");
					}
					String key = "";
					if (keyLen > 0) {
						byte[] keyBytes = new byte[keyLen];
						buffer.get(keyBytes);
						key = new String(keyBytes, encode);
					}
					fieldLen = fieldLen - keyLen - 4;

					int valueLen = buffer.getInt();
					if (valueLen < 0 || valueLen > (fieldLen - 4)) {
						throw new IOException(
								"data illegal.value length error.");
					}
					String value = "";
					if (valueLen > 0) {
						byte[] valueBytes = new byte[valueLen];
						buffer.get(valueBytes);
						value = new String(valueBytes, encode);
					}
					fieldLen = fieldLen - valueLen - 4;

					if (fieldLen != 0) {
						throw new IOException(
								"data illegal.value length error.");
					}

					rowLen = rowLen - 4 - 4 - keyLen - 4 - valueLen;
					// A repeated key in one row overwrites the earlier value, a zero length yields
					// an empty string, and a row of length 0 adds an empty map.
					map.put(key, value);

				}

				if (rowLen != 0) {
					throw new IOException(
							"data illegal.field length not equal key and value length.");
				}
				response.add(map);
			}

			if (response == null || response.size() == 0 || response.get(0) == null) {
				throw new IOException("response is null.");
			}

			// server errors (500/501) and id2name misses (407) are logged at info level
			Map<String, String> desMap = response.get(0);
			if (!"500".equals(desMap.get("result")) && !"501".equals(desMap.get("result"))) {
				if ("407".equals(desMap.get("result")) && "id2name".equals(request.get("request"))) {
					log.info("{}:{} request:{};response:{};{}", host, port,
							request, response, System.currentTimeMillis() - startTime);
				} else if (AccountProxyContants.account_consume_time_log_enabled) {
					logTime.debug("{}:{} request:{};response:{};{}", host, port,
							request, response, System.currentTimeMillis() - startTime);
				} else {
					log.debug("{}:{} request:{};response:{};{}", host, port,
							request, response, System.currentTimeMillis() - startTime);
				}
			} else {
				log.info("{}:{} request:{};response:{};{}", host, port,
						request, response, System.currentTimeMillis() - startTime);
			}

		} catch (IOException e) {

			// Only the frames of the exception's cause are gathered into one string; a failure
			// while collecting them is noted instead of hiding the original exception.
			StringBuilder _trance = new StringBuilder();
			try {
				if (e.getCause() != null) {
					StackTraceElement[] eles = e.getCause()
							.getStackTrace();
					if (eles != null) {
						for (StackTraceElement ele : eles) {
							_trance.append("\tat ").append(ele.toString());
						}
					}
				}
			} catch (Exception ee) {
				_trance.append("getStackTrace exception.");
			}

			log.error("account server exception.{}:{} {},{},{},{}", host, port,
					request, System.currentTimeMillis() - startTime,
					e.getMessage(), _trance.toString());
			// The same exception is rethrown; exceptions other than IOException skip this handler
			// but still reach the finally block.
			throw e;
		} finally {
			if (mSocket != null)
				mSocket.close();
		}

		return response;
	}

}
