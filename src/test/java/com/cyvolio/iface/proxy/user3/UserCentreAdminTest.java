/*
 * Tests `UserProxy`'s administrative calls against servers from `StandIns`, covering black and
 * white lists, temporary passwords, VIP grants, permissions, sync records, game-user passwords,
 * failed-login counts, and mail and phone codes. Some checks read server-side tables directly from
 * `StandIns.USER_CENTRE` and `StandIns.HTTP`. `register` creates an account whose password is
 * "pwd-" plus its name and returns its xlinternalno, and `userid` fetches its gameinternalno. Most
 * calls exist by name, by xlno and by userid, and each test mixes the forms on one account to show
 * they reach the same record.
 */
package com.cyvolio.iface.proxy.user3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import com.cyvolio.iface.proxy.user3.idgen.IdGenProxy;
import com.cyvolio.iface.proxy.user3.result.QueryBlackListResult;
import com.cyvolio.iface.test.user3.TestCenterNotify;
import com.cyvolio.iface.util.PropertyUtil;

import stubs.StandIns;

@SuppressWarnings("deprecation")
public class UserCentreAdminTest {

	private static UserProxy proxy;

	@BeforeClass
	public static void start() throws Exception {
		StandIns.start();
		proxy = UserProxy.getInstance();
	}

	private static long register(String name) throws Exception {
		// The password rule here is what the login checks below rely on.
		assertEquals(1, proxy.registOldUserName(name, "pwd-" + name).getResult());
		return proxy.existUser(name).getXlinternalno();
	}

	private static String userid(String name) throws Exception {
		return proxy.existGameUser(name).getGameinternalno();
	}

	@Test
	public void blackList() throws Exception {
		long xlno = register("bl1");
		register("bl2");
		register("bl3");
		assertEquals(1, proxy.addBlackList("bl1", "00010", "op").getResult());
		// Adding bl1 again by xlno gives 7, the same code that `existBlackList` and `login` return
		// for a listed account.
		assertEquals(7, proxy.addBlackListByXlno(xlno, "00010", "op").getResult());
		assertEquals(1, proxy.addBlackListByUserid(userid("bl2"), "00010", "op").getResult());
		assertEquals(1, proxy.addBlackList("bl3", "00010", "op").getResult());
		assertEquals(7, proxy.existBlackListByUserid(userid("bl1"), "00010").getResult());
		// Under another id, or after removal, the check gives 12.
		assertEquals(12, proxy.existBlackList("bl1", "00020").getResult());
		assertEquals(7, proxy.login("bl1", "pwd-bl1", "00010").getResult());
		// Page 1 of size 2 holds bl1 and bl2 and page 2 holds bl3, in the order they were added.
		QueryBlackListResult page = proxy.queryBlackList("00010", 1, 2);
		assertEquals(Arrays.asList("bl1", "bl2"), page.getBlackList());
		assertEquals(Arrays.asList("bl3"), proxy.queryBlackList("00010", 2, 2).getBlackList());
		assertEquals(1, proxy.removeBlackListByXlno(xlno, "00010", "op").getResult());
		// Removing an account that is already off the list gives 12.
		assertEquals(12, proxy.removeBlackList("bl1", "00010", "op").getResult());
		assertEquals(12, proxy.existBlackListByXlno(xlno, "00010").getResult());
		assertEquals(1, proxy.removeBlackListByUserid(userid("bl2"), "00010", "op").getResult());
	}

	@Test
	public void whiteList() throws Exception {
		long xlno = register("wl1");
		register("wl2");
		// With the white list on, `isTurnedWhiteList` gives 14 and an unlisted account's login
		// gives 9; once added, it logs in with 1.
		assertEquals(1, proxy.turnOnWhiteList("00030", "op").getResult());
		assertEquals(14, proxy.isTurnedWhiteList("00030").getResult());
		assertEquals(9, proxy.login("wl1", "pwd-wl1", "00030").getResult());
		assertEquals(1, proxy.addWhiteList("wl1", "00030", "op").getResult());
		// A repeated add gives 13, which `existWhiteList` also returns for a listed account.
		assertEquals(13, proxy.addWhiteListByXlno(xlno, "00030", "op").getResult());
		assertEquals(1, proxy.addWhiteListByUserid(userid("wl2"), "00030", "op").getResult());
		assertEquals(1, proxy.login("wl1", "pwd-wl1", "00030").getResult());
		assertEquals(13, proxy.existWhiteListByUserid(userid("wl1"), "00030").getResult());
		assertEquals(1, proxy.removeWhiteListByUserid(userid("wl2"), "00030", "op").getResult());
		assertEquals(9, proxy.existWhiteList("wl2", "00030").getResult());
		// Clearing empties the list, and after turning it off `isTurnedWhiteList` gives 15 and
		// unlisted wl2 logs in again.
		assertEquals(1, proxy.clearWhiteList("00030", "op").getResult());
		assertEquals(9, proxy.existWhiteListByXlno(xlno, "00030").getResult());
		assertEquals(1, proxy.turnOffWhiteList("00030", "op").getResult());
		assertEquals(15, proxy.isTurnedWhiteList("00030").getResult());
		assertEquals(1, proxy.login("wl2", "pwd-wl2", "00030").getResult());
	}

	@Test
	public void tempPass() throws Exception {
		long xlno = register("tp1");
		// Before turnOn the check gives 16; while on, login takes the temporary password and
		// rejects others with 5; after turnOff that password gives 4.
		assertEquals(16, proxy.existTempPass("tp1", "00040").getResult());
		assertEquals(1, proxy.turnOnTempPass("tp1", "00040", "temp99", "op").getResult());
		assertEquals(1, proxy.existTempPassByXlno(xlno, "00040").getResult());
		assertEquals(1, proxy.login("tp1", "temp99", "00040").getResult());
		assertEquals(5, proxy.login("tp1", "wrong", "00040").getResult());
		assertEquals(1, proxy.turnOffTempPassByUserid(userid("tp1"), "00040", "op").getResult());
		assertEquals(16, proxy.existTempPassByUserid(userid("tp1"), "00040").getResult());
		assertEquals(4, proxy.login("tp1", "temp99", "00040").getResult());
	}

	@Test
	public void vipGrants() throws Exception {
		long xlno = register("vip1");
		// The key comes from `userProxy.properties`; any other key gives 161 for both grant kinds.
		String key = PropertyUtil.getPropertiesFromResource("userProxy.properties").getProperty("sendvip_key");
		assertEquals(1, proxy.sendVip("vip1", "00050", 2, key).getResult());
		assertEquals(1, proxy.sendVipByXlno(xlno, "00050", 1, key).getResult());
		assertEquals(1, proxy.sendVipByUserid(userid("vip1"), "00050", 3, key).getResult());
		assertEquals(161, proxy.sendVip("vip1", "00050", 2, "wrong-key").getResult());
		// After the three plain grants grow reads 60 and vas_type 2; after the Baijin grants
		// vas_type reads 3.
		assertEquals(60, proxy.queryVipInfo("vip1").getGrow());
		assertEquals(2, proxy.queryVipInfoByXlno(xlno).getVas_type());
		assertEquals(1, proxy.sendVipBaijin("vip1", "00050", 1, key).getResult());
		assertEquals(161, proxy.sendVipBaijinByXlno(xlno, "00050", 1, "wrong-key").getResult());
		assertEquals(1, proxy.sendVipBaijinByUserid(userid("vip1"), "00050", 1, key).getResult());
		assertEquals(3, proxy.queryVipInfoByUserid(userid("vip1")).getVas_type());
		assertTrue(proxy.queryVipInfo("vip1").isIsvip());
	}

	@Test
	public void permissionsAndSynchronize() throws Exception {
		assertEquals(1, proxy.addPermission("sys1", "billing", "127.0.0.5", "7,8").getResult());
		assertEquals(1, proxy.addPermission("sys1", "billing", "127.0.0.6", "9").getResult());
		// Two adds for sys1 leave three commands in the server's table; update leaves one address,
		// and remove with nulls drops sys1 entirely.
		assertEquals(3, StandIns.USER_CENTRE.permissions.get("sys1").get("command").size());
		assertEquals(1, proxy.updatePermission("sys1", "billing", "127.0.0.7", "1").getResult());
		assertEquals(1, StandIns.USER_CENTRE.permissions.get("sys1").get("ip").size());
		assertEquals(1, proxy.removePermission("sys1", null, null, null).getResult());
		assertNull(StandIns.USER_CENTRE.permissions.get("sys1"));

		Map<String, String> record = new HashMap<String, String>();
		record.put("synrequest", "setuserinfo");
		record.put("userid", "1");
		assertEquals(1, proxy.synchronize(record).getResult());
		// The server's latest stored record carries the synrequest sent in the map.
		assertEquals("setuserinfo", StandIns.USER_CENTRE.synchronised.get(StandIns.USER_CENTRE.synchronised.size() - 1).get("synrequest"));
	}

	@Test
	public void gameUserPasswords() throws Exception {
		long xlno = register("gp1");
		assertEquals(1, proxy.updateGameUser("gp1", "client1", "127.0.0.8", "second", "third", "four").getResult());
		assertEquals("client1", proxy.queryGameUser("gp1").getClientid());
		// Nulls leave fields alone: only the second password changes, and the third set earlier
		// still reads back.
		assertEquals(1, proxy.updateGameUserByXlno(xlno, null, null, "second2", null, null).getResult());
		assertEquals("second2", proxy.queryGameUserByXlno(xlno).getSecondpassword());
		assertEquals("third", proxy.queryGameUserByUserid(userid("gp1")).getThirdpassword());
		assertEquals(1, proxy.updateGameUserByUserid(userid("gp1"), "client2", null, null, null, null).getResult());
		// `authSuperPass` checks the second password: the new one gives 1 and the replaced one 4.
		assertEquals(1, proxy.authSuperPass("gp1", "second2").getResult());
		assertEquals(4, proxy.authSuperPass("gp1", "second").getResult());
	}

	@Test
	public void exceptionNumCountsFailedLogins() throws Exception {
		register("ex1");
		// Two failed logins raise the count for the 1800000 window by two; after sleeping 20 ms, a
		// window of 10 reports "0".
		int before = Integer.parseInt(proxy.queryExceptionNum(1800000L).getExceptionNum());
		proxy.login("ex1", "wrong", "");
		proxy.login("ex1", "wrong", "");
		assertEquals(before + 2, Integer.parseInt(proxy.queryExceptionNum(1800000L).getExceptionNum()));
		Thread.sleep(20);
		assertEquals("0", proxy.queryExceptionNum(10L).getExceptionNum());
	}

	@Test
	public void mailAndPhoneCodes() throws Exception {
		long xlno = register("mp1");
		assertEquals(1, proxy.sendVerifyingEmail("mp1", "mp1@mail.example").getResult());
		assertEquals("mp1@mail.example", StandIns.USER_CENTRE.sentMails.get(xlno + ""));
		// An address without a proper form is refused with 2.
		assertEquals(2, proxy.sendVerifyingEmailByXlno(xlno, "bad").getResult());
		assertEquals(1, proxy.sendVerifyingEmailByUserid(userid("mp1"), "mp1b@mail.example").getResult());
		// Verifying before any code was sent gives 233.
		assertEquals(233, proxy.verifyPhoneCode("mp1", "123456").getResult());
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The sent code is only visible in printed output, so standard output is captured as UTF-8
		// and restored in finally.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			assertEquals(1, proxy.sendPhoneCodeByXlno(xlno, "13000000021").getResult());
		} finally {
			System.setOut(console);
		}
		// The printed code is parsed out, and a six-digit guess that cannot equal it is built and
		// gives 238.
		Matcher m = Pattern.compile("gets code (\\d+)").matcher(printed.toString("UTF-8"));
		assertTrue(m.find());
		assertEquals(238, proxy.verifyPhoneCodeByUserid(userid("mp1"), "000000".equals(m.group(1)) ? "111111" : "000000").getResult());
		assertEquals(1, proxy.verifyPhoneCodeByXlno(xlno, m.group(1)).getResult());
		// A three-digit phone number is refused with 2.
		assertEquals(2, proxy.sendPhoneCode("mp1", "123").getResult());
		assertEquals(1, proxy.sendPhoneCodeByUserid(userid("mp1"), "13000000021").getResult());
	}

	@Test
	public void namedServerIdGenAndNotice() throws Exception {
		long xlno = register("mu1");
		// Besides the singleton, a `UserProxyMultiple` built from explicit arguments and one built
		// from the address alone both log in with 1.
		UserProxyMultiple named = new UserProxyMultiple("127.0.0.1", 8866, 6000, "GBK", 0);
		assertEquals(1, named.login("mu1", "pwd-mu1", "").getResult());
		assertEquals(1, named.queryExceptionNum(1800000L).getResult());
		assertEquals(1, new UserProxyMultiple("127.0.0.1").login("mu1", "pwd-mu1", "").getResult());

		IdGenProxy idGen = IdGenProxy.getInstance();
		// `queryUserid` returns the account's gameinternalno, `genUserid` returns the same id for
		// it, and `queryXlno` maps back. For xlno 1, `queryUserid` gives null until `genUserid`
		// returns a 15-character id.
		String userid = idGen.queryUserid(xlno);
		assertEquals(userid("mu1"), userid);
		assertEquals(userid, idGen.genUserid(xlno));
		assertEquals(xlno + "", idGen.queryXlno(userid));
		assertNull(idGen.queryUserid(1L));
		assertEquals(15, idGen.genUserid(1L).length());

		// Set before `TestCenterNotify.main` runs; the check expects the first notice that
		// `StandIns.HTTP` holds to contain a setuserinfo request.
		System.setProperty("centernotify.url", "http://127.0.0.1:8880/notify");
		TestCenterNotify.main(new String[0]);
		assertTrue(StandIns.HTTP.notices.get(0).contains("<request>setuserinfo</request>"));
	}
}
