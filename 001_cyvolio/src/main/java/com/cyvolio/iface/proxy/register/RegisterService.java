/*
 * Sends a registration request as a POST form and turns the JSON reply into a RegisterRes. When
 * max_connection is positive, a semaphore caps concurrent calls; once the cap is reached, a call
 * is rejected rather than made to wait, and a daily email notice is sent. Empty replies and any
 * exception are logged with the request, the reply and the elapsed time, then rethrown.
 */
package com.cyvolio.iface.proxy.register;

import com.cyvolio.iface.util.EmailNotifyUtil;
import com.cyvolio.iface.util.HttpUtilBeta;
import com.cyvolio.iface.util.JsonUtil;
import com.cyvolio.iface.util.StringUtil;

import java.util.Map;
import java.util.concurrent.Semaphore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 注册接口服务,包括请求协议方式(post),并行度管理等.
 * 
 */
public class RegisterService {

	private static final Logger log = LoggerFactory.getLogger("registerService");
	
	// 连接数,小于等于0表示无限制,忽略
	private int max_connection = 0;
	// 信号量
	private Semaphore semaphore;

	/**
	 * @param max_connection
	 *            最大并行度.
	 */
	public RegisterService(int max_connection) {
		this.max_connection = max_connection;
		if (max_connection > 0) {
			// No semaphore is created for zero or negative limits, so every use of it must stay
			// behind the max_connection > 0 check.
			semaphore=new Semaphore(max_connection);
		}
	}

	/**
	 * 注册,请求协议方式为post
	 */
	public RegisterRes register(String url, RegisterReq registerReq) throws Exception {
		long t = System.currentTimeMillis();
		String response = null;
		Map<String, String> tempMap = registerReq.toMap();
		tempMap.remove("verifykey");
		try {
			if (max_connection > 0) {
				// tryAcquire does not block: with max_connection 2 and two calls in flight, a
				// third fails at once with IllegalStateException.
				if (!semaphore.tryAcquire()) {
					EmailNotifyUtil.dailyNotify("RegisterService", "连接注册接口异常,连接数过多.", null);
					throw new IllegalStateException("connection too many.");
				}
				try {
					response = HttpUtilBeta.requestByPost3(url, tempMap, registerReq.getCookies(), RegisterProxyConstants.timeout);
				} finally {
					// Released in finally so that a failed or timed-out post still frees its
					// permit.
					semaphore.release();
				}
			} else {
				response = HttpUtilBeta.requestByPost3(url, tempMap, registerReq.getCookies(), RegisterProxyConstants.timeout);
			}
			// An empty reply is turned into an exception here, so parseResult never returns null
			// to this caller.
			if (response == null || response.length() == 0) {
				throw new IllegalStateException("注册,返回为空.");
			} else {
				RegisterRes registerRes = parseResult(response);
				log.info("request:{},{};response:{};{}", new Object[] { url, registerReq, response,
						System.currentTimeMillis() - t });
				return registerRes;
			}
		} catch (Exception e) {
			log.error("register exception.request:{},{};response:{};{};{}", new Object[] { url, registerReq, response,
					System.currentTimeMillis() - t, e.getMessage() });
			throw e;
		}
	}

	// 解析返回值
	private RegisterRes parseResult(String response) {
		if (StringUtil.isNotEmpty(response)) {
			RegisterRes registerRes = new RegisterRes();
			Map<String, Object> map = JsonUtil.toMap(response);

			// result must be present and numeric: String.valueOf turns a missing key into "null",
			// which makes parseInt throw.
			registerRes.setResult(Integer.parseInt(String.valueOf(map.get("result"))));
			// usernewno is read only when result is 0; any other code leaves it null.
			if (registerRes.getResult() == 0) {
				registerRes.setUsernewno(String.valueOf(map.get("usernewno")));
			}
			return registerRes;
		}
		return null;
	}
}
