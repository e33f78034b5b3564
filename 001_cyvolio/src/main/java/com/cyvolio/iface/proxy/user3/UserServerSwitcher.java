/*
 * Keeps one current UserServer from a list. When the list has more than one entry, a Timer
 * re-tests the servers and moves the current choice to the first one that answers. getUserServer
 * and isValid read fields the timer thread writes, and destroy stops the timer and closes the
 * current connection.
 */
package com.cyvolio.iface.proxy.user3;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserServerSwitcher {

	private static final Logger log = LoggerFactory.getLogger(UserServerSwitcher.class);

	private List<UserServer> servers;//所有实例
	
	private UserServer userServer;//当前实例
	
	private boolean valid = true;//连接是否有效

	private Timer timer = null;//侦测定时器
	
	private int index = 0;//索引

	/**
	 * 构造器
	 * @param servers 所有实例
	 * @param interval 侦测时间间隔
	 */
	public UserServerSwitcher(List<UserServer> servers, int interval) {
		this.servers = servers;
		// An empty or null list leaves userServer null and valid false, and starts no timer.
		if (this.servers == null || this.servers.size() == 0) {
			this.valid = false;
		} else {
			userServer=servers.get(0);
			//打开长连接
			if(UserProxy.long_connection)
				userServer.getCommonLongConnection().open();
			valid = true;
		
			//侦测所有数据源
			if (this.servers.size() > 1) {
				log.info("start detect thread.");
				this.timer = new Timer();// 定义一个定时器的实例
				this.timer.scheduleAtFixedRate(new TimerTask() {
					public void run() {
						try {
							detect();// 侦测所有实例是否有效
						} catch (Exception e) {
							log.error("detect exception:{}", e.getMessage());
						}
					}
				}, 0, interval * 1000);
			}
		}
	}

	/**
	 * 侦测所有实例是否有效
	 */
	private void detect() {
		// 这里加了重试，失败重试两次并且sleep 30毫秒
		for (int i = 0; i < 3; i++){
			// Servers are tried in list order on each pass, so the lowest-index healthy server
			// wins and the switcher returns to an earlier server once it recovers.
			for (int j = 0; j < this.servers.size(); j++) {
				UserServer server = this.servers.get(j);
				if (this.isValid(server)) {
					// The old connection is closed before userServer is reassigned, since
					// afterwards only the new server's connection is reachable.
					if(j!=index){
						if(UserProxy.long_connection)
							userServer.getCommonLongConnection().close();
					}
					this.userServer = server;
					this.valid = true;
					if(j!=index){
						if(UserProxy.long_connection)
							userServer.getCommonLongConnection().open();
						index=j;
						log.info("switcher user server.now ip is {}",server.getIp());
					}
					return;
				}
			}
			try {
				Thread.sleep(30L);
			} catch (InterruptedException e) {
			}
		}
		// After three failed passes userServer keeps its last value; only the flag reports that no
		// server answered.
		this.valid = false;
	}

	/**
	 * 侦测单个实例是否有效
	 * @param server 实例
	 * @return true有效,false无效
	 */
	private boolean isValid(UserServer server) {
		try {
			return server.test() != null;
		} catch (Exception e) {
			log.info("test server exception.{},{}",server.getIp(),e.getMessage());
			return false;
		}

	}

	/**
	 * 获取当前对象
	 * @return
	 */
	public UserServer getUserServer() {
		return this.userServer;
	}

	/**
	 * 是否所有实例都无效
	 * @return true all is invalid,false is valid
	 */
	public boolean isValid() {
		return this.valid;
	}

	/**
	 * 销毁对象
	 */
	public void destroy() {
		if (this.timer != null){
			try {
				log.info("destroy detect thread.");
				this.timer.cancel();
			} catch (Exception e) {
				log.error("destroy detect exception:{}", e.getMessage());
			}
		}
		//关闭长连接
		if(this.userServer != null&&this.userServer.getCommonLongConnection()!=null)
			this.userServer.getCommonLongConnection().close();
		
	}

}
