package com.cyvolio.iface.proxy.user3.result;

import java.util.Map;

/**
 * id转换结果: each key is an id sent, its value the id it converts to.
 */
public class ParseIdResult {
	private int result;
	private String errorinfo;
	private Map<String, String> idMap;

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
	public Map<String, String> getIdMap() {
		return idMap;
	}
	public void setIdMap(Map<String, String> idMap) {
		this.idMap = idMap;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("result=").append(result).append(" ");
		sb.append("errorinfo=").append(errorinfo).append(" ");
		sb.append("idMap=").append(idMap);
		return sb.toString();
	}
}
