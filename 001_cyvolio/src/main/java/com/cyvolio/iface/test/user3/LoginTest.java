/*
 * Replaces args with three fixed strings, logs in through the user proxy with all five boolean
 * flags set to false, and prints the result.
 */
package com.cyvolio.iface.test.user3;

import com.cyvolio.iface.proxy.user3.UserProxy;

import java.io.IOException;

public class LoginTest {

	public static void main(String[] args) {
		
		args=new String[]{"13000000001","<password>","000034"};
		UserProxy userProxy = UserProxy.getInstance();

		try {
			System.out.println(userProxy.login(args[0], args[1], args[2],
					false, false, false,false, false));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
