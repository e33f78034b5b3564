/*
 * Smoke tests for the id generator: each test calls one generator method on the shared singleton
 * and prints the result, catching any exception so that failures show only in the console.
 */
package com.cyvolio.iface.test.gameuser;

import com.cyvolio.iface.proxy.gameuser.idgen.UseridGenProxy;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class UseridGenProxyTest {

	private static UseridGenProxy useridGenProxy;

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		useridGenProxy = UseridGenProxy.getInstance();
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Test
	public void testGenUserid() {
		try {
			// Prints whatever genUserid returns. Nothing is compared, so repeated runs cannot
			// reveal a duplicate value.
			System.out.println(useridGenProxy.genUserid());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testGenerateGameInternalno() {
		try {
			System.out.println(useridGenProxy.generateGameInternalno());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
