/*
 * Sends one verification request as an HTTP GET and turns the reply into an integer code. The URL
 * is the base url with the request's string form appended. When max_connection is positive, a
 * semaphore caps concurrent calls, and an overloaded call fails at once instead of waiting.
 * Otherwise calls are not limited.
 */
package com.cyvolio.iface.proxy.emaiverify;

import com.cyvolio.iface.util.EmailNotifyUtil;
import com.cyvolio.iface.util.HttpUtilBeta;
import com.cyvolio.iface.util.StringUtil;

import java.util.concurrent.Semaphore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmailVerifyService {
	
	private final static Logger log = LoggerFactory.getLogger("emailVerifyService");

	private Semaphore semaphore;
	
	private int max_connection = 0;
	
	public EmailVerifyService(int max_connection){
		this.max_connection = max_connection;
		// With a zero or negative limit no semaphore is created, so every later use of it sits
		// behind the same max_connection check.
		if(this.max_connection > 0) this.semaphore = new Semaphore(max_connection); 
	}
	
	public int sendVerifyingEmail(String url, EmailVerifyReq emailVerifyReq) throws Exception{
		log.info("request:{}{},time:{}", new Object[]{url, emailVerifyReq, System.currentTimeMillis()});
		String result = null;
		if(max_connection > 0){
			// tryAcquire does not block. Once all permits are taken, a notification is sent and
			// the caller gets an IllegalStateException.
			if( !semaphore.tryAcquire() ){
				EmailNotifyUtil.dailyNotify("EmailVerifyService", "连接邮箱验证接口异常,连接数过多.", null);
				throw new IllegalStateException("connection too many.");
			}
			try
			{
				result = HttpUtilBeta.requestByGet(url+emailVerifyReq, null, EmailVerifyProxyConstants.timeout);
			}
			finally
			{
				// The permit is released in finally, so a request that throws or times out still
				// frees it.
				semaphore.release();
			}
		}else{
			result = HttpUtilBeta.requestByGet(url+emailVerifyReq, null, EmailVerifyProxyConstants.timeout);
		}	
		// A null or empty reply raises an exception rather than becoming code 1.
		if(result == null || result.length()==0){
			throw new IllegalStateException("邮箱验证,返回为空.");
		}
		log.info("response:{},time:{}", result, System.currentTimeMillis());
		return parseResult(result);
	}
	
	/**
	 * Uses the first "ret":"<digits>" pair, with the digits in quotes, so a reply containing
	 * "ret":"0" gives 0. A reply without that pattern gives 1.
	 */
	private int parseResult(String result) throws Exception{
		if(StringUtil.isNotEmpty(result)){
			Pattern pattern = Pattern.compile("\"ret\":\"([0-9]+)\"");
			Matcher matcher = pattern.matcher(result);
			if(matcher.find()){
				return Integer.parseInt(matcher.group(1));
			}
		}
		return 1;
	}

}
