/*
 * Singleton for the VIP gift call. sendVip checks its arguments, builds a SendVipReq, generates
 * its send number and then its signature, and hands it to a SendVipService created from the loaded
 * constants. main prints the URL that a sample request would call.
 */
package com.cyvolio.iface.proxy.sendvip;

/**
 * 赠送会员接口代理 不排除方法重复,和原始接口名保持一致.
 */
@Deprecated
public class SendVipProxy {
	
	private static SendVipProxy instance=new SendVipProxy();

	public static SendVipProxy getInstance() {
		return instance;
	}

	// 赠送会员接口地址
	private String url;
	// 赠送会员接口服务
	private SendVipService sendVipService;

	private SendVipProxy(String url, int max_connection) {
		this.url = url;
		sendVipService = new SendVipService(max_connection);
	}

	private SendVipProxy() {
		this(SendVipProxyContants.url, SendVipProxyContants.max_connection);
	}

	public int sendVip(long userid, int month, int vas_type) throws Exception {
		// A negative userid or a non-positive month returns 2 without sending anything; userid 0
		// still goes through.
		if (userid < 0 || month <= 0) {
			// 非正常数据.
			return 2;
		}
		SendVipReq sendVipReq = new SendVipReq();
		sendVipReq.setUserid(userid);
		sendVipReq.setMonth(month);
		sendVipReq.setVas_type(vas_type);
		sendVipReq.autoGenSendno();
		// The signature covers sendno, so it must be generated after autoGenSendno.
		sendVipReq.autoGenSignMsg();
		return sendVipService.sendVip(url, sendVipReq);
	}

	public static void main(String[] args) {
		SendVipReq sendVipReq = new SendVipReq();
		sendVipReq.setUserid(220814295);
		sendVipReq.setMonth(1);
		sendVipReq.setVas_type(3);
		sendVipReq.autoGenSendno();
		sendVipReq.autoGenSignMsg();
		System.out.println(SendVipProxyContants.url + sendVipReq);
	}
}
