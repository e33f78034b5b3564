package com.cyvolio.iface.proxy.user3.result;

import java.util.Map;

/**
 * id转换结果: each key is an id sent, its value the id it converts to.
 */
public class ParseIdResult extends Result {
	private Map<String, String> idMap;

	public Map<String, String> getIdMap() {
		return idMap;
	}
	public void setIdMap(Map<String, String> idMap) {
		this.idMap = idMap;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append(" ");
		sb.append("idMap=").append(idMap);
		return sb.toString();
	}
}
