/*
 * Checks a verification-email request locally and passes it to an EmailVerifyService, which calls
 * the configured URL. One instance is held statically. reinitConfig reloads
 * EmailVerifyProxyConstants first and then builds a fresh instance from the new values.
 */
package com.cyvolio.iface.proxy.emaiverify;

import com.cyvolio.iface.util.IReloadable;
import com.cyvolio.iface.util.StringUtil;
import com.cyvolio.iface.util.Validator;

/**
 * 邮箱验证代理类
 */
public class EmailVerifyProxy implements IReloadable{
	
	/**
	 * reinitConfig replaces this field outright, so callers that kept an earlier reference keep
	 * using the old url and connection limit.
	 */
	private static EmailVerifyProxy instance = new EmailVerifyProxy();
	
	public static EmailVerifyProxy getInstance(){
		return instance;
	}
	
	private String url;
	
	private EmailVerifyService emailVerifyService;
	
	private EmailVerifyProxy(String url, int max_connection){
		this.url = url;
		this.emailVerifyService = new EmailVerifyService(max_connection);
	}
	
	private EmailVerifyProxy(){
		this(EmailVerifyProxyConstants.url, EmailVerifyProxyConstants.max_connection);
	}
	
	/*
	 * 发送验证邮件
	 * <br>参数说明:
	 * <br>userid			用户ID
	 * <br>nickname		昵称
	 * <br>email			邮箱地址
	 * 返回:2参数不完整,否则为接口返回结果
	 */
	public int sendVerifyingEmail(long userid, String nickname, String email) throws Exception{
		// No network call is made when the user id is zero or negative, the nickname is empty, or
		// Validator.isEmail rejects the address.
		if(userid <= 0 || StringUtil.isEmpty(nickname) || !Validator.isEmail(email) ){
			return 2;
		}
		EmailVerifyReq emailVerifyReq = new EmailVerifyReq();
		emailVerifyReq.setUserid(userid);
		emailVerifyReq.setNickname(nickname);
		emailVerifyReq.setEmail(email);
		emailVerifyReq.autoGenSafeno();
		return emailVerifyService.sendVerifyingEmail(url, emailVerifyReq);
	}

	@Override
	public void reinitConfig() {
		EmailVerifyProxyConstants.init();
		// The constants must be reloaded before this line, because the no-argument constructor
		// reads them.
		instance = new EmailVerifyProxy();
	}

}
