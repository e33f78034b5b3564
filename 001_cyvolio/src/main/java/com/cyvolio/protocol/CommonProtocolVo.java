/*
 * Mutable holder for one framed message: the four header bytes that CommonProtocol writes and
 * reads, plus the payload object that the provider chosen by protocoltype encodes or decodes.
 * Fields default to zero and null, so a Vo built without setters selects type 0, protocol 0 and
 * encoding 0.
 */
package com.cyvolio.protocol;

public class CommonProtocolVo {
	private byte protocoltype;
	private byte protocol;
	private byte encode;
	private byte extend;
	/**
	 * The payload's runtime type depends on the provider. On decode it is whatever that provider
	 * returns, or its result for null when the body was empty.
	 */
	private Object data;
	
	public byte getProtocoltype() {
		return protocoltype;
	}
	public void setProtocoltype(byte protocoltype) {
		this.protocoltype = protocoltype;
	}
	public byte getProtocol() {
		return protocol;
	}
	public void setProtocol(byte protocol) {
		this.protocol = protocol;
	}
	public byte getEncode() {
		return encode;
	}
	public void setEncode(byte encode) {
		this.encode = encode;
	}
	public byte getExtend() {
		return extend;
	}
	public void setExtend(byte extend) {
		this.extend = extend;
	}
	public Object getData() {
		return data;
	}
	public void setData(Object data) {
		this.data = data;
	}
	
	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("protocoltype=").append(protocoltype).append("\t");
		sb.append("protocol=").append(protocol).append("\t");
		sb.append("encode=").append(encode).append("\t");
		sb.append("extend=").append(extend).append("\t");
		sb.append("data=").append(data).append("\t");
		return sb.toString();
	}
}
