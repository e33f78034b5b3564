package com.cyvolio.iface.proxy.user3.result;

/**
 * 查询会员信息返回 
 *
 */
public class QueryVipInfoResult {
	/**
	 * Result bean for a VIP-info query. Unset ints read as 0 and unset strings as null.
	 */
	private int result;
	private String errorinfo;

	/**
	 * The user id is a long so large ids are not truncated.
	 */
	private long userid;
	private boolean isvip;
	private int uservas;
	private int level;
	private int grow;
	private int payid;
	private String payname;
	private int daily;
	/**
	 * The expiry is kept as raw text and is not parsed or checked here.
	 */
	private String expire;
	private int autodeduct;
	private int remind;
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
	/**
	 * Paired with the field isvip, so the property name seen by bean mapping is "isvip".
	 */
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
	@Override
	public String toString() {
		// Writes space-separated name=value pairs in field order. Null strings show as "null".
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
		sb.append("remind=").append(remind);
		return sb.toString();
	}
	
}
