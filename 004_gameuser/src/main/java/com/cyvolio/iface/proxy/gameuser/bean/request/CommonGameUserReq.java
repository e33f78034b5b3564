/*
 * Holds a command and payload given directly as raw bytes; getData(String) returns them unchanged
 * and only records the charset that toString decodes with.
 */
package com.cyvolio.iface.proxy.gameuser.bean.request;

public class CommonGameUserReq implements IGameUserReq {
	private byte[] cmd;
	private byte []data;
	private String encode;
	public byte[] getCmd() {
		return cmd;
	}

	public void setCmd(byte[] cmd) {
		this.cmd = cmd;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	@Override
	public byte[] getData(String encode) {
		this.encode = encode;
		return data;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("cmd:").append(new String(cmd)).append(";");
		try {
			// If decoding fails, the stack trace is printed and the output ends at "data:".
			sb.append("data:").append(data==null?"":new String(data,encode));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
	
}
