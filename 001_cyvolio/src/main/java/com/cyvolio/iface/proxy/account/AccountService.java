/*
 * Sends one account request to the remote service through an AccountCoderClient and fills the
 * response bean from the reply, optionally capping concurrent requests with a semaphore. Both
 * service overloads validate the request, convert it to a map, send it, then hand the reply to the
 * response. The single-item response gets the first map and the list response gets all of them.
 */
package com.cyvolio.iface.proxy.account;

import com.cyvolio.iface.proxy.account.bean.request.IAccountRequest;
import com.cyvolio.iface.proxy.account.bean.response.IAccountListResponse;
import com.cyvolio.iface.proxy.account.bean.response.IAccountResponse;
import com.cyvolio.iface.util.EmailNotifyUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class AccountService {
	
	private int max_connection = 0;
	private Semaphore semaphore;
	private AccountCoderClient accountCoderClient; 
	
	/**
	 * No connection limit: max_connection stays 0 and no semaphore is created.
	 */
	public AccountService(String host, int port, int timeout){
		accountCoderClient = new AccountCoderClient(host, port, timeout);
	}
	
	public AccountService(String host, int port, int timeout, String encode,int max_connection){
		accountCoderClient = new AccountCoderClient(host, port, timeout);
		this.max_connection = max_connection;
		if(max_connection > 0){
			semaphore = new Semaphore(max_connection);
		}
	}
	
	public void service(IAccountRequest request, IAccountResponse response)throws Exception{
		
		if(request == null || !request.isValid()){
			throw new IllegalArgumentException("param error.");
		}
		
		Map<String, String> map = request.toMap();
		
		List<Map<String, String>> desList = null;
		
		if(max_connection > 0){
			
			// tryAcquire does not wait: with max_connection=2 and two requests in flight, a third
			// fails at once with a notification and an IllegalStateException instead of queueing.
			if(semaphore.tryAcquire()){
				try{
					desList = accountCoderClient.socketRequest(map);
				}
				finally{
					// Released in finally, so a failed socket request still returns its permit.
					semaphore.release();
				}
			}
			else{
				EmailNotifyUtil.dailyNotify("AccountService", "连接个人中心异常,连接数过多.", null);
				throw new IllegalStateException("connection too many.");
			}
			
		}else{
			desList = accountCoderClient.socketRequest(map);
		}
		// Only the first map of the reply is used; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		Map<String, String> desMap = desList.get(0);
		
		response.toBeanFromMap(desMap);
	}
	
	public void service(IAccountRequest request, IAccountListResponse response)throws Exception{
		
		if(request == null || !request.isValid()){
			throw new IllegalArgumentException("param error.");
		}
		
		Map<String, String> map = request.toMap();
		List<Map<String, String>> desList = null;
		if(max_connection > 0){
			if(semaphore.tryAcquire()){
				try{
					desList = accountCoderClient.socketRequest(map);
				}
				finally{
					semaphore.release();
				}
			}
			else{
				EmailNotifyUtil.dailyNotify("AccountService", "连接个人中心异常,连接数过多.", null);
				throw new IllegalStateException("connection too many.");
			}
		}else{
			desList = accountCoderClient.socketRequest(map);
		}
		
		response.toBeanFromList(desList);

	}
}
