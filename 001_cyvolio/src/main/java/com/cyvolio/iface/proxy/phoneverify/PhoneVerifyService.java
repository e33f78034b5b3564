/*
 * Sends phone verification requests as HTTP GET query strings and reads back a numeric result
 * code. The two public builders create the query and pass it to sendRequest, which optionally
 * limits concurrent calls with a semaphore, applies the configured timeout and hands a non-empty
 * response to parseResult.
 */
package com.cyvolio.iface.proxy.phoneverify;

import com.cyvolio.iface.util.EmailNotifyUtil;
import com.cyvolio.iface.util.HttpUtilBeta;
import com.cyvolio.iface.util.StringUtil;

import java.net.URLEncoder;
import java.util.concurrent.Semaphore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 发送手机验证码，验证手机的公共服务类
 */
public class PhoneVerifyService {

	private static final Logger log = LoggerFactory
			.getLogger("phoneVerifyService");
	/**
	 * A value of zero or below means no limit, and the semaphore is then never created.
	 */
	private int max_connection = 0;
	//连接控制（信号量）
	private Semaphore semaphore;

	public PhoneVerifyService(int max_connection) {
		this.max_connection = max_connection;
		if (max_connection > 0) {
			this.semaphore = new Semaphore(max_connection);
		}
	}
	
	/**
	 * 发送手机验证码，返回接口的结果码
	 */
	public int sendPhoneVerifyingCode(String url, long userid, String phone)
			throws Exception {
		StringBuilder sb = new StringBuilder();
		// The query is appended to url without a separator, so any "?" has to be part of the
		// configured url.
		sb.append("m=server_set_send&");
		sb.append("userid=").append(userid).append("&");
		// A null phone is appended as the literal text "null".
		sb.append("mobile=").append(phone == null ? null : URLEncoder.encode(phone, "UTF-8"));
		return sendRequest(url, sb.toString());
	}
	
	/**
	 * 验证手机验证码，返回接口的结果码
	 */
	public int verifyPhoneCode(String url, long userid, String phoneCode) throws Exception {
		StringBuilder sb = new StringBuilder();
		sb.append("m=server_set_check&");
		sb.append("userid=").append(userid).append("&");
		sb.append("code=").append(phoneCode == null ? null : URLEncoder.encode(phoneCode, "UTF-8"));
		return sendRequest(url, sb.toString());
	}
	
	public int sendRequest(String url, String request) throws Exception {
		log.info("request:{}{},time:{}", new Object[]{url,request,System.currentTimeMillis()});
		String result = null;

		if (max_connection > 0) {
			// tryAcquire does not wait: with max_connection 10 and 10 calls in flight, the 11th
			// sends a notification and throws at once.
			if (!this.semaphore.tryAcquire()) {
				EmailNotifyUtil.dailyNotify("PhoneVerifyService",
						"连接手机验证接口异常,连接数过多.", null);
				throw new IllegalStateException("connection too many.");
			}
			try {
				result = HttpUtilBeta.requestByGet(url + request, null,
						PhoneVerifyProxyConstants.timeout);
			} finally {
				// Releasing in finally returns the permit even when the HTTP call throws.
				this.semaphore.release();
			}
		} else {
			result = HttpUtilBeta.requestByGet(url + request, null,
					PhoneVerifyProxyConstants.timeout);
		}
		// Both null and empty responses are rejected here, so parseResult only ever sees text.
		if (result == null || result.length() == 0) {
			throw new IllegalStateException("手机验证,返回为空.");
		}
		log.info("response:{},time:{}", new Object[]{result,System.currentTimeMillis()});
		return parseResult(result);
	}
	
	private int parseResult(String result) throws Exception {
		if (StringUtil.isNotEmpty(result)) {
			// Takes the first "result":digits match; for example, {"result":0,"msg":"ok"} yields
			// 0, a missing field yields 1, and digits beyond int range make parseInt throw.
			Pattern pattern = Pattern.compile("\"result\":([0-9]+)");
			Matcher matcher = pattern.matcher(result);
			if (matcher.find()) {
				return Integer.parseInt(matcher.group(1));
			}
		}
		return 1;
		
	}
}
