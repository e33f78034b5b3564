/*
 * Extends Result with a list of user strings that starts empty and grows only through
 * addBlackList.
 */
package com.cyvolio.iface.proxy.user3.result;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单列表的一页
 */
public class QueryBlackListResult extends Result {
	private List<String> blackList = new ArrayList<String>();

	/**
	 * Returns the live list, never null, so changes made by callers show up in this result.
	 */
	public List<String> getBlackList() {
		return blackList;
	}
	public void addBlackList(String user) {
		blackList.add(user);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(" ");
		sb.append("blackList=").append(blackList);
		return sb.toString();
	}
}
