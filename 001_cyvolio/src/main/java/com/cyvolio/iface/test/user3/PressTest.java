/*
 * Queries game user info for ten fixed usernames, one after another on the calling thread, and
 * prints each result. It then prints the user count and the total elapsed milliseconds. A failed
 * query is printed and the loop moves on.
 */
package com.cyvolio.iface.test.user3;

import com.cyvolio.iface.proxy.user3.UserProxy;

import java.io.IOException;

public class PressTest {
	public static void main(String[] args) {
		final String[] users = { "sampleuser08", "sampleuser07",
				"sampleuser06", "sampleuser05", "sampleuser04", "sampleuser03",
				"sampleuser02", "sampleuser01", "sampleuser00", "test" };
		
		long start = System.currentTimeMillis();
		for (String user : users) {
			try {
				System.out.println(UserProxy.getInstance().queryGameUserInfo(user));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		System.out.println("查询用户数：" + users.length + " 用时："
				+ (System.currentTimeMillis() - start) + "毫秒");
	}
}
