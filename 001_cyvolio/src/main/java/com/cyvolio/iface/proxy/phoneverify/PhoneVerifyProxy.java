/*
 * A shared facade for phone verification that rejects bad arguments locally with code 2 and
 * forwards valid ones to PhoneVerifyService along with the configured url. Its settings come from
 * PhoneVerifyProxyConstants, and reinitConfig rebuilds the instance after reloading them.
 */
package com.cyvolio.iface.proxy.phoneverify;

import com.cyvolio.iface.util.IReloadable;
import com.cyvolio.iface.util.StringUtil;
import com.cyvolio.iface.util.Validator;

public class PhoneVerifyProxy implements IReloadable {
	/**
	 * Built at class load from whatever PhoneVerifyProxyConstants holds at that moment.
	 */
	private static PhoneVerifyProxy instance = new PhoneVerifyProxy();
	//手机验证接口地址
	private String url;
	private PhoneVerifyService phoneVerifyService;
	
	public static PhoneVerifyProxy getInstance() {
		return instance;
	}
	
	private PhoneVerifyProxy(String url, int max_connection) {
		this.url = url;
		this.phoneVerifyService = new PhoneVerifyService(max_connection);
	}
	
	private PhoneVerifyProxy() {
		this(PhoneVerifyProxyConstants.url, PhoneVerifyProxyConstants.max_connection);
	}

	/**
	 * 发送手机验证码
	 * 参数无效时返回2，否则返回接口的结果码
	 */
	public int sendPhoneCode(long userid, String phone) throws Exception {
		// Code 2 means invalid input and is returned without any network call.
		if (userid <=0 || !Validator.isPhone(phone)) {
			return 2;
		}
		
		return this.phoneVerifyService.sendPhoneVerifyingCode(this.url, userid, phone);
	}
	
	/**
	 * 验证手机验证码
	 * 参数无效时返回2，否则返回接口的结果码
	 */
	public int verifyPhoneCode(long userid, String phoneCode) throws Exception {
		if (userid <=0 || StringUtil.isEmpty(phoneCode)) {
			return 2;
		}
		
		return this.phoneVerifyService.verifyPhoneCode(this.url, userid, phoneCode);
	}

	@Override
	public void reinitConfig() {
		PhoneVerifyProxyConstants.init();
		// Only replaces the static reference; callers already holding the old instance keep its
		// url and its connection limit.
		instance = new PhoneVerifyProxy();
	}
	
}
