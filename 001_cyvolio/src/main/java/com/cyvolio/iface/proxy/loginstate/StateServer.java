/*
 * Builds the text commands of the login-state protocol and sends each one through a single
 * LoginStateCoderClient. A request is a command word, a newline and its arguments. For example,
 * checkSession("abc") sends "checksession\nabc" and registerSession(42) sends "register\n42\n2".
 * When max_connection is above zero, a semaphore caps how many requests can be in flight at once.
 * A request that finds no free permit fails at once instead of waiting.
 */
package com.cyvolio.iface.proxy.loginstate;

import com.cyvolio.iface.util.EmailNotifyUtil;

import java.io.IOException;
import java.util.concurrent.Semaphore;

public class StateServer {
	/** 注册时使用的登录类型 */
	private static final int USERID_LOGINTYPE = 2;

	/** 默认编码 */
	public static final String DEFAULT_ENCODE = "GBK";

	/**
	 * Also decides whether the semaphore exists: zero or a negative value means no limit, and the
	 * semaphore stays null.
	 */
	private int max_connection = 0;

	private Semaphore semaphore;

	private LoginStateCoderClient loginStateCoderClient;

	public StateServer(String host, int port, int timeout) {
		this(host, port, timeout, DEFAULT_ENCODE, 0);
	}

	public StateServer(String host, int port, int timeout, String encode, int max_connection) {
		this.max_connection = max_connection;
		loginStateCoderClient = new LoginStateCoderClient(host, port, timeout, encode);
		if (max_connection > 0) {
			semaphore = new Semaphore(max_connection);
		}
	}

	/**
	 * 检测session是否正确
	 */
	public String checkSession(String sessionid) throws IOException {
		StringBuilder sb = new StringBuilder();
		sb.append("checksession\n");
		sb.append(sessionid);
		String request = sb.toString();
		return commonRequest(request);
	}

	/**
	 * 注册session到登录态服务器
	 */
	public String registerSession(long userid) throws IOException {
		StringBuilder sb = new StringBuilder();
		sb.append("register\n");
		sb.append(userid).append("\n");
		sb.append(USERID_LOGINTYPE);
		String request = sb.toString();
		return commonRequest(request);
	}

	/**
	 * 检查session,并获取用户的信息
	 */
	public String getUsrinfor(String sessionid) throws IOException {
		StringBuilder sb = new StringBuilder();
		sb.append("getusrinfor\n");
		sb.append(sessionid);
		String request = sb.toString();
		return commonRequest(request);
	}

	private String commonRequest(String request) throws IOException {
		String response = null;
		if (max_connection > 0) {
			// tryAcquire does not block. With max_connection 3 and three calls in progress, a
			// fourth call sends an email notice and gets an IOException.
			if (!semaphore.tryAcquire()) {
				EmailNotifyUtil.dailyNotify("StateServer", "连接登录态服务异常,连接数过多.", null);
				throw new IOException("connection too many.");
			}
			try {
				response = loginStateCoderClient.socketRequest(request);
			} finally {
				// Released in finally so that a failed socket request does not keep a permit.
				semaphore.release();
			}
		} else {
			response = loginStateCoderClient.socketRequest(request);
		}
		return response;
	}

	/**
	 * Manual check against a running server: registers a user, then checks and reads a fixed
	 * session id, printing each raw reply.
	 */
	public static void main(String[] args) throws Exception {
		StateServer stateServer = new StateServer(System.getProperty("stateserver.ip", "10.10.3.111"), 6000, 6000);
		System.out.println(stateServer.registerSession(48491399l));
		System.out.println(stateServer.checkSession("B783C5F3CD37DCBDFA6374F6A84460B918DEE9AE0C8C7A254FE5232851367677E5A2F7EA534E57657F38DF8C9E72B8738D71D916D7A8DEA4A14C813DF6F857A8"));
		System.out.println(stateServer.getUsrinfor("B783C5F3CD37DCBDFA6374F6A84460B918DEE9AE0C8C7A254FE5232851367677E5A2F7EA534E57657F38DF8C9E72B8738D71D916D7A8DEA4A14C813DF6F857A8"));
	}

}
