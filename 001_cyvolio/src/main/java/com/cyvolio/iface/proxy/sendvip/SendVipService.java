/*
 * Sends a VIP gift request as a GET, with the query from SendVipReq.toString appended to the URL,
 * and reads a one-digit result code from the reply. When max_connection is positive, a semaphore
 * caps concurrent calls and fails fast with a daily email notice once it is full. The
 * long_connection setting switches from one-shot HTTP requests to a LongHttpPool bound to the
 * configured host.
 */
package com.cyvolio.iface.proxy.sendvip;

import com.cyvolio.iface.util.EmailNotifyUtil;
import com.cyvolio.iface.util.HttpUtilBeta;
import com.cyvolio.iface.util.LongHttpPool;
import com.cyvolio.iface.util.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Semaphore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * VIP赠送接口服务,包括请求协议方式(get),并行度管理等.
 * 
 */
public class SendVipService {

	private static final Logger log = LoggerFactory.getLogger("sendVipService");
	
	// 连接数,小于等于0表示无限制,忽略
	private int max_connection = 0;
	// 信号量
	private Semaphore semaphore;

	// 是否长连接
	private boolean longConnection = false;
	// 长连接池
	private LongHttpPool longHttpPool;

	/**
	 * @param max_connection
	 *            最大并行度.
	 */
	public SendVipService(int max_connection) {
		this.max_connection = max_connection;
		// Zero or negative limits leave the semaphore null, so later code touches it only when
		// max_connection > 0.
		if (max_connection > 0) {
			semaphore = new Semaphore(max_connection);
		}

		// 根据配置,判断长连接
		if (SendVipProxyContants.long_connection) {
			longConnection = true;
			try {
				// 建立长连接
				URL url = new URL(SendVipProxyContants.url);
				// When the URL has no explicit port, port 80 is used.
				longHttpPool = new LongHttpPool(url.getHost(), url.getPort() != -1 ? url.getPort() : 80,
						SendVipProxyContants.timeout, false);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * VIP赠送,请求协议方式为get
	 */
	public int sendVip(String url, SendVipReq sendVipReq) throws Exception {
		log.info("request:{}{},time:{}", new Object[] { url, sendVipReq, System.currentTimeMillis() });
		String response = null;
		if (max_connection > 0) {
			// Non-blocking: when all permits are in use, the call is rejected at once instead of
			// waiting.
			if (!semaphore.tryAcquire()) {
				EmailNotifyUtil.dailyNotify("SendVipService", "连接赠送VIP接口异常,连接数过多.", null);
				throw new IllegalStateException("connection too many.");
			}
			try {
				if (longConnection) {
					response = longHttpPool.requestByGet(url + sendVipReq, null);
				} else {
					response = HttpUtilBeta.requestByGet(url + sendVipReq, null,SendVipProxyContants.timeout);
				}
			} finally {
				// Released in finally so that an exception from either request path still returns
				// the permit.
				semaphore.release();
			}
		} else {
			if (longConnection) {
				response = longHttpPool.requestByGet(url + sendVipReq, null);
			} else {
				response = HttpUtilBeta.requestByGet(url + sendVipReq, null,SendVipProxyContants.timeout);
			}
		}
		if (response == null || response.length() == 0) {
			throw new IllegalStateException("赠送VIP,返回为空.");
		} else {
			log.info("response:{},time:{}", new Object[] { response, System.currentTimeMillis() });
			return parseResult(response);
		}
	}

	// 取"ret":后的一位数字作为结果,无法解析时返回1
	private int parseResult(String sendVipRes) throws Exception {
		if (StringUtil.isNotEmpty(sendVipRes)) {
			// The search text is six characters long, so index + 6 is the character right after
			// the colon. Example: for {"ret":0} this yields 0, and "ret":12 yields only 1. A space
			// or a non-digit there makes parseInt throw instead of returning 1.
			int index = sendVipRes.indexOf("\"ret\":");
			if (index != -1 && index + 7 <= sendVipRes.length()) {
				return Integer.parseInt(sendVipRes.substring(index + 6, index + 7));
			}
			return 1;
		}
		return 1;
	}
}
