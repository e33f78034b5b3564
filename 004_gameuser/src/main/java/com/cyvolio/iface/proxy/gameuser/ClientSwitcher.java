/*
 * Chooses which configured user-centre address callers should use. With several addresses, it
 * probes them once while the class loads and then on a timer, keeping the first one that answers
 * as current. With a single address, it uses that address without probing. Callers read the choice
 * through getIp and isValid.
 */
package com.cyvolio.iface.proxy.gameuser;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientSwitcher {

	private static final Logger log = LoggerFactory.getLogger("gameUserService");

	private static CheckValidService checkValidService;

	private static Timer timer = null;

	private static List<String> SERVER_IPS = new ArrayList<String>();

	private static String currentIp;
	
	private static boolean valid = true;

	static {
		init();
	}

	private static void init() {

		String[] ips = GameUserProxyConstants.ips.split(",");
		
		for (String ip : ips) {
			if (ip != null && ip.trim().length() > 0) {
				SERVER_IPS.add(ip.trim());
			}
		}
		
		// With no addresses configured, neither branch runs, so getIp returns null.
		if (SERVER_IPS.size() > 1) {
			// 在IP多余1个时,才需检测
			checkValidService = new CheckValidService(
					GameUserProxyConstants.encode,
					GameUserProxyConstants.max_connection,
					GameUserProxyConstants.test_succ_code);

			// 初始化检测线程
			initDetectThread();
		} else if (SERVER_IPS.size() > 0) {

			currentIp = SERVER_IPS.get(0);
			
			valid = true;
		}
	}

	private static void initDetectThread() {

		try {
			// 先检测一遍,再启动timer
			detect();
		} catch(Exception e) {
			log.error("detect exception=" + e.getMessage());
		}
		
		// timer for detect
		timer = new Timer();

		// The first timed run comes one interval after the initial probe; a test_interval of 60
		// repeats every 60000 ms. The Timer thread is not a daemon, so destroy cancels it.
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				
				try {
					detect();
				} catch(Exception e) {
					log.error("detect exception=" + e.getMessage());
				}
			}
		}, GameUserProxyConstants.test_interval * 1000,
		   GameUserProxyConstants.test_interval * 1000);
	}

	private static void detect() {

		// Runs up to three rounds, each trying the addresses in configured order, with a 30 ms
		// pause after a round that fails. The first success wins. After three failed rounds, the
		// last good address is kept but marked invalid.
		for (int i = 0; i < 3; i++) {
			
			for (String ip : SERVER_IPS) {
				
				boolean success = checkValidService.isValid(
						ip, 
						GameUserProxyConstants.port, 
						GameUserProxyConstants.timeout,
						GameUserProxyConstants.test_usr);
	
				if (success) {
					
					currentIp = ip;
	
					if (GameUserProxyConstants.test_debug) {
						log.debug("now the server-usercentre ip is " + ip);
					}
					
					valid = true;
					
					return;
				}
			}
			
			try {
				Thread.sleep(30);
			} catch(InterruptedException e) {
				
			}
		}
		
		valid = false;
	}

	public static String getIp() {
		return currentIp;
	}

	public static void destroy() {
		
		if (timer != null) {
			try {
				timer.cancel();
			} catch(Exception e) {
				log.error("destroy exception=" + e.getMessage());
			}
		}
	}

	public static boolean isValid() {
		return valid;
	}
}
