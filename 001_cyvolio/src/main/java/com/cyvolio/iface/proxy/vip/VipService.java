/*
 * Fetches VIP information over HTTP by appending the user number to a base URL, optionally through
 * a persistent connection pool, and turns the '&'-separated name=value reply into a VipInfo. A
 * semaphore caps concurrent requests when max_connection is positive.
 */
package com.cyvolio.iface.proxy.vip;

import com.cyvolio.iface.proxy.vip.bean.VipInfo;
import com.cyvolio.iface.util.EmailNotifyUtil;
import com.cyvolio.iface.util.HttpUtilBeta;
import com.cyvolio.iface.util.LongHttpPool;
import com.cyvolio.iface.util.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Semaphore;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VipService {

	private final static Logger log = LoggerFactory.getLogger("vipService");

	private int max_connection = 0;
	private Semaphore semaphore;

	private boolean longConnection = false;
	private LongHttpPool longHttpPool;

	public VipService(int max_connection) {
		this.max_connection = max_connection;
		// Zero or a negative limit leaves semaphore null, which is why queryForVIP checks
		// max_connection before touching it.
		if (max_connection > 0) {
			this.semaphore = new Semaphore(max_connection);
		}
		if (VipProxyContants.long_connection) {// 持久连接
			this.longConnection = true;
			try {
				URL url = new URL(VipProxyContants.url);
				// The pool is bound to the host and port of the configured URL, defaulting to port
				// 80 when the URL has none, not to the url later passed into queryForVIP.
				this.longHttpPool = new LongHttpPool(url.getHost(),
						url.getPort() != -1 ? url.getPort() : 80,
						VipProxyContants.timeout, false);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
	}

	public VipInfo queryForVIP(String url, long internalno) throws Exception {
		log.debug("request:{}{}", url, internalno);
		String result = null;
		if (this.max_connection > 0) {
			// tryAcquire does not wait: with max_connection 2 and two requests in flight, a third
			// fails at once with a notification and an IllegalStateException.
			if (!this.semaphore.tryAcquire()) {
				EmailNotifyUtil.dailyNotify("VipService", "连接VIP异常,连接数过多.", null);
				throw new IllegalStateException("connection too many.");
			}
			try {
				if (this.longConnection) {
					result = this.longHttpPool.requestByGet(url + internalno,
							null);
				} else {
					result = HttpUtilBeta.requestByGet(url + internalno, null,
							VipProxyContants.timeout);
				}
			} finally {
				// Releasing in finally returns the permit even when the HTTP call throws, so
				// failed requests cannot drain the limit.
				this.semaphore.release();
			}
		} else {
			if (this.longConnection) {
				result = this.longHttpPool.requestByGet(url + internalno, null);
			} else {
				result = HttpUtilBeta.requestByGet(url + internalno, null,
						VipProxyContants.timeout);
			}
		}
		if (result == null || result.length() == 0) {
			throw new IllegalStateException("请求VIP信息,返回为空.");
		} else {
			log.debug("response:{}", result);
			return this.parseVipInfo(result);
		}
	}

	private VipInfo parseVipInfo(String result) throws Exception {
		VipInfo vipInfo = new VipInfo();
		String[] fields = result.split("&");
		for (String field : fields) {
			// Only pieces with exactly two non-empty parts are applied, so "payname=" or a value
			// containing '=' such as "a=b=c" is skipped; newlines are stripped and BeanUtils
			// converts the text to the property's type.
			String[] params = field.split("=");
			if (params.length == 2 && StringUtil.isNotEmpty(params[0])
					&& StringUtil.isNotEmpty(params[1])) {
				BeanUtils.setProperty(vipInfo, params[0],
						params[1].replace("\n", ""));
			}
		}
		return vipInfo;
	}
}
