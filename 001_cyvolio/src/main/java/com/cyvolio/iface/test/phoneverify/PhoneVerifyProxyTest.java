/*
 * JUnit tests for the phone verification proxy. One test sends a code for a fixed user and phone
 * number; the other checks a fixed code for the same user. Results and exceptions are printed
 * rather than asserted.
 */
package com.cyvolio.iface.test.phoneverify;

import com.cyvolio.iface.proxy.phoneverify.PhoneVerifyProxy;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PhoneVerifyProxyTest {

    private static PhoneVerifyProxy phoneVerifyProxy;
    private long userid=42528071;
    private String phone="13000000002";
    /**
     * This is the code testVerifyPhoneCode checks; only userid is sent with it, not the phone
     * number.
     */
    private String phoneCode="134237";
	
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		phoneVerifyProxy=PhoneVerifyProxy.getInstance();
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Test
	public void testSendPhoneCode() {
		try {
			// The loop bound of 1 makes one call; raising it repeats the send.
			for (int i = 0; i < 1; i++) {
				System.out.println("----------发送手机验证码----------");
				System.out.println(phoneVerifyProxy.sendPhoneCode(userid, phone));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Test
	public void testVerifyPhoneCode() {
		try {
			for (int i = 0; i < 1; i++) {
				System.out.println("----------验证手机验证码----------");
				System.out.println(phoneVerifyProxy.verifyPhoneCode(userid, phoneCode));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
