/*
 * Exercises the proxies end to end once StandIns.start has run for the class: new numbers, login
 * sessions, registration, VIP gift and query, e-mail and phone verification, config reloading, and
 * an HTTP echo. Each proxy is a singleton fetched with getInstance. Some tests change shared
 * static state (VipProxyContants.long_connection, GetNewnoProxyConstants.port, System.out) and
 * restore it through finally blocks or reinitConfig, so tests in any order see the normal setup.
 */
package com.cyvolio.iface.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import com.cyvolio.iface.proxy.emaiverify.EmailVerifyProxy;
import com.cyvolio.iface.proxy.getnewno.GetNewnoProxy;
import com.cyvolio.iface.proxy.getnewno.GetNewnoProxyConstants;
import com.cyvolio.iface.proxy.getnewno.bean.GetNewnoResBean;
import com.cyvolio.iface.proxy.loginstate.LoginStateProxy;
import com.cyvolio.iface.proxy.phoneverify.PhoneVerifyProxy;
import com.cyvolio.iface.proxy.register.RegisterProxy;
import com.cyvolio.iface.proxy.register.RegisterReq;
import com.cyvolio.iface.proxy.register.RegisterRes;
import com.cyvolio.iface.proxy.sendvip.SendVipProxy;
import com.cyvolio.iface.proxy.vip.VipProxy;
import com.cyvolio.iface.proxy.vip.VipProxyContants;
import com.cyvolio.iface.proxy.vip.VipService;
import com.cyvolio.iface.proxy.vip.bean.VipInfo;
import com.cyvolio.iface.util.HttpUtilBeta;
import com.cyvolio.iface.util.IReloadable;
import com.cyvolio.iface.util.SecurityUtil;

import stubs.StandIns;

public class ServicesJobsTest {

	@BeforeClass
	public static void startStandIns() throws Exception {
		// @BeforeClass needs a static method, so this runs once before all tests, not before each
		// one.
		StandIns.start();
	}

	@Test
	public void newNumbers() throws Exception {
		GetNewnoResBean first = GetNewnoProxy.getInstance().getNewno();
		GetNewnoResBean second = GetNewnoProxy.getInstance().getNewno();
		assertEquals(200, first.getResult());
		// The two calls must give different numbers and the second must parse as a long, so a
		// repeated or non-numeric number fails the test.
		assertFalse(first.getNewno().equals(second.getNewno()));
		Long.parseLong(second.getNewno());
	}

	@Test
	public void loginState() throws Exception {
		LoginStateProxy proxy = LoginStateProxy.getInstance();
		String registered = proxy.registerSession(48491399L);
		// The session id is read from the "sessionid=" text of the reply and reused for the check
		// and info calls; an unknown id and a null id must both give result=1.
		Matcher m = Pattern.compile("sessionid=(\\w+)").matcher(registered);
		assertTrue(registered, m.find());
		assertEquals("result=0", proxy.checkSession(m.group(1)));
		assertTrue(proxy.getUsrinfor(m.group(1)).contains("userid=48491399"));
		assertEquals("result=1", proxy.checkSession("UNKNOWN"));
		assertEquals("result=1", proxy.getUsrinfor(null));
	}

	private static RegisterReq registerReq(String account) {
		RegisterReq req = new RegisterReq();
		req.setM("new2");
		req.setAccount(account);
		// The password sent is digest applied twice: the MD5 hex of the MD5 hex of the plain text.
		req.setPsw(SecurityUtil.digest(SecurityUtil.digest("secret")));
		req.setNickname("昵称");
		req.setVerifycode("knsyz");
		req.setVerifykey("360B53AC");
		return req;
	}

	@Test
	public void register() throws Exception {
		RegisterRes res = RegisterProxy.getInstance().register(registerReq("webaccount1"));
		assertEquals(0, res.getResult());
		Long.parseLong(res.getUsernewno());
		// Registering the same account again must give result 1, and a request with no verify key
		// must give 2.
		assertEquals(1, RegisterProxy.getInstance().register(registerReq("webaccount1")).getResult());
		RegisterReq noKey = registerReq("webaccount2");
		noKey.setVerifykey(null);
		assertEquals(2, RegisterProxy.getInstance().register(noKey).getResult());
	}

	@SuppressWarnings("deprecation")
	@Test
	public void sendVipThenQuery() throws Exception {
		SendVipProxy send = SendVipProxy.getInstance();
		// sendVip(-1, 1, 2) and sendVip(1001, 0, 2) must return 2, while 1001 with a second
		// argument of 2 or 1 returns 0.
		assertEquals(2, send.sendVip(-1, 1, 2));
		assertEquals(2, send.sendVip(1001, 0, 2));
		assertEquals(0, send.sendVip(1001, 2, 2));
		assertEquals(0, send.sendVip(1001, 1, 3));
		VipInfo info = VipProxy.getInstance().queryForVIP(1001);
		assertTrue(info.isIsvip());
		// After the two accepted gifts, 1001 must be VIP with grow 30 and vas_type 3; 1002 got
		// nothing and must not be VIP.
		assertEquals(30, info.getGrow());
		assertEquals(3, info.getVas_type());
		assertFalse(VipProxy.getInstance().queryForVIP(1002).isIsvip());

		// Switches the shared flag on for one direct VipService query, and the finally block
		// resets it so other tests keep the default path.
		VipProxyContants.long_connection = true;
		try {
			VipInfo pooled = new VipService(0).queryForVIP(VipProxyContants.url, 1001);
			assertEquals(30, pooled.getGrow());
		} finally {
			VipProxyContants.long_connection = false;
		}
	}

	@Test
	public void emailAndPhoneVerify() throws Exception {
		assertEquals(0, EmailVerifyProxy.getInstance().sendVerifyingEmail(42528071L, "测试昵称", "tester@mail.example"));
		// The address must appear in StandIns.HTTP.mails under the user id as text; a malformed
		// address must give 2.
		assertEquals("tester@mail.example", StandIns.HTTP.mails.get("42528071"));
		assertEquals(2, EmailVerifyProxy.getInstance().sendVerifyingEmail(42528071L, "测试昵称", "not-a-mail"));

		PhoneVerifyProxy phone = PhoneVerifyProxy.getInstance();
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The code is only printed, so System.out is captured as UTF-8 and the code is read from
		// the "gets code" line; finally restores the console even if the send throws.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			assertEquals(0, phone.sendPhoneCode(5001L, "13000000002"));
		} finally {
			System.setOut(console);
		}
		Matcher m = Pattern.compile("gets code (\\d+)").matcher(printed.toString("UTF-8"));
		assertTrue(m.find());
		// The wrong code can never equal the real one: 111111 if the real code is 000000, else
		// 000000. It must give 1, and the real code must give 0.
		assertEquals(1, phone.verifyPhoneCode(5001L, "000000".equals(m.group(1)) ? "111111" : "000000"));
		assertEquals(0, phone.verifyPhoneCode(5001L, m.group(1)));
		// A number that is not eleven digits must give 2.
		assertEquals(2, phone.sendPhoneCode(5001L, "12345"));
	}

	@Test
	public void reinitConfigReloads() throws Exception {
		IReloadable[] proxies = { GetNewnoProxy.getInstance(), LoginStateProxy.getInstance(), RegisterProxy.getInstance(),
				VipProxy.getInstance(), EmailVerifyProxy.getInstance(), PhoneVerifyProxy.getInstance() };
		// Spoils the port, then reloads every proxy; the port must return to 8871 and the
		// new-number and session calls must work again, which shows reinitConfig rereads the
		// settings instead of keeping the changed value.
		GetNewnoProxyConstants.port = 1;
		for (IReloadable proxy : proxies) {
			proxy.reinitConfig();
		}
		assertEquals(8871, GetNewnoProxyConstants.port);
		assertEquals(200, GetNewnoProxy.getInstance().getNewno().getResult());
		assertNotNull(LoginStateProxy.getInstance().registerSession(1L));
	}

	@Test
	public void echoAndDrivers() throws Exception {
		// The echo endpoint must return the query string unchanged; a closed port must throw
		// IOException instead of returning.
		assertEquals("a=1", HttpUtilBeta.requestByGet("http://127.0.0.1:8880/CaptchaDemo/EchoServlet?a=1", null, 2000));
		try {
			HttpUtilBeta.requestByGet("http://127.0.0.1:1/", null, 2000);
			fail("a closed port answered");
		} catch (java.io.IOException e) {
			// expected
		}
		// Each main must finish without throwing; stateserver.ip is set to the loopback address
		// before StateServer.main runs.
		SendVipProxy.main(new String[0]);
		VipProxy.main(new String[0]);
		System.setProperty("stateserver.ip", "127.0.0.1");
		com.cyvolio.iface.proxy.loginstate.StateServer.main(new String[0]);
	}
}
