/*
 * Holds one VIP information record as plain mutable fields with getter and setter pairs, plus a
 * status code and error text, and renders the whole record for logging through toString. The
 * setters only copy values without checks, so nulls and any numbers pass through unchanged.
 */
package com.cyvolio.iface.proxy.user3.result;

/**
 * 
 * VIP信息
 * <p/>
 *
 */
public class QueryVipInfoResult {
	
	/**
	 * Status code of the query, kept alongside the record fields; nothing in this class interprets
	 * its value.
	 */
	private int result;	
	/**
	 * Error text that goes with result; it stays null unless set.
	 */
	private String errorinfo;
	private long userid;
	private boolean isvip;
	private int uservas;
	private int level;
	private int grow;
	private int payid;
	private String payname;
	private int daily;
	/**
	 * Expiry values are kept as raw strings, so no date parsing or format check happens here.
	 */
	private String expire;
	private int autodeduct;
	private int remind;
	private boolean isyear;
	private String month_expire;
	private int vas_type;
	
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
	public long getUserid() {
		return userid;
	}
	public void setUserid(long userid) {
		this.userid = userid;
	}
	public boolean isIsvip() {
		return isvip;
	}
	public void setIsvip(boolean isvip) {
		this.isvip = isvip;
	}
	public int getUservas() {
		return uservas;
	}
	public void setUservas(int uservas) {
		this.uservas = uservas;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public int getGrow() {
		return grow;
	}
	public void setGrow(int grow) {
		this.grow = grow;
	}
	public int getPayid() {
		return payid;
	}
	public void setPayid(int payid) {
		this.payid = payid;
	}
	public String getPayname() {
		return payname;
	}
	public void setPayname(String payname) {
		this.payname = payname;
	}
	public int getDaily() {
		return daily;
	}
	public void setDaily(int daily) {
		this.daily = daily;
	}
	public String getExpire() {
		return expire;
	}
	public void setExpire(String expire) {
		this.expire = expire;
	}
	public int getAutodeduct() {
		return autodeduct;
	}
	public void setAutodeduct(int autodeduct) {
		this.autodeduct = autodeduct;
	}
	public int getRemind() {
		return remind;
	}
	public void setRemind(int remind) {
		this.remind = remind;
	}
	public boolean isIsyear() {
		return isyear;
	}
	public void setIsyear(boolean isyear) {
		this.isyear = isyear;
	}
	public String getMonth_expire() {
		return month_expire;
	}
	public void setMonth_expire(String month_expire) {
		this.month_expire = month_expire;
	}
	public int getVas_type() {
		return vas_type;
	}
	public void setVas_type(int vas_type) {
		this.vas_type = vas_type;
	}
	
	@Override
	public String toString() {
		// Builds space-separated name=value pairs in field order, with no trailing space after the
		// last one; a null string field prints as the text null, e.g. "result=0 errorinfo=null
		// userid=5 ...". Unlike VipInfo.toString, which joins with '&', this output is not in the
		// form VipService splits.
		StringBuilder sb = new StringBuilder();
		sb.append("result=").append(result).append(" ");
		sb.append("errorinfo=").append(errorinfo).append(" ");
		sb.append("userid=").append(userid).append(" ");
		sb.append("isvip=").append(isvip).append(" ");
		sb.append("uservas=").append(uservas).append(" ");
		sb.append("level=").append(level).append(" ");
		sb.append("grow=").append(grow).append(" ");
		sb.append("payid=").append(payid).append(" ");
		sb.append("payname=").append(payname).append(" ");
		sb.append("daily=").append(daily).append(" ");
		sb.append("expire=").append(expire).append(" ");
		sb.append("autodeduct=").append(autodeduct).append(" ");
		sb.append("remind=").append(remind).append(" ");
		sb.append("isyear=").append(isyear).append(" ");
		sb.append("month_expire=").append(month_expire).append(" ");
		sb.append("vas_type=").append(vas_type);		
		return sb.toString();
	}
	
	
	
}
