/*
 * Wraps GetNewnoCoderClient to request one new number, optionally capping concurrent requests with
 * a non-blocking semaphore. When max_connection is positive, a call that finds no free permit
 * fails at once after a notification; otherwise requests go straight through. On success the bean
 * is marked 200 and given the id string.
 */
package com.cyvolio.iface.proxy.getnewno;

import com.cyvolio.iface.proxy.getnewno.bean.GetNewnoResBean;
import com.cyvolio.iface.util.EmailNotifyUtil;

import java.util.concurrent.Semaphore;

/**
 * @ClassName: GetNewnoService
 */
public class GetNewnoService {

	private GetNewnoCoderClient newnoGenCoderClient;
	private int max_connection = 0; // 最大连接数
	private Semaphore semaphore;

	public GetNewnoService(String host, int port, int timeout) {
		newnoGenCoderClient = new GetNewnoCoderClient(host, port, timeout);
	}

	public GetNewnoService(String host, int port, int timeout, String encode, int max_connection) {
		newnoGenCoderClient = new GetNewnoCoderClient(host, port, timeout);
		this.max_connection = max_connection;
		if (max_connection > 0)
			this.semaphore = new Semaphore(max_connection);
	}

	public void service(GetNewnoResBean getNewnoResBean) throws Exception {
		String result = null;
		if (max_connection > 0) {
			if (!semaphore.tryAcquire()) {
				EmailNotifyUtil.dailyNotify("newnoGenService", "获取数字帐号异常,连接数过多.", null);
				throw new IllegalStateException("connection too many.");
			}
			try {
				// The finally block frees the permit even when the socket call throws.
				result = newnoGenCoderClient.socketRequest("request:getone\t\n\n");
			} finally {
				semaphore.release();
			}
		} else {
			result = newnoGenCoderClient.socketRequest("request:getone\t\n\n");
		}
		// Reached only when socketRequest returned, since it throws on any bad reply, so 200 here
		// marks a real success.
		getNewnoResBean.setResult(200);
		getNewnoResBean.setNewno(result);
	}

}
