/*
 * Logs an error at most once per id per calendar day through the "email" logger. It remembers, in
 * a static map, the date on which each id last logged.
 */
package com.cyvolio.iface.util;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmailNotifyUtil {

	public static final Logger log = LoggerFactory.getLogger("email");
	
	/**
	 * Holds each id's last log date as yyyy-MM-dd and is never cleared, so it keeps one entry per
	 * distinct id.
	 */
	private static Map<String, String> notifys = new HashMap<String, String>();

	public static void dailyNotify(String id, String content, Object[] params){
		String notifyDate = notifys.get(id);
		String currDate = DateUtil.getCurrentString("yyyy-MM-dd");
		// Because dates are compared as day strings, a second call with the same id on the same
		// day is silently dropped, and the first call on the next day logs again.
		if (notifyDate == null || !notifyDate.equals(currDate)){
			notifys.put(id, currDate);
			log.error(content,params);
		}
	}
}
