/*
 * JUnit test that calls sendVip once with a fixed user id and the arguments 1 and 3, then prints
 * the result; exceptions are printed, not rethrown.
 */
package com.cyvolio.iface.test.sendVip;

import com.cyvolio.iface.proxy.sendvip.SendVipProxy;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SendVipProxyTest {

	private static SendVipProxy sendVipProxy;
	
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		sendVipProxy = SendVipProxy.getInstance();
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Test
	public void testSendVip() {
		try {
			for (int i = 0; i < 1; i++) {
				System.out.println("----------赠送VIP----------");
				System.out.println(sendVipProxy.sendVip(126254246L, 1, 3));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
