/*
 * Exposes VIP lookups through a singleton that pairs the configured base URL with a VipService,
 * and rebuilds both when reinitConfig reloads the settings.
 */
package com.cyvolio.iface.proxy.vip;

import com.cyvolio.iface.proxy.vip.bean.VipInfo;
import com.cyvolio.iface.util.IReloadable;

public class VipProxy implements IReloadable {

	private static VipProxy instance = new VipProxy();

	public static VipProxy getInstance() {
		return instance;
	}

	private VipService vipService;
	private String url;
	
	private VipProxy(String url,int max_connection) {		
		this.url=url;		
		this.vipService=new VipService(max_connection);
	}


	private VipProxy() {
		// Reads the static settings at construction, so a new instance sees whatever the last
		// VipProxyContants.init() loaded.
		this(VipProxyContants.url,VipProxyContants.max_connection);
	}

	public void reinitConfig() {
		VipProxyContants.init();
		// Swaps the static singleton; callers that kept the old instance keep using the old
		// service.
		VipProxy.instance = new VipProxy();
	}

	public VipInfo queryForVIP(long internalno) throws Exception {
		return this.vipService.queryForVIP(this.url, internalno);
	}
	
	public static void main(String[] args) {
		try {
			System.out.println(VipProxy.getInstance().queryForVIP(2143213213));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
