/*
 * Holds one shared StateServer built from loginStateProxy.properties and forwards the three
 * session calls to it. The private constructor reads ip, port, timeout, encode and max_connection,
 * with a built-in default for each missing key. It also sets the static logging switch that
 * LoginStateCoderClient reads on every request. reinitConfig rebuilds the whole object from the
 * file and swaps the static instance.
 */
package com.cyvolio.iface.proxy.loginstate;

import com.cyvolio.iface.util.IReloadable;
import com.cyvolio.iface.util.PropertyUtil;

import java.io.IOException;
import java.util.Properties;

public class LoginStateProxy implements IReloadable {

	/** 单例 */
	private static LoginStateProxy instance = new LoginStateProxy();

	private StateServer stateServer;

	public static LoginStateProxy getInstance() {
		return instance;
	}

	private LoginStateProxy() {
		Properties properties = PropertyUtil.getPropertiesFromResource("loginStateProxy.properties");
		String ip = properties.getProperty("ip", "10.10.3.111");
		// Integer.parseInt throws NumberFormatException on a non-numeric value, which stops
		// construction.
		int port = Integer.parseInt(properties.getProperty("port", "6000"));
		int timeout = Integer.parseInt(properties.getProperty("timeout", "20000"));
		String encode = properties.getProperty("encode", "GBK");
		// The default of 0 leaves StateServer without a connection limit.
		int max_connection = Integer.parseInt(properties.getProperty("max_connection", "0"));

		login_state_consume_time_log_enabled = Boolean.parseBoolean(properties.getProperty("login_state_consume_time_log_enabled", "false"));

		stateServer = new StateServer(ip, port, timeout, encode, max_connection);
	}

	/**
	 * @see com.cyvolio.iface.proxy.loginstate.StateServer#checkSession(java.lang.String)
	 */
	public String checkSession(String sessionid) throws IOException {
		return stateServer.checkSession(sessionid);
	}

	/**
	 * @see com.cyvolio.iface.proxy.loginstate.StateServer#registerSession(long)
	 */
	public String registerSession(long userid) throws IOException {
		return stateServer.registerSession(userid);
	}

	/**
	 * @see com.cyvolio.iface.proxy.loginstate.StateServer#getUsrinfor(java.lang.String)
	 */
	public String getUsrinfor(String sessionid) throws IOException {
		return stateServer.getUsrinfor(sessionid);
	}

	@Override
	public void reinitConfig() {
		// Callers that kept the old object still use its StateServer. Only later getInstance calls
		// see the new settings.
		instance = new LoginStateProxy();
	}

	/** 是否记录登录态查询时间日志 */
	public static boolean login_state_consume_time_log_enabled;

}
