/*
 * Process-wide entry point for fetching a new numeric account number, holding one GetNewnoService
 * built from the values in GetNewnoProxyConstants. getNewno fills a fresh bean on each call and
 * passes service exceptions through. reinitConfig reloads the properties and swaps in a new
 * instance, so callers that keep the old one keep its settings.
 */
package com.cyvolio.iface.proxy.getnewno;

import com.cyvolio.iface.proxy.getnewno.bean.GetNewnoResBean;
import com.cyvolio.iface.util.IReloadable;

/**
 * @ClassName: GetNewnoProxy
 */
public class GetNewnoProxy implements IReloadable {

	private static GetNewnoProxy instance = new GetNewnoProxy();

	private GetNewnoService newnoGenService;// 数字帐号服务

	// 单例模式
	public static GetNewnoProxy getInstance() {
		return instance;
	}

	private GetNewnoProxy(String ip, int port, int timeout, String encode, int max_connection) {
		this.newnoGenService = new GetNewnoService(ip, port, timeout, encode, max_connection);
	}

	private GetNewnoProxy() {
		this(GetNewnoProxyConstants.ip, GetNewnoProxyConstants.port, GetNewnoProxyConstants.timeout, GetNewnoProxyConstants.encode,
				GetNewnoProxyConstants.max_connection);
	}

	public GetNewnoResBean getNewno() throws Exception {
		GetNewnoResBean getNewnoResBean = new GetNewnoResBean();
		newnoGenService.service(getNewnoResBean);
		return getNewnoResBean;
	}

	@Override
	public void reinitConfig() {
		GetNewnoProxyConstants.init();
		instance = new GetNewnoProxy();
	}
}
