/*
 * Fetches the shared VipProxy once for the class, then queries a fixed list of internal numbers
 * and prints each result. An exception on one number is printed and the loop moves on.
 */
package com.cyvolio.iface.test.vip;

import com.cyvolio.iface.proxy.vip.VipProxy;

import org.junit.BeforeClass;
import org.junit.Test;

public class VipProxyTest {
	private static VipProxy proxy;
	
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		proxy = VipProxy.getInstance();
	}

	@Test
	public void testQueryForVIP() {
		long[] params = {126254246L,126254244L,42528071L,501L,18091622L,110178622L,103784622L,33708622L};
		for(long internalno : params)
			try {
				System.out.println(proxy.queryForVIP(internalno));
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
}
