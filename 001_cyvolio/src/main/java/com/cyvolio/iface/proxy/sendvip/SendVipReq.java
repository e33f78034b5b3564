/*
 * Request for the VIP gift call, turned by toString into the query text that is appended to the
 * URL. autoGenSendno builds a send number from a prefix, the current second and a shared counter.
 * autoGenSignMsg digests the parameters, in alphabetical order, followed by the key. The signature
 * must be regenerated after any signed field changes.
 */
package com.cyvolio.iface.proxy.sendvip;

import com.cyvolio.iface.util.DateUtil;
import com.cyvolio.iface.util.SecurityUtil;
import com.cyvolio.iface.util.StringUtil;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

public class SendVipReq implements Serializable {

	private static final long serialVersionUID = 468134820271473674L;

	// 模值
	private static final int MOD = 10000;
	private static final String FILL_STR = "0000";

	/**
	 * Shared by all requests, so send numbers made within the same second differ in their last
	 * four digits; the digits repeat after 10000 calls.
	 */
	private static AtomicLong count = new AtomicLong(0);

	private long userid;
	private int month;
	/**
	 * Copied from the constants when the object is built, so a later init does not change requests
	 * that already exist.
	 */
	private String source = SendVipProxyContants.source;
	private String sendno;
	private int vas_type;
	private String signMsg;

	public long getUserid() {
		return userid;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getSendno() {
		return sendno;
	}

	public void setSendno(String sendno) {
		this.sendno = sendno;
	}

	public int getVas_type() {
		return vas_type;
	}

	public void setVas_type(int vas_type) {
		this.vas_type = vas_type;
	}

	public void autoGenSendno() {
		StringBuilder sb = new StringBuilder();
		sb.append(SendVipProxyContants.sendno_prefix).append(
				DateUtil.getCurrentString("yyyyMMddHHmmss"));
		// Example: counter 42 gives val 42, padded with FILL_STR.substring(2) to "0042".
		long val = count.getAndIncrement() % MOD;
		sb.append(FILL_STR.substring(String.valueOf(val).length())).append(val);
		sendno = sb.toString();
	}

	public String getSignMsg() {
		return signMsg;
	}

	public void setSignMsg(String signMsg) {
		this.signMsg = signMsg;
	}

	public void autoGenSignMsg() {
		StringBuilder sb = new StringBuilder();
		sb.append("month=").append(month).append("&");
		// sendno is signed only when set, matching toString, which sends it only in that case.
		if(StringUtil.isNotEmpty(sendno)){
			sb.append("sendno=").append(sendno).append("&");
		}
		sb.append("source=").append(source).append("&");
		sb.append("userid=").append(userid);
		// 仅vas_type为3时加入签名
		if (vas_type == 3) {
			sb.append("&vas_type=").append(vas_type);
		}
		// The key follows the last value with no separator, and the digest of the whole string
		// becomes signMsg.
		sb.append(SendVipProxyContants.key);
		String info = sb.toString();
		signMsg = SecurityUtil.digest(info);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The output is appended directly to the configured URL by SendVipService, and signMsg
		// always comes last.
		sb.append("userid=").append(userid).append("&");
		sb.append("month=").append(month).append("&");
		sb.append("source=").append(source).append("&");
		if(StringUtil.isNotEmpty(sendno)){
			sb.append("sendno=").append(sendno).append("&");
		}
		// 仅vas_type为3时带上该参数
		if (vas_type == 3) {
			sb.append("vas_type=").append(vas_type).append("&");
		}
		sb.append("signMsg=").append(signMsg);
		return sb.toString();
	}
}
