/*
 * JUnit check that loads the proxy once before the test and prints what getNewno returns.
 * Exceptions are caught and printed, so the test passes either way.
 */
package com.cyvolio.iface.test.getnewno;

import com.cyvolio.iface.proxy.getnewno.GetNewnoProxy;

import org.junit.BeforeClass;
import org.junit.Test;

public class GetNewnoProxyTest {

	private static GetNewnoProxy proxy;
	
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		proxy = GetNewnoProxy.getInstance();
	}

	@Test
	public void testGetNewno() {
		try {
			System.out.println(proxy.getNewno());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
