/*
 * Exercises the account proxy through the singleton `AccountProxy` against the servers that
 * `StandIns.start()` brings up, using one proxy for all tests but `failoverToBackup`. Each test
 * registers its own names (acc1 to acc8, bak1), because the server keeps accounts between calls
 * and a second registration of a name is refused. The helpers `registration` and `register` give
 * every account the same password and nickname, then turn the name into a user number through
 * `name2id`. The other tests feed that number to the by-number calls. `failoverToBackup` changes
 * the static `AccountProxyContants` fields, builds a second proxy by reflection, and restores the
 * fields in a finally block.
 */
package com.cyvolio.iface.proxy.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;

import com.cyvolio.iface.proxy.account.bean.request.BindUserBean;
import com.cyvolio.iface.proxy.account.bean.request.BindUserNameBean;
import com.cyvolio.iface.proxy.account.bean.request.BindUserNewNoBean;
import com.cyvolio.iface.proxy.account.bean.request.ChangePassBean;
import com.cyvolio.iface.proxy.account.bean.request.GetUserInfoBean;
import com.cyvolio.iface.proxy.account.bean.request.Id2nameBean;
import com.cyvolio.iface.proxy.account.bean.request.RegisterUserBean;
import com.cyvolio.iface.proxy.account.bean.request.RetakePassBean;
import com.cyvolio.iface.proxy.account.bean.request.SetIsVipBean;
import com.cyvolio.iface.proxy.account.bean.request.SetUserVipBean;
import com.cyvolio.iface.proxy.account.bean.request.UnbindUserBean;
import com.cyvolio.iface.proxy.account.bean.response.CheckPassResBean;
import com.cyvolio.iface.proxy.account.bean.response.GetUserInfoResBean;
import com.cyvolio.iface.proxy.account.bean.response.GetUserInfoResBean2;

import stubs.AccountStandIn;
import stubs.StandIns;

public class AccountJobsTest {

	/**
	 * Built once from the constants as first loaded. `failoverToBackup` relies on it keeping those
	 * settings after the static fields change.
	 */
	private final AccountProxy proxy = AccountProxy.getInstance();

	@BeforeClass
	public static void startStandIns() throws IOException {
		// Runs once before any test in the class, so every request below has a server to reach.
		StandIns.start();
	}

	/**
	 * Every account gets password "pass1" and nickname "昵称"; `passwords` and `readInfo` depend on
	 * both values.
	 */
	private static RegisterUserBean registration(String name) {
		RegisterUserBean bean = new RegisterUserBean();
		bean.setUserid(name);
		bean.setUsertype(UsertypeContants.USERNAME);
		bean.setMd5psw("pass1");
		bean.setNickname("昵称");
		return bean;
	}

	/**
	 * Asserts the registration returned 200, so a name reused across tests fails here instead of
	 * later, then resolves the name to its user number for by-number lookups.
	 */
	private String register(String name) throws Exception {
		assertEquals(200, proxy.registeruser(registration(name)).getResult());
		return proxy.name2id(name, UsertypeContants.USERNAME).getUserid();
	}

	@Test
	public void registerTwiceGives300() throws Exception {
		assertEquals(200, proxy.registeruser(registration("acc1")).getResult());
		// The same name a second time gives `ACCOUNT_EXIST` instead of 200.
		assertEquals(AccountResCodeContants.ACCOUNT_EXIST, proxy.registeruser(registration("acc1")).getResult());
	}

	@Test
	public void readInfo() throws Exception {
		String userno = register("acc2");
		GetUserInfoBean asked = new GetUserInfoBean();
		asked.setUserid("acc2");
		asked.setUsertype(UsertypeContants.USERNAME);
		asked.setNickname("");
		// `getUserInfo` returns the nickname but leaves usrname null, while `getUserInfo2` looked
		// up by user number does fill usrname.
		GetUserInfoResBean info = proxy.getUserInfo(asked);
		assertEquals(200, info.getResult());
		assertEquals("昵称", info.getNickname());
		assertNull(info.getUsrname());
		GetUserInfoResBean2 info2 = proxy.getUserInfo2(userno, UsertypeContants.USERNO);
		assertEquals("acc2", info2.getUsrname());
		// A fresh account reads back isvip "0" here and account "0" from the score info below.
		assertEquals("0", info2.getIsvip());
		assertEquals("acc2", proxy.getUserBaseInfo("acc2", UsertypeContants.USERNAME).getUsrname());
		assertEquals(userno, proxy.getUserSafeInfo("acc2", UsertypeContants.USERNAME).getUserno());
		assertEquals("0", proxy.getUserScoreInfo("acc2", UsertypeContants.USERNAME).getAccount());
		// An unknown name gives a result of `ACCOUNT_NOT_EXIST` rather than an exception.
		assertEquals(AccountResCodeContants.ACCOUNT_NOT_EXIST, proxy.getUserInfo2("nobody", UsertypeContants.USERNAME).getResult());
	}

	@Test
	public void setInfo() throws Exception {
		String userno = register("acc3");
		// The user number arrives as a string and is parsed to the long this call takes; the last
		// argument is read back through `getMail_status`.
		assertEquals(200, proxy.updateSafeInfoByXlno(Long.parseLong(userno), "acc3@mail.example", "13000000003", "1"));
		assertEquals("acc3@mail.example", proxy.getUserSafeInfo("acc3", 0).getMail());
		assertEquals("1", proxy.getUserSafeInfo("acc3", 0).getMail_status());
		// Null mail and null status leave the stored values as they were: only the mobile changes,
		// as the two checks after show.
		assertEquals(200, proxy.updateSafeInfoByXlno(Long.parseLong(userno), null, "13000000004", null));
		assertEquals("13000000004", proxy.getUserSafeInfo("acc3", 0).getMobile());
		assertEquals("acc3@mail.example", proxy.getUserSafeInfo("acc3", 0).getMail());
	}

	@Test
	public void passwords() throws Exception {
		register("acc4");
		ChangePassBean change = new ChangePassBean();
		change.setUserid("acc4");
		change.setMd5psw("wrong");
		change.setNewmd5psw("pass2");
		// `changePass` demands the current password, so a wrong one gives `OLD_PASS_ERR`; the bean
		// is then reused with the right one.
		assertEquals(AccountResCodeContants.OLD_PASS_ERR, proxy.changePass(change));
		change.setMd5psw("pass1");
		assertEquals(200, proxy.changePass(change));
		// With all three flags true, account reads "0", idcardno an empty string and registerdate
		// 19 characters; with all false, account stays null.
		CheckPassResBean checked = proxy.checkPass("acc4", 0, "pass2", true, true, true);
		assertEquals(200, checked.getResult());
		assertEquals("0", checked.getAccount());
		assertEquals("", checked.getIdcardno());
		assertEquals(19, checked.getRegisterdate().length());
		assertNull(proxy.checkPass("acc4", 0, "pass2", false, false, false).getAccount());
		// After the change the old password "pass1" fails with `OLD_PASS_ERR`.
		assertEquals(AccountResCodeContants.OLD_PASS_ERR, proxy.checkPass("acc4", 0, "pass1", false, false, false).getResult());
		RetakePassBean retake = new RetakePassBean();
		retake.setUserid("acc4");
		retake.setMd5psw("pass3");
		// `retakePass` sets "pass3" without asking for the current password, and the next check
		// logs in with it.
		assertEquals(200, proxy.retakePass(retake));
		assertEquals(200, proxy.checkPass("acc4", 0, "pass3", false, false, false).getResult());
	}

	@Test
	public void bindUnbindAndNames() throws Exception {
		String userno = register("acc5");
		BindUserNewNoBean newno = new BindUserNewNoBean();
		newno.setUserid("acc5");
		newno.setUsernewno("55501");
		assertEquals(200, proxy.bindUserNewNo(newno));
		// Binding the same new number a second time gives `ACCOUNT_BINDED`.
		assertEquals(AccountResCodeContants.ACCOUNT_BINDED, proxy.bindUserNewNo(newno));
		BindUserBean mail = new BindUserBean();
		mail.setUserid("acc5");
		mail.setMail("acc5@mail.example");
		assertEquals(200, proxy.bindUser(mail));
		BindUserBean mobile = new BindUserBean();
		// Here userid holds the new number bound above, and usertype says so; the mobile is still
		// bound to acc5.
		mobile.setUserid("55501");
		mobile.setUsertype(UsertypeContants.USERNEWNO);
		mobile.setMobile("13000000005");
		assertEquals(200, proxy.bindUser(mobile));
		register("acc6");
		BindUserBean taken = new BindUserBean();
		taken.setUserid("acc6");
		taken.setMail("acc5@mail.example");
		// acc5 already holds this mail, so binding it to acc6 gives `ACCOUNT_USED`.
		assertEquals(AccountResCodeContants.ACCOUNT_USED, proxy.bindUser(taken));

		// Mail, mobile, new number and username all resolve to acc5's user number in both
		// directions.
		assertEquals(userno, proxy.name2id("acc5@mail.example", UsertypeContants.MAIL).getUserid());
		assertEquals(userno, proxy.name2id("13000000005", UsertypeContants.MOBILE).getUserid());
		assertEquals("55501", proxy.id2name(userno, UsertypeContants.USERNO, UsertypeContants.USERNEWNO).getName());
		assertEquals("acc5", proxy.id2name(userno, UsertypeContants.USERNO, UsertypeContants.USERNAME).getName());
		assertEquals("13000000005", proxy.id2name(userno, UsertypeContants.USERNO, UsertypeContants.MOBILE).getName());
		// No ID card was bound, so asking for that name type gives `ACCOUNT_UNBIND`.
		assertEquals(AccountResCodeContants.ACCOUNT_UNBIND, proxy.id2name(userno, UsertypeContants.USERNO, UsertypeContants.IDCARD).getResult());

		UnbindUserBean unbind = new UnbindUserBean();
		unbind.setUserid(userno);
		unbind.setUsertype(UsertypeContants.USERNO);
		unbind.setNametype(UsertypeContants.MAIL);
		// Unbinding the mail works once; the repeat gives `ACCOUNT_UNBIND` and the mail no longer
		// resolves.
		assertEquals(200, proxy.unbindUser(unbind));
		assertEquals(AccountResCodeContants.ACCOUNT_UNBIND, proxy.unbindUser(unbind));
		assertEquals(AccountResCodeContants.ACCOUNT_NOT_EXIST, proxy.name2id("acc5@mail.example", UsertypeContants.MAIL).getResult());

		String userno7 = register("acc7");
		BindUserNameBean name = new BindUserNameBean();
		name.setUserid(userno7);
		name.setUsertype(UsertypeContants.USERNO);
		name.setUsrname("acc7b");
		// An account registered by username already has one, so `bindUserName` gives
		// `ACCOUNT_BINDED`.
		assertEquals(AccountResCodeContants.ACCOUNT_BINDED, proxy.bindUserName(name));
	}

	@Test
	public void vipFlags() throws Exception {
		register("acc8");
		SetIsVipBean isVip = new SetIsVipBean();
		isVip.setUserid("acc8");
		isVip.setIsvip(1);
		assertEquals(200, proxy.setIsVip(isVip));
		SetUserVipBean level = new SetUserVipBean();
		level.setUserid("acc8");
		level.setUservip(3);
		assertEquals(200, proxy.setUserVip(level));
		// isvip and uservip are set as ints but read back as the strings "1" and "3".
		GetUserInfoResBean2 info = proxy.getUserInfo2("acc8", 0);
		assertEquals("1", info.getIsvip());
		assertEquals("3", info.getUservip());
	}

	@Test
	public void failoverToBackup() throws Exception {
		// Binding port 0 gets a port that was free at that moment. After close nothing listens on
		// deadPort, so only the backup can answer the calls below.
		ServerSocket free = new ServerSocket(0);
		int deadPort = free.getLocalPort();
		free.close();
		ServerSocket freeBak = new ServerSocket(0);
		int bakPort = freeBak.getLocalPort();
		freeBak.close();
		AccountStandIn backup = new AccountStandIn();
		backup.start(bakPort);
		// Saved so the check after the finally block can prove the constants were restored.
		int port = AccountProxyContants.port;
		// These static fields affect proxies built from now on; the shared proxy field was built
		// before and, per the last check in the try block, still uses its primary.
		AccountProxyContants.port = deadPort;
		AccountProxyContants.useBak = true;
		AccountProxyContants.bakIp = "127.0.0.1";
		AccountProxyContants.bakPort = bakPort;
		try {
			// Reflection builds a second proxy besides the singleton, so it picks up the dead
			// primary port and the backup settings.
			Constructor<AccountProxy> constructor = AccountProxy.class.getDeclaredConstructor();
			constructor.setAccessible(true);
			AccountProxy withBackup = constructor.newInstance();
			assertEquals(200, withBackup.registeruser(registration("bak1")).getResult());
			assertEquals("bak1", withBackup.getUserInfo2("bak1", 0).getUsrname());
			assertEquals("bak1", withBackup.getUserBaseInfo("bak1", 0).getUsrname());
			assertEquals(200, withBackup.getUserSafeInfo("bak1", 0).getResult());
			assertEquals(200, withBackup.getUserScoreInfo("bak1", 0).getResult());
			// The shared proxy does not know bak1, so the registration above landed only on the
			// backup.
			assertEquals(AccountResCodeContants.ACCOUNT_NOT_EXIST, proxy.getUserInfo2("bak1", 0).getResult());
		} finally {
			// `init()` must put port back to its former value, which the final assert checks.
			// Otherwise proxies built later would use the dead port.
			AccountProxyContants.init();
			backup.stop();
		}
		assertEquals(port, AccountProxyContants.port);
	}

	@Test
	public void invalidRequestFailsBeforeIo() throws Exception {
		Id2nameBean bad = new Id2nameBean();
		bad.setUserid("acc1");
		// A nametype of 9 must throw `IllegalArgumentException`; reaching `fail` means the request
		// went out.
		bad.setNametype(9);
		try {
			proxy.id2name(bad);
			fail("an invalid request was sent");
		} catch (IllegalArgumentException e) {
			// expected
		}
		try {
			// A blank userid is likewise refused with an exception instead of a result code.
			proxy.getUserInfo2("", 0);
			fail("a blank userid was sent");
		} catch (IllegalArgumentException e) {
			// expected
		}
		// Runs the constants class's entry point with no arguments; it only has to return without
		// throwing.
		AccountProxyContants.main(new String[0]);
	}
}
