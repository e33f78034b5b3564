package com.cyvolio.iface.proxy.user3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.cyvolio.iface.proxy.user3.request.RegistUserRequest;
import com.cyvolio.iface.proxy.user3.request.RegisterRequest;
import com.cyvolio.iface.proxy.user3.request.UpdateExtendedInfoRequest;
import com.cyvolio.iface.proxy.user3.request.UpdateInfoRequest;
import com.cyvolio.iface.proxy.user3.result.LoginResult;
import com.cyvolio.iface.proxy.user3.result.QueryDatailInfoResult;
import com.cyvolio.iface.test.user3.HashMain;
import com.cyvolio.iface.test.user3.TestForTest;
import com.cyvolio.iface.test.user3.UserTestMain;

import stubs.StandIns;

@SuppressWarnings("deprecation")
public class UserCentreJobsTest {

	private static UserProxy proxy;

	@BeforeClass
	public static void start() throws Exception {
		StandIns.start();
		proxy = UserProxy.getInstance();
	}

	/**
	 * Registers with password "pwd-" plus the name and fails the test unless the result is 1. It
	 * then looks the name up again to get its internal number. For example, register("u3e") stores
	 * "pwd-u3e", which logins() then sends.
	 */
	private static long register(String name) throws Exception {
		assertEquals(1, proxy.registOldUserName(name, "pwd-" + name).getResult());
		return proxy.existUser(name).getXlinternalno();
	}

	@Test
	public void existUsers() throws Exception {
		long xlno = register("u3a");
		// The game-side id found by name must lead back to the same account by every other lookup
		// below.
		String userid = proxy.existGameUser("u3a").getGameinternalno();
		assertEquals(1, proxy.existUserByXlno(xlno).getResult());
		assertEquals(1, proxy.existUserByUserid(userid).getResult());
		assertEquals(xlno, proxy.existGameUserByUserid(userid).getXlinternalno());
		assertEquals(1, proxy.existGameUserByXlno(xlno).getResult());
		// A name never registered gives 3, while a blank name gives 2 instead.
		assertEquals(3, proxy.existUser("nobody").getResult());
		assertEquals(3, proxy.existGameUser("nobody").getResult());
		assertEquals(2, proxy.existUser(" ").getResult());
	}

	@Test
	public void registrations() throws Exception {
		register("u3b");
		// The same name a second time gives 10.
		assertEquals(10, proxy.registOldUserName("u3b", "x").getResult());
		assertEquals(1, proxy.registDigitUserName(8883001001L, "pwd").getResult());
		assertEquals(1, proxy.registPhone("13000000011", "pwd").getResult());
		assertEquals(1, proxy.registEmail("u3b@mail.example", "pwd").getResult());
		RegistUserRequest full = new RegistUserRequest();
		full.setUsername("u3c");
		full.setMd5psw("pwd");
		full.setNickname("昵称");
		assertEquals(1, proxy.regist(full).getResult());
		assertEquals("昵称", proxy.queryBaseInfo("u3c").getNickname());
		// The long form with a name, ip, game id and other fields only has to hand back a positive
		// new number.
		assertTrue(proxy.registerOldUserName("u3d", "pwd", "nick", "127.0.0.1", 1, "00010", "code", "MMA", "key", "姓名", null).getUsernewno() > 0);
		RegisterRequest request = new RegisterRequest();
		request.setUsername("u3d");
		request.setMd5psw("pwd");
		request.setNickname("nick");
		request.setRegisterip("127.0.0.1");
		request.setGameid("00010");
		// u3d already exists from the call above, so this request gets 10. With usertype set to 1,
		// the same request gets 2 instead.
		assertEquals(10, proxy.register(request).getResult());
		request.setUsertype(1);
		assertEquals(2, proxy.register(request).getResult());
		// The phone and the digit name registered above must now be found as a name and as a
		// userid.
		assertEquals(1, proxy.existUser("13000000011").getResult());
		assertEquals(1, proxy.existUserByUserid("8883001001").getResult());
	}

	@Test
	public void logins() throws Exception {
		long xlno = register("u3e");
		// A plain username login is expected to report login type 0 and 1 for the account and vip
		// results.
		LoginResult login = proxy.login("u3e", "pwd-u3e", "00010", false, true, true, true, true);
		assertEquals(1, login.getResult());
		assertEquals(0, login.getLoginType());
		assertEquals(xlno, login.getXlinternalno());
		assertEquals(1, login.getAccountresult());
		assertEquals(1, login.getVipresult());
		assertEquals(4, proxy.login("u3e", "wrong", "00010").getResult());
		// The state token from the successful login is accepted back, while an arbitrary token
		// gives 4.
		assertEquals(1, proxy.stateLogin("u3e", login.getLoginstate(), "00010", false, true, true, true).getResult());
		assertEquals(4, proxy.stateLogin("u3e", "BAD", "00010").getResult());
		// The password is stored as the digest of "plain", so loginByMd5 sends that digest while
		// login sends the plain text. Both are expected to succeed.
		String md5 = com.cyvolio.iface.util.SecurityUtil.digest("plain");
		assertEquals(1, proxy.registOldUserName("u3f", md5).getResult());
		assertEquals(1, proxy.loginByMd5("u3f", md5, "00010", true, false, true, false, true, true).getResult());
		assertEquals(1, proxy.login("u3f", "plain", "00010").getResult());
		proxy.bindEmail("u3f", "u3f@mail.example");
		// Once the email is bound, logging in with it reports login type 4.
		assertEquals(4, proxy.login("u3f@mail.example", "plain", "00010", true).getLoginType());
		assertEquals(1, proxy.webLogin("u3f", "00010").getResult());
		// The number is passed as a string, built by appending "".
		assertEquals(xlno, proxy.webLoginByXlno(xlno + "", "00010", false, false, false, false, false, false).getXlinternalno());

		// After these id details are stored for u3f, a login with the last flag true gives 8 and
		// with it false gives 1. webLogin with the flag set gives 8 as well.
		proxy.updateInfo("u3f", "11010120200101001X", "少年");
		assertEquals(8, proxy.login("u3f", "plain", "00010", true).getResult());
		assertEquals(1, proxy.login("u3f", "plain", "00010", false).getResult());
		assertEquals(8, proxy.webLogin("u3f", "00010", true).getResult());
	}

	@Test
	public void queries() throws Exception {
		long xlno = register("u3g");
		String userid = proxy.existGameUser("u3g").getGameinternalno();
		assertEquals(xlno, proxy.queryBaseInfo("u3g").getUserno());
		assertEquals("u3g", proxy.queryBaseInfoByXlno(xlno).getUsrname());
		// The safe info holds the password exactly as register() sent it.
		assertEquals("pwd-u3g", proxy.querySafeInfoByUserid(userid).getMd5psw());
		assertEquals(xlno, proxy.queryScoreInfoByXlno(xlno).getUserno());
		assertEquals(0, proxy.queryVipInfo("u3g").getLevel());
		QueryDatailInfoResult detail = proxy.queryDatailInfoByUserid(userid);
		assertEquals("u3g", detail.getUsrname());
		assertEquals("u3g", proxy.queryBindInfoByXlno(xlno).getUsrname());
		assertEquals(userid, proxy.queryGameUserInfo("u3g").getGameinternalno());
		assertEquals(xlno, proxy.queryGameUserInfoByUserid(userid).getXlinternalno());
		assertEquals(userid, proxy.queryGameUserExtendedInfoByXlno(xlno).getGameinternalno());
		assertEquals(userid, proxy.queryGamerInfo("u3g", 0).getGameinternalno());
		assertEquals(3, proxy.queryBaseInfo("nobody").getResult());
	}

	@Test
	public void updates() throws Exception {
		long xlno = register("u3h");
		// The short id string gives 2, while the full-length one on the next line is accepted.
		assertEquals(2, proxy.updateInfo("u3h", "12345", "姓名").getResult());
		assertEquals(1, proxy.updateInfoByXlno(xlno, "110101199001010011", "姓名").getResult());
		assertEquals("姓名", proxy.querySafeInfo("u3h").getTruename());
		// The first two answers are passed as null, and only the later pairs are read back.
		assertEquals(1, proxy.updateSafeInfo("u3h", null, null, "q", "a", "q1", "a1", "q2", "a2", "q3", "a3").getResult());
		assertEquals("a1", proxy.querySafeInfo("u3h").getAnswer1());
		assertEquals("a2", proxy.querySafeInfo("u3h").getAnswer2());
		UpdateInfoRequest mobile = new UpdateInfoRequest();
		mobile.setUsername("u3h");
		mobile.setMobile("13000000012");
		assertEquals(1, proxy.updateInfo(mobile).getResult());
		assertEquals("13000000012", proxy.querySafeInfoByXlno(xlno).getMobile());
		// Clearing the safe phone leaves the mobile null, not empty.
		assertEquals(1, proxy.clearSafePhone("u3h").getResult());
		assertNull(proxy.querySafeInfoByXlno(xlno).getMobile());
		assertEquals(1, proxy.updateExtendedInfo("u3h", "13000000013", "u3h@mail.example").getResult());
		assertEquals("13000000013", proxy.queryGameUserExtendedInfo("u3h").getMobile1());
		UpdateExtendedInfoRequest empty = new UpdateExtendedInfoRequest();
		empty.setUsername("u3h");
		// A request carrying only the username gives 2.
		assertEquals(2, proxy.updateExtendedInfo(empty).getResult());
		assertEquals(1, proxy.setNickname("u3h", 0, "勇者").getResult());
		assertEquals("勇者", proxy.queryGamerInfo("u3h", 0).getNickname());
		// u3i asks for the nickname u3h took just above and gets 22.
		register("u3i");
		assertEquals(22, proxy.setNickname("u3i", 0, "勇者").getResult());
	}

	@Test
	public void bindings() throws Exception {
		long xlno = register("u3j");
		assertEquals(1, proxy.bindDigitUserNameByXlno(xlno, "8883002002").getResult());
		// The account already has a digit name from the line above, so a second one gives 105.
		assertEquals(105, proxy.bindDigitUserName("u3j", "8883002003").getResult());
		assertEquals(1, proxy.bindEmail("u3j", "u3j@mail.example").getResult());
		assertEquals(1, proxy.bindPhoneByUserid("8883002002", "13000000014").getResult());
		assertEquals(xlno, proxy.existUser("u3j@mail.example").getXlinternalno());
		assertEquals(xlno, proxy.existUserByUserid("8883002002").getXlinternalno());
		// The phone was bound through the digit name, and login by it with an empty game id is
		// expected to report type 5. The result's text is shown if the assertion fails.
		LoginResult byPhone = proxy.login("13000000014", "pwd-u3j", "");
		assertEquals(byPhone.toString(), 5, byPhone.getLoginType());
		assertEquals(1, proxy.unbindPhone("u3j").getResult());
		// Unbinding a phone that is already gone gives 107.
		assertEquals(107, proxy.unbindPhone("u3j").getResult());
		assertEquals(1, proxy.unbindOldUserNameByXlno(xlno).getResult());
		assertEquals(1, proxy.bindOldUserNameByXlno(xlno, "u3j2").getResult());
		register("u3k");
		// An email already bound to another account gives 106.
		assertEquals(106, proxy.bindEmail("u3k", "u3j@mail.example").getResult());
		assertEquals(1, proxy.unbindEmailByXlno(xlno).getResult());
		assertEquals(1, proxy.unbindDigitUserNameByUserid("8883002002").getResult());
		// Once the digit name is unbound, looking it up gives 3.
		assertEquals(3, proxy.existUserByUserid("8883002002").getResult());
	}

	@Test
	public void cacheAndParseIds() throws Exception {
		long xlno = register("u3l");
		assertEquals(1, proxy.removeCache("u3l").getResult());
		assertEquals(1, proxy.removeCacheByXlno(xlno).getResult());
		// An unknown userid gives 3.
		assertEquals(3, proxy.removeCacheByUserid("404").getResult());
		String userid = proxy.existGameUser("u3l").getGameinternalno();
		List<String> xlnos = new ArrayList<String>();
		List<String> userids = new ArrayList<String>();
		// Builds 1500 made-up numbers for each list and then inserts the one real id, at index
		// 1200 and 1300 of the 1501 entries. The returned maps hold entries only for ids that
		// resolve, so the size is 1.
		for (int i = 0; i < 1500; i++) {
			xlnos.add(String.valueOf(900000 + i));
			userids.add(String.valueOf(800000 + i));
		}
		xlnos.add(1200, xlno + "");
		userids.add(1300, userid);
		Map<String, String> toUserid = proxy.parseToUserid(xlnos);
		assertEquals(1, toUserid.size());
		assertEquals(userid, toUserid.get(xlno + ""));
		assertEquals(xlno + "", proxy.parseToXlno(userids).get(userid));
	}

	@Test
	public void testValidAndDrivers() throws Exception {
		assertEquals(1, proxy.test().getResult());
		assertTrue(proxy.isValid());
		register("u3m");
		// u3m is registered first so the driver's queryBaseInfo has an account to find. The
		// drivers only have to return without throwing.
		UserTestMain.main(new String[] { "queryBaseInfo", "u3m" });
		TestForTest.main(new String[0]);
		HashMain.main(new String[0]);
	}
}
