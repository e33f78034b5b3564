/*
 * Holds the command names of the account service as string constants, each equal to its own field
 * name and grouped under a nested class, so callers write AccountConstants.Commands.bind and the
 * like. AccountCoderClient compares the "request" entry of a request map with "id2name", the value
 * of the id2name constant here.
 */
package com.cyvolio.iface.proxy.account;

public class AccountConstants {
	/**
	 * A static nested class used only as a namespace; it has no state or methods, so its constants
	 * are read without creating any instance.
	 */
	public static class Commands {

		/* 绑定新旧用户 **/
		public static final String bind = "bind";

		/* 根据no获取用户名 **/
		public static final String usernewno2username = "usernewno2username";

		/* 根据用户名获取no **/
		public static final String username2usernewno = "username2usernewno";

		/* 修改密码 **/
		public static final String changepass = "changepass";

		/* 密码检查 **/
		public static final String checkpass = "checkpass";

		/* 获取用户基本信息 @see : getuserinfo **/
		public static final String getuserinfo_base = "getuserinfo_base";

		/* 获取账号用户信息 @see : getuserinfo_base **/
		public static final String getuserinfo = "getuserinfo";

		/* 获取账号密保 **/
		public static final String getuserinfo_sec = "getuserinfo_sec";

		/* 获取账号积分 **/
		public static final String getuserinfo_score = "getuserinfo_score";

		/* ID2name **/
		public static final String id2name = "id2name";

		/* name2id **/
		public static final String name2id = "name2id";

		/* 根据用户名注册用户 **/
		public static final String registeruser = "registeruser";

		/* 找回密码 **/
		public static final String retakepass = "retakepass";

		/* 是否是vip **/
		public static final String isvip = "isvip";

		/* 设置用户信息 **/
		public static final String setuserinfo = "setuserinfo";
		
		/*设置VIP*/
		public static final String setuservip = "setuservip";

		/* 解绑新旧用户 **/
		public static final String unbind = "unbind";

	}
}
