/*
 * Runs the game-user proxy as a set of smoke tests. Each test builds fixed inputs, calls one proxy
 * method and prints the returned value to standard output. No test asserts anything. Every call
 * sits in a catch that prints the stack trace, so a failing call still leaves the JUnit test
 * passing and shows up only in the console. All tests share one proxy instance, fetched once
 * before the class runs, and they rely on accounts and IDs that already exist wherever the proxy
 * connects.
 */
package com.cyvolio.iface.test.gameuser;

import com.cyvolio.iface.proxy.gameuser.GameUserProxy;
import com.cyvolio.iface.proxy.gameuser.bean.UpdateGameInfo;
import com.cyvolio.iface.proxy.gameuser.bean.UpdateInfoBean;
import com.cyvolio.iface.proxy.gameuser.bean.request.RegistReq;
import com.cyvolio.iface.proxy.gameuser.bean.request.UpdateInfoReq;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameUserProxyTest {

	/**
	 * Static, so the single instance fetched in setUpBeforeClass is reused by every test method in
	 * this class.
	 */
	private static GameUserProxy gameUserProxy;
	
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		// Runs once before any test. If getInstance throws, JUnit reports the class as failed and
		// runs none of its tests.
		gameUserProxy = GameUserProxy.getInstance();
	}

	/**
	 * Empty: the shared proxy is left as it is after the run.
	 */
	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Test
	public void testLogin() {
		System.out.println("----------用户登录----------");
		// Catching Exception turns any proxy failure into printed output, so the test passes
		// whether or not the login succeeds. Every test below repeats this pattern.
		try {
			System.out.println(gameUserProxy.login("110101199001010000", "110101", "00034", true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testExist() {
		System.out.println("----------判断用户是否存在----------");
		try {
			// Prints only what exist returns for the given address; the result is not compared
			// against anything, so either answer passes.
			System.out.println(gameUserProxy.exist("testuser01@mail.example"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testQueryGameInfo() {
		System.out.println("----------通过账号查询游戏用户信息----------");
		try {
			System.out.println(gameUserProxy.queryGameInfo("600000001"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testQueryGameInfoByUserid() {
		System.out.println("----------通过游戏内部ID查询游戏用户信息----------");
		try {
			// The userid is passed as a String of digits, while the Xlno variants below take a
			// numeric value.
			String userid = "100000000198187";
			System.out.println(gameUserProxy.queryGameInfoByUserid(userid));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testQueryGameInfoByXlno() {
		System.out.println("----------通过讯雷内部ID查询游戏用户信息----------");
		try {
			long xlinternalno = 48491399;
			System.out.println(gameUserProxy.queryGameInfoByXlno(xlinternalno));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testQueryUserType() {
		System.out.println("----------查询账号类型----------");
		try {
			System.out.println(gameUserProxy.queryUserType("testuser01@mail.example"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testRegistOldUser() {
		System.out.println("----------注册旧账号----------");
		try {
			// Registers under a fixed name. A second run may get a different response if the first
			// run created the account, and the test still passes either way.
			System.out.println(gameUserProxy.registOldUser("testuser02", "123456"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testRegistDigitUser() {
		System.out.println("----------注册数字账号----------");
		try {
			System.out.println(gameUserProxy.registDigitUser(33662, "123456"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testRegist() {
		System.out.println("----------注册用户----------");
		try {
			// Only the fields set below are filled in; every other field keeps whatever default
			// RegistReq gives it. The update tests reuse testuser03, but JUnit 4 fixes no run
			// order, so they may reach the account before this registration runs.
			RegistReq registReq = new RegistReq();
			registReq.setUserid("testuser03");
			registReq.setUsertype(0);
			registReq.setMail("testuser04@mail.example");
			registReq.setIdcardno("110101199001010000");
			registReq.setMd5psw("123456");
			registReq.setPswgetbackques("密保问题");
			registReq.setPswgetbackans("密保答案");
			registReq.setQuestion1("密保问题1");
			registReq.setAnswer1("密保答案1");
			System.out.println(gameUserProxy.regist(registReq));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testUpdateInfoUpdateInfoReq() {
		System.out.println("----------修改用户信息----------");
		try {
			// Targets the same testuser03 account as testRegist, with the same usertype 0 used at
			// registration.
			UpdateInfoReq updateInfoReq = new UpdateInfoReq();
			updateInfoReq.setUserid("testuser03");
			updateInfoReq.setUsertype(0);
			updateInfoReq.setQuestion2("密保问题2");
			updateInfoReq.setAnswer2("密保答案2");
			System.out.println(gameUserProxy.updateInfo(updateInfoReq));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testUpdateInfoStringUpdateInfoBean() {
		System.out.println("----------通过登录账号修改用户信息----------");
		try {
			// Unlike the request form above, the account is passed as its own argument, and the
			// bean carries only the fields to change: here the third question and answer pair.
			UpdateInfoBean updateInfoBean = new UpdateInfoBean();
			updateInfoBean.setQuestion3("密保问题3");
			updateInfoBean.setAnswer3("密保答案3");
			System.out.println(gameUserProxy.updateInfo("testuser03", updateInfoBean));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testUpdateInfoByUserid() {
		System.out.println("----------通过游戏内部ID修改用户信息----------");
		try {
			UpdateInfoBean updateInfoBean = new UpdateInfoBean();
			updateInfoBean.setQuestion2("密保问题22");
			updateInfoBean.setAnswer2("密保答案22");
			String userid = "100000000198214";
			// Same bean shape as the account-based update, but the user is picked by the numeric
			// userid string.
			System.out.println(gameUserProxy.updateInfoByUserid(userid, updateInfoBean));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testUpdateInfoByXlno() {
		System.out.println("----------通过讯雷内部ID修改用户信息----------");
		try {
			UpdateInfoBean updateInfoBean = new UpdateInfoBean();
			updateInfoBean.setQuestion3("密保问题33");
			updateInfoBean.setAnswer3("密保答案33");
			long xlinternalno = 125600174;
			System.out.println(gameUserProxy.updateInfoByXlno(xlinternalno, updateInfoBean));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testQueryDetailInfo() {
		System.out.println("----------通过登录账号查询用户详细信息----------");
		try {
			System.out.println(gameUserProxy.queryDetailInfo("testuser06", true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testQueryDetailInfoByUserid() {
		System.out.println("----------通过游戏内部ID查询用户详细信息----------");
		try {
			System.out.println(gameUserProxy.queryDetailInfoByUserid("100000000198187", true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testQueryDetailInfoByXlno() {
		System.out.println("----------通过讯雷内部ID查询用户详细信息----------");
		try {
			// The int literal is passed straight to the call, with no local variable as in
			// testQueryGameInfoByXlno.
			System.out.println(gameUserProxy.queryDetailInfoByXlno(60156932, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testQueryBaseInfo() {
		System.out.println("----------通过登录账号查询用户基本信息----------");
		try {
			System.out.println(gameUserProxy.queryBaseInfo("testuser07", true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testQueryBaseInfoByUserid() {
		System.out.println("----------通过游戏内部ID查询用户基本信息----------");
		try {
			System.out.println(gameUserProxy.queryBaseInfoByUserid("100000000198187", true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testQueryBaseInfoByXlno() {
		System.out.println("----------通过讯雷内部ID查询用户基本信息----------");
		try {
			System.out.println(gameUserProxy.queryBaseInfoByXlno(48491399, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testQuerySafeInfo() {
		System.out.println("----------通过登录账号查询用户安全信息----------");
		try {
			// Both lookups share one try block, so if the first call throws, the second is skipped
			// and only one stack trace is printed.
			System.out.println(gameUserProxy.querySafeInfo("600000002", true));
			System.out.println(gameUserProxy.querySafeInfo("testuser08", true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testQuerySafeInfoByUserid() {
		System.out.println("----------通过游戏内部ID查询用户安全信息----------");
		try {
			System.out.println(gameUserProxy.querySafeInfoByUserid("100000000198187", true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testQuerySafeInfoByXlno() {
		System.out.println("----------通过讯雷内部ID查询用户安全信息----------");
		try {
			System.out.println(gameUserProxy.querySafeInfoByXlno(48491399, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testQueryScoreInfo() {
		System.out.println("----------通过登录账号查询用户积分信息----------");
		try {
			System.out.println(gameUserProxy.queryScoreInfo("testuser07", true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testQueryScoreInfoByUserid() {
		System.out.println("----------通过游戏内部ID查询用户积分信息----------");
		try {
			System.out.println(gameUserProxy.queryScoreInfoByUserid("100000000198187", true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testQueryScoreInfoByXlno() {
		System.out.println("----------通过讯雷内部ID查询用户积分信息----------");
		try {
			System.out.println(gameUserProxy.queryScoreInfoByXlno(48491399, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testParseToXlnoMap() {
		try {
			System.out.println("----------游戏内部ID转换到讯雷内部ID Map----------");
			// The timer starts before the list is built and stops after the result is printed, so
			// the reported time covers more than the proxy call.
			long starttime = System.currentTimeMillis();
			List<String> userids = new ArrayList<String>();
			// The long is added to i before the string concatenation, because + is evaluated left
			// to right. For example, i=5 gives "100000000198005", and the last entry (i=9999) is
			// "100000000207999".
			for(int i=0; i<10000; i++) {
				userids.add(100000000198000L+ i + "");
			}
			System.out.println(gameUserProxy.parseToXlnoMap(userids));
			long endtime = System.currentTimeMillis();
			// Integer division truncates to whole seconds: a run of 2500 ms prints 2, and anything
			// under 1000 ms prints 0.
			System.out.println("----------游戏内部ID转换到讯雷内部ID Map完成,耗时"+(endtime-starttime)/1000+"秒----------");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same 10000 ids and timing as testParseToXlnoMap but asks for the list form of the
	 * conversion.
	 */
	public void testParseToXlnoList() {
		try {
			System.out.println("----------游戏内部ID转换到讯雷内部ID List----------");
			long starttime = System.currentTimeMillis();
			List<String> userids = new ArrayList<String>();
			for(int i=0; i<10000; i++) {
				userids.add(100000000198000L+ i + "");
			}
			System.out.println(gameUserProxy.parseToXlnoList(userids));
			long endtime = System.currentTimeMillis();
			System.out.println("----------游戏内部ID转换到讯雷内部ID List完成,耗时"+(endtime-starttime)/1000+"秒----------");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void testParseToUseridMap() {
		try {
			System.out.println("----------讯雷内部ID转换到游戏内部ID Map----------");
			long starttime = System.currentTimeMillis();
			List<String> xlnos = new ArrayList<String>();
			for(int i=0; i<10000; i++) {
				// The int sum is computed before the concatenation, so the entries run from
				// "8000000" to "8009999", well inside the int range.
				xlnos.add(8000000+ i + "");
			}
			System.out.println(gameUserProxy.parseToUseridMap(xlnos));
			long endtime = System.currentTimeMillis();
			System.out.println("----------讯雷内部ID转换到游戏内部ID Map完成,耗时"+(endtime-starttime)/1000+"秒----------");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mirrors testParseToUseridMap with the same 8000000 to 8009999 inputs, asking for the list
	 * form.
	 */
	public void testParseToUseridList() {
		try {
			System.out.println("----------讯雷内部ID转换到游戏内部ID List----------");
			long starttime = System.currentTimeMillis();
			List<String> xlnos = new ArrayList<String>();
			for(int i=0; i<10000; i++) {
				xlnos.add(8000000+ i + "");
			}
			System.out.println(gameUserProxy.parseToUseridList(xlnos));
			long endtime = System.currentTimeMillis();
			System.out.println("----------讯雷内部ID转换到游戏内部ID List完成,耗时"+(endtime-starttime)/1000+"秒----------");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testUpdateGameInfo() {
		System.out.println("----------通过账号修改游戏用户信息----------");
		try {
			// Only email, sex and truename are set. The sex field is a byte, so the int literal
			// needs the (byte) cast.
			UpdateGameInfo updateGameInfo = new UpdateGameInfo();
			updateGameInfo.setEmail("testuser05@mail.example");
			updateGameInfo.setSex((byte)1);
			updateGameInfo.setTruename("修改123");
			// Identifies the user by the account string, the same form testQueryGameInfo uses for
			// its lookup.
			System.out.println(gameUserProxy.updateGameInfo("600000003", updateGameInfo));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testUpdateGameInfoByUserid() {
		System.out.println("----------通过游戏内部ID修改游戏用户信息----------");
		try {
			UpdateGameInfo updateGameInfo = new UpdateGameInfo();
			updateGameInfo.setIdcardno("110101199001010000");
			updateGameInfo.setPassword("");
			String userid = "100000000200377";
			System.out.println(gameUserProxy.updateGameInfoByUserid(userid, updateGameInfo));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testUpdateGameInfoByXlno() {
		System.out.println("----------通过讯雷内部ID修改游戏用户信息----------");
		try {
			UpdateGameInfo updateGameInfo = new UpdateGameInfo();
			updateGameInfo.setIdcardno("");
			updateGameInfo.setPassword("123456");
			// -1 lies within the byte range, so the cast keeps the value -1 unchanged.
			updateGameInfo.setSex((byte)-1);
			System.out.println(gameUserProxy.updateGameInfoByXlno(125600180, updateGameInfo));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testSendVip() {
		System.out.println("----------通过账号赠送VIP----------");
		try {
			// The account-based form of the three sendVip calls. The ByUserid and ByXlno variants
			// below pass the same kind of first and last arguments but identify the user
			// differently.
			System.out.println(gameUserProxy.sendVip("00033", "600000001", 2));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testSendVipByUserid() {
		System.out.println("----------通过游戏内部ID赠送VIP----------");
		try {
			System.out.println(gameUserProxy.sendVipByUserid("00034", "100000000200377", 1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testSendVipByXlno() {
		System.out.println("----------通过讯雷内部ID赠送VIP----------");
		try {
			System.out.println(gameUserProxy.sendVipByXlno("00034", 125600180, 1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
