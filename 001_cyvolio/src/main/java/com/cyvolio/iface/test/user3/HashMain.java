/*
 * Prints which of 500 buckets a username maps to: the name is trimmed, lowercased and hashed, and
 * the absolute hash is taken modulo 500.
 */
package com.cyvolio.iface.test.user3;

public class HashMain {

	private static final int TABLE_SIZE = 500;

	public static void main(String[] args) {
		if (args == null || args.length == 0) {
			System.out.println("用法:用户名");
			return;
		}
		String username = args[0].trim().toLowerCase();
		System.out.println(Math.abs(username.hashCode()) % TABLE_SIZE);
	}

}
