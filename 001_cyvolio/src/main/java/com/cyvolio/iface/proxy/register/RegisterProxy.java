/*
 * Keeps one shared RegisterProxy, built from the loaded constants, which owns a RegisterService
 * and forwards each register call with the stored URL. reinitConfig reloads the settings and
 * replaces the shared instance, so only callers that call getInstance afterwards get the new URL
 * and limit.
 */
package com.cyvolio.iface.proxy.register;

import com.cyvolio.iface.util.IReloadable;

/**
 * 注册接口代理 不排除方法重复,和原始接口名保持一致.
 */
public class RegisterProxy implements IReloadable {
	
	private static RegisterProxy instance=new RegisterProxy();

	public static RegisterProxy getInstance() {
		return instance;
	}

	// 注册接口地址
	private String url;
	// 注册接口服务
	private RegisterService registerService;

	private RegisterProxy(String url, int max_connection) {
		this.url = url;
		registerService = new RegisterService(max_connection);
	}

	private RegisterProxy() {
		this(RegisterProxyConstants.url, RegisterProxyConstants.max_connection);
	}

	public RegisterRes register(RegisterReq registerReq) throws Exception {
		return registerService.register(url, registerReq);
	}
	
	@Override
	public void reinitConfig() {
		// The constants must be reloaded first because the no-argument constructor reads them.
		RegisterProxyConstants.init();
		instance=new RegisterProxy();
	}
}
