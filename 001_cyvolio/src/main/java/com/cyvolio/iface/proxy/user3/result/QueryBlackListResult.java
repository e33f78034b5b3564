package com.cyvolio.iface.proxy.user3.result;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单列表的一页
 */
public class QueryBlackListResult {
	private int result;
	private String errorinfo;
	private List<String> blackList = new ArrayList<String>();

	public int getResult() {
		return result;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public String getErrorinfo() {
		return errorinfo;
	}
	public void setErrorinfo(String errorinfo) {
		this.errorinfo = errorinfo;
	}
	public List<String> getBlackList() {
		return blackList;
	}
	public void addBlackList(String user) {
		blackList.add(user);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("result=").append(result).append(" ");
		sb.append("errorinfo=").append(errorinfo).append(" ");
		sb.append("blackList=").append(blackList);
		return sb.toString();
	}
}
