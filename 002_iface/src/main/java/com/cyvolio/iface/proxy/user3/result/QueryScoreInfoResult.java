/*
 * A mutable holder for the outcome of a score-info query: an int result code with error text, then
 * the user's fields, each written through a setter and read back through a getter with no checks
 * or conversion. toString joins every field as name=value pairs separated by single spaces, in
 * declaration order, with no trailing space.
 */
package com.cyvolio.iface.proxy.user3.result;

public class QueryScoreInfoResult {
	/**
	 * Defaults to 0 until set, so an unset result cannot be told apart from a result of 0.
	 */
	private int result;
	private String errorinfo;
	
	private long userno;//用户id
	/**
	 * This and the other String fields are stored as given and never parsed, so numeric-looking
	 * values such as dlfilenum stay text.
	 */
	private String onlinetime;
	
	private String dlfilenum;
	private String dlfilebytes;
	private int account;
	private int xldegree;
	/**
	 * isuservip and uservip are kept independently; no code here keeps them consistent with each
	 * other.
	 */
	private boolean isuservip;
	private int uservip;
	private String savetime;
	private String deadlinks;
	private String orderaccount;
	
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
	public long getUserno() {
		return userno;
	}
	public void setUserno(long userno) {
		this.userno = userno;
	}
	public String getOnlinetime() {
		return onlinetime;
	}
	public void setOnlinetime(String onlinetime) {
		this.onlinetime = onlinetime;
	}
	public String getDlfilenum() {
		return dlfilenum;
	}
	public void setDlfilenum(String dlfilenum) {
		this.dlfilenum = dlfilenum;
	}
	public String getDlfilebytes() {
		return dlfilebytes;
	}
	public void setDlfilebytes(String dlfilebytes) {
		this.dlfilebytes = dlfilebytes;
	}
	public int getAccount() {
		return account;
	}
	public void setAccount(int account) {
		this.account = account;
	}
	public int getXldegree() {
		return xldegree;
	}
	public void setXldegree(int xldegree) {
		this.xldegree = xldegree;
	}
	/**
	 * Uses the JavaBeans "is" prefix for a boolean, so the bean property name stays isuservip.
	 */
	public boolean isIsuservip() {
		return isuservip;
	}
	public void setIsuservip(boolean isuservip) {
		this.isuservip = isuservip;
	}
	public int getUservip() {
		return uservip;
	}
	public void setUservip(int uservip) {
		this.uservip = uservip;
	}
	public String getSavetime() {
		return savetime;
	}
	public void setSavetime(String savetime) {
		this.savetime = savetime;
	}
	public String getDeadlinks() {
		return deadlinks;
	}
	public void setDeadlinks(String deadlinks) {
		this.deadlinks = deadlinks;
	}
	public String getOrderaccount() {
		return orderaccount;
	}
	public void setOrderaccount(String orderaccount) {
		this.orderaccount = orderaccount;
	}
	@Override
	public String toString() {
		// Null strings print as "null", so a fresh object gives "result=0 errorinfo=null userno=0
		// ... orderaccount=null".
		StringBuilder sb = new StringBuilder();
		sb.append("result=").append(result).append(" ");
		sb.append("errorinfo=").append(errorinfo).append(" ");
		sb.append("userno=").append(userno).append(" ");
		sb.append("onlinetime=").append(onlinetime).append(" ");
		sb.append("dlfilenum=").append(dlfilenum).append(" ");
		sb.append("dlfilebytes=").append(dlfilebytes).append(" ");
		sb.append("account=").append(account).append(" ");
		sb.append("xldegree=").append(xldegree).append(" ");
		sb.append("isuservip=").append(isuservip).append(" ");
		sb.append("uservip=").append(uservip).append(" ");
		sb.append("savetime=").append(savetime).append(" ");
		sb.append("deadlinks=").append(deadlinks).append(" ");
		// The last pair has no trailing space, so the string never ends in a separator.
		sb.append("orderaccount=").append(orderaccount);
		return sb.toString();
	}
	
}
