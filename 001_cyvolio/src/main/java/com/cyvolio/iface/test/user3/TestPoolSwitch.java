/*
 * Interactive check of the user proxy across pauses. It queries base info, waits for Enter, and
 * checks that the user exists. It then repeats the base-info query ten times, each after Enter,
 * and destroys the proxy when the last Enter is pressed.
 */
package com.cyvolio.iface.test.user3;

import com.cyvolio.iface.proxy.user3.UserProxy;

import java.io.IOException;

public class TestPoolSwitch {

	public static void main(String[] args) throws IOException, InterruptedException {
		UserProxy userProxy = UserProxy.getInstance();
		try {
			System.out.println(userProxy.queryBaseInfo("784615815"));
		} catch (IOException e) {
		}
		System.out.println("Enter:");
		// Two bytes are read for each pause, which covers a "\r\n" line ending.
		System.in.read();
		System.in.read();
		try {
			System.out.println(userProxy.existUser("784615815"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println("Enter:");
		for (int i = 0; i < 10; i++) {
			System.in.read();
			System.in.read();
			try {
				System.out.println(userProxy.queryBaseInfo("784615815"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		System.out.println("Enter to exit:");
		System.in.read();
		System.in.read();
		userProxy.destroy();
		System.out.println("OVer");
	}

}
