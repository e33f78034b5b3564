/*
 * JUnit test that fetches the email-verify proxy once for the class and prints what one
 * verification send returns for a fixed user id, nickname and address. Exceptions from the send
 * are printed and caught, so they never fail the test.
 */
package com.cyvolio.iface.test.emailverify;

import com.cyvolio.iface.proxy.emaiverify.EmailVerifyProxy;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class EmailVerifyProxyTest {

	private static EmailVerifyProxy emailVerifyProxy;
	
	private long userid = 42528071L;
	
	private String nickname = "测试昵称";	
	
	private String email = "tester@mail.example";
	
	/**
	 * Runs once before any test, so the static proxy field is set before testSendVerifyingEmail
	 * uses it.
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		emailVerifyProxy = EmailVerifyProxy.getInstance();
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Test
	public void testSendVerifyingEmail() {
		try {
			// A bound of 1 means each run sends exactly one email.
			for (int i = 0; i < 1; i++) {
				System.out.println("----------验证邮箱----------");
				System.out.println(emailVerifyProxy.sendVerifyingEmail(userid, nickname, email));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
