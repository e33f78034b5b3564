/*
 * Tests `GameUserProxy` against servers from `StandIns`, covering registration, login, profile
 * updates, queries, id conversion and VIP grants, through one static proxy built in `start`. The
 * helpers `userid` and `xlno` look up an account's gameinternalno and userno by name. Most tests
 * then address one account by name, by userid and by xlno and expect the same data back. Calls
 * expected to succeed are checked against 1, and each test registers its own names. The proxy is
 * shared by all tests in no fixed order, so `switcherUsesTheLiveAddress` calling `destroy` must
 * leave it usable.
 */
package com.cyvolio.iface.proxy.gameuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.cyvolio.iface.proxy.gameuser.bean.UpdateGameInfo;
import com.cyvolio.iface.proxy.gameuser.bean.UpdateInfoBean;
import com.cyvolio.iface.proxy.gameuser.bean.request.RegistReq;
import com.cyvolio.iface.proxy.gameuser.bean.request.UpdateInfoReq;
import com.cyvolio.iface.proxy.gameuser.bean.response.LoginRes;
import com.cyvolio.iface.proxy.gameuser.bean.response.QueryUserBaseInfoRes;
import com.cyvolio.iface.proxy.gameuser.idgen.UseridGenProxy;

import stubs.StandIns;

/**
 * The switcher is given a first address where nothing listens; the live one is the stand-in's.
 */
public class GameUserJobsTest {

	/**
	 * One instance for the whole class, created only after the address list below is changed.
	 */
	private static GameUserProxy proxy;

	@BeforeClass
	public static void start() throws Exception {
		StandIns.start();
		// Prepending keeps the configured address as the second entry; it runs before
		// `getInstance`, so the proxy is built with the extended list.
		GameUserProxyConstants.ips = "127.0.0.2," + GameUserProxyConstants.ips;
		proxy = GameUserProxy.getInstance();
	}

	private static String userid(String name) throws Exception {
		// The gameinternalno from `queryGameInfo` is the 15-character id that the ByUserid calls
		// take.
		return proxy.queryGameInfo(name).getUserInfo().getGameinternalno();
	}

	private static long xlno(String name) throws Exception {
		// userno comes back as a string and is parsed to the long that the ByXlno calls take.
		return Long.parseLong(proxy.queryBaseInfo(name, false).getUserno());
	}

	@Test
	public void loginExistAndQueries() throws Exception {
		assertEquals(1, proxy.registOldUser("gu1", "secret"));
		assertEquals(1, proxy.login("gu1", "secret", "00010", true).getResult());
		// A wrong password gives 4 and an empty name gives 2.
		assertEquals(4, proxy.login("gu1", "wrong", null, true).getResult());
		assertEquals(2, proxy.login("", "secret", null, true).getResult());
		UpdateGameInfo minor = new UpdateGameInfo();
		minor.setIdcardno("11010120200101001X");
		assertEquals(1, proxy.updateGameInfo("gu1", minor));
		// Once an ID card number is stored, login with the last flag true gives 8, while with
		// false it still gives 1 and returns the user info.
		assertEquals(8, proxy.login("gu1", "secret", null, true).getResult());
		LoginRes login = proxy.login("gu1", "secret", null, false);
		assertEquals(1, login.getResult());
		assertEquals("gu1", login.getUserInfo().getOldusername());

		assertEquals(1, proxy.exist("gu1").getResult());
		assertEquals(3, proxy.exist("nobody").getResult());
		String userid = userid("gu1");
		assertEquals(15, userid.length());
		assertEquals("gu1", proxy.queryGameInfoByUserid(userid).getUserInfo().getOldusername());
		assertEquals(userid, proxy.queryGameInfoByXlno(xlno("gu1")).getUserInfo().getGameinternalno());
		// A name from `registOldUser` has usertype 0, while an account made by `registDigitUser`
		// has usertype 1 when looked up by its number.
		assertEquals(0, proxy.queryUserType("gu1").getUsertype());
		assertEquals(1, proxy.registDigitUser(8883001L, "secret"));
		assertEquals(1, proxy.queryUserType("8883001").getUsertype());
	}

	@Test
	public void registration() throws Exception {
		assertEquals(1, proxy.registOldUser("gu2", "secret"));
		// A repeated name gives 10; an empty password and a 32-character hex password are both
		// refused with 2.
		assertEquals(10, proxy.registOldUser("gu2", "secret"));
		assertEquals(2, proxy.registOldUser("gu3", ""));
		assertEquals(2, proxy.registOldUser("gu3", "0123456789abcdef0123456789abcdef"));
		RegistReq req = new RegistReq();
		req.setUserid("gu3");
		req.setMd5psw("plain");
		req.setMail("gu3@mail.example");
		assertTrue(proxy.regist(req).getResult() == 1);
		// `regist` rewrites the request's password field in place to 32 characters, yet the
		// account still logs in with the plain text.
		assertEquals(32, req.getMd5psw().length());
		assertEquals(1, proxy.login("gu3", "plain", null, true).getResult());
		RegistReq bad = new RegistReq();
		bad.setUserid("gu4");
		// A usertype of 5 is refused with 2.
		bad.setUsertype(5);
		bad.setMd5psw("plain");
		assertEquals(2, proxy.regist(bad).getResult());
	}

	@Test
	public void updateInfoAndQueries() throws Exception {
		proxy.registOldUser("gu5", "secret");
		UpdateInfoReq req = new UpdateInfoReq();
		req.setUserid("gu5");
		req.setQuestion2("q2");
		req.setAnswer2("a2");
		assertEquals(1, proxy.updateInfo(req));
		assertEquals("q2", proxy.querySafeInfo("gu5", false).getQuestion2());
		UpdateInfoBean bean = new UpdateInfoBean();
		bean.setQuestion3("q3");
		bean.setAnswer3("a3");
		bean.setMd5psw("newsecret");
		// The same bean is applied by userid, by xlno and by name; each returns 1, and its new
		// password takes effect for login.
		assertEquals(1, proxy.updateInfoByUserid(userid("gu5"), bean));
		assertEquals(1, proxy.updateInfoByXlno(xlno("gu5"), bean));
		assertEquals(1, proxy.updateInfo("gu5", bean));
		assertEquals("a3", proxy.queryDetailInfo("gu5", true).getAnswer3());
		assertEquals(1, proxy.login("gu5", "newsecret", null, true).getResult());
		// An unknown name gives 3.
		assertEquals(3, proxy.updateInfo("nobody", bean));

		QueryUserBaseInfoRes base = proxy.queryBaseInfoByUserid(userid("gu5"), true);
		assertEquals("gu5", base.getUsrname());
		// A fresh account's usernewno reads back as "0".
		assertEquals("0", base.getUsernewno());
		assertEquals(base.getUserno(), proxy.querySafeInfoByXlno(xlno("gu5"), false).getUserno());
		assertEquals("q2", proxy.querySafeInfoByUserid(userid("gu5"), false).getQuestion2());
		assertEquals("gu5", proxy.queryDetailInfoByUserid(userid("gu5"), false).getUsrname());
		assertEquals("gu5", proxy.queryDetailInfoByXlno(xlno("gu5"), false).getUsrname());
		assertEquals("gu5", proxy.queryBaseInfoByXlno(xlno("gu5"), false).getUsrname());
		assertEquals(base.getUserno(), proxy.queryScoreInfo("gu5", false).getUserno());
		assertEquals(base.getUserno(), proxy.queryScoreInfoByUserid(userid("gu5"), false).getUserno());
		assertEquals(base.getUserno(), proxy.queryScoreInfoByXlno(xlno("gu5"), false).getUserno());
		// registerdate must parse as a long; a formatted date would make this throw.
		Long.parseLong(proxy.querySafeInfo("gu5", false).getRegisterdate());
	}

	@Test
	public void parseIdsOverBatches() throws Exception {
		List<String> userids = new ArrayList<String>();
		List<String> xlnos = new ArrayList<String>();
		// Three real accounts whose ids are mixed into 250 made-up ones; the map size of 3 shows
		// the made-up ones resolve to nothing.
		for (int i = 0; i < 3; i++) {
			proxy.registOldUser("pid" + i, "secret");
			userids.add(userid("pid" + i));
			xlnos.add(String.valueOf(xlno("pid" + i)));
		}
		List<String> many = new ArrayList<String>();
		for (int i = 0; i < 250; i++) {
			many.add(String.valueOf(900000000000000L + i));
		}
		// Known ids sit at index 1, at index 220 and near the end, followed by a null, giving 254
		// entries in all.
		many.add(1, userids.get(0));
		many.add(220, userids.get(1));
		many.add(userids.get(2));
		many.add(null);
		// The map holds only resolved ids, while the list keeps one slot per input in order, with
		// null where nothing resolved, as at index 0.
		Map<String, String> toXlno = proxy.parseToXlnoMap(many);
		assertEquals(3, toXlno.size());
		assertEquals(xlnos.get(2), toXlno.get(userids.get(2)));
		List<String> list = proxy.parseToXlnoList(many);
		assertEquals(many.size(), list.size());
		assertEquals(xlnos.get(1), list.get(220));
		assertNull(list.get(0));

		// The reverse lookup has the same shape: "0" first maps to null and a real xlno maps back
		// to its userid.
		List<String> manyXlnos = new ArrayList<String>(Arrays.asList("0", xlnos.get(0)));
		for (int i = 0; i < 250; i++) {
			manyXlnos.add(String.valueOf(1 + i));
		}
		manyXlnos.add(xlnos.get(2));
		assertEquals(userids.get(2), proxy.parseToUseridMap(manyXlnos).get(xlnos.get(2)));
		List<String> back = proxy.parseToUseridList(manyXlnos);
		assertNull(back.get(0));
		assertEquals(userids.get(0), back.get(1));
	}

	@Test
	public void gameInfoAndVip() throws Exception {
		proxy.registOldUser("gu6", "secret");
		UpdateGameInfo info = new UpdateGameInfo();
		info.setEmail("gu6@mail.example");
		// sex is a byte: 1 reads back as "1", and -1 later as "-1".
		info.setSex((byte) 1);
		info.setTruename("姓名");
		assertEquals(1, proxy.updateGameInfo("gu6", info));
		assertEquals("1", proxy.queryGameInfo("gu6").getUserInfo().getSex());
		UpdateGameInfo password = new UpdateGameInfo();
		// Setting a password through `updateGameInfo` changes the login password, as the next
		// check shows.
		password.setPassword("123456");
		assertEquals(1, proxy.updateGameInfoByUserid(userid("gu6"), password));
		assertEquals(1, proxy.login("gu6", "123456", null, true).getResult());
		info.setSex((byte) -1);
		assertEquals(1, proxy.updateGameInfoByXlno(xlno("gu6"), info));
		assertEquals("-1", proxy.exist("gu6").getUserInfo().getSex());
		assertEquals("姓名", proxy.exist("gu6").getUserInfo().getTruename());
		// An empty name gives 2.
		assertEquals(2, proxy.updateGameInfo("", info));

		// isuservip goes from "0" to "1" after grants; a last argument of 0 gives 2 and an unknown
		// name 3.
		assertEquals("0", proxy.queryScoreInfo("gu6", false).getIsuservip());
		assertEquals(1, proxy.sendVip("00010", "gu6", 1));
		assertEquals(1, proxy.sendVipByUserid("00010", userid("gu6"), 2));
		assertEquals(1, proxy.sendVipByXlno("00010", xlno("gu6"), 3));
		assertEquals("1", proxy.queryScoreInfo("gu6", false).getIsuservip());
		assertEquals(2, proxy.sendVip("00010", "gu6", 0));
		assertEquals(3, proxy.sendVip("00010", "nobody", 1));
	}

	@Test
	public void switcherUsesTheLiveAddress() throws Exception {
		assertEquals("127.0.0.1", ClientSwitcher.getIp());
		assertTrue(proxy.isValid());
		// After `destroy` the proxy still answers: exist on an unknown name returns 3, so tests
		// that run later can still use it.
		proxy.destroy();
		assertEquals(3, proxy.exist("nobody").getResult());
		GameUserProxyConstants.main(new String[0]);
	}

	@Test
	public void useridGenerator() throws Exception {
		// Both methods return ids from the same generator; the first is 15 characters and the
		// second is numerically larger.
		String first = UseridGenProxy.getInstance().genUserid();
		String second = UseridGenProxy.getInstance().generateGameInternalno();
		assertEquals(15, first.length());
		assertTrue(Long.parseLong(second) > Long.parseLong(first));
	}
}
