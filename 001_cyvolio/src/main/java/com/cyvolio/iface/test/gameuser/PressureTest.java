/*
 * Runs a load test against two game-user proxy clients by calling randomly chosen methods of this
 * class from a scheduled thread pool. main first gathers every non-static declared method into
 * methodMap under indexes 0 to count-1, then sets up both proxies, then schedules threads
 * repeating tasks. Each run of a task invokes deals randomly picked methods on one shared
 * PressureTest instance. Every test method sends one request built from fixed static account
 * values and prints the result. Failures are printed either inside the method or by the catch
 * around the reflective call. main then sleeps for runtime seconds, or Integer.MAX_VALUE
 * milliseconds when runtime is 0, and prints the elapsed whole seconds.
 */
package com.cyvolio.iface.test.gameuser;

import com.cyvolio.iface.proxy.gameuser.GameUserProxy;
import com.cyvolio.iface.proxy.gameuser.bean.UpdateGameInfo;
import com.cyvolio.iface.proxy.gameuser.bean.UpdateInfoBean;
import com.cyvolio.iface.proxy.gameuser.bean.request.RegistReq;
import com.cyvolio.iface.proxy.gameuser.bean.request.UpdateInfoReq;
import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.server.usercentre.vo.UserInfoDetail;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Every test method is a public, parameterless instance method because main calls each one through
 * Method.invoke(pressureTest) with no arguments. A new test must keep that shape, and any
 * non-static helper added to this class would also be picked at random.
 */
public class PressureTest {
	/**
	 * Used both as the pool size and as the number of scheduled tasks, so each task can have a
	 * thread of its own.
	 */
	private static int threads = 100;
	/**
	 * Test length in seconds; 0 or a negative value makes main sleep Integer.MAX_VALUE
	 * milliseconds instead, about 24.8 days.
	 */
	private static long runtime = 0l;
	/**
	 * Number of random method calls in each run of each task, so with the 1-second period one task
	 * makes at most 10 calls per second.
	 */
	private static int deals = 10;
	// 游戏用户代理
	private static GameUserProxy gameUserProxy;
	/**
	 * Written with its full name because the import binds the simple name GameUserProxy to the
	 * other package's class; main creates this one with new, not getInstance.
	 */
	private static com.cyvolio.server.register.proxy.GameUserProxy proxy;
	/**
	 * These account values are shared read-only by every pool thread, so all concurrent calls
	 * target the same account.
	 */
	private static String username="testuser01";
	private static String userid="88830035048883";
	/**
	 * The l suffix makes this a long literal, which the ...ByXlno calls receive as is.
	 */
	private static long xlinternalno=48491399l;

	/**
	 * Holds the keys 0 to count-1; main fills it once before scheduling and the tasks only read
	 * it. Actions before submission to an executor happen-before the task runs, so the pool
	 * threads see the filled map.
	 */
	private static Map<Integer,Method> methodMap;
	/**
	 * One Random shared by all pool threads; java.util.Random is thread-safe, so concurrent
	 * nextInt calls are allowed, though they contend on its seed.
	 */
	private static Random random =new Random();
	
	/**
	 * Order matters here: methodMap, count and both proxies must be ready before scheduling,
	 * because task 0 has no initial delay and may start at once.
	 */
	public static void main(String[] args) {
		System.out.println("--------------------开始压力测试--------------------");
		long starttime=System.currentTimeMillis();
		try {
			
			methodMap = new HashMap<Integer, Method>();
			// getDeclaredMethods returns methods in no particular order, so the index printed for
			// a method can change from one run to the next.
			Method[] methods=PressureTest.class.getDeclaredMethods();
			int index=0;
			for(Method method:methods){
				// The static filter leaves out main, so only instance methods, the tests below,
				// can be picked.
				if(!Modifier.isStatic(method.getModifiers())){
					methodMap.put(index,method);
					System.out.println("方法"+index+":"+method.getName());
					index++;
				}
			}
			// Copied into a final local so the anonymous Runnable can read it; nextInt(count)
			// needs a value above 0, which the instance methods of this class give.
			final int count = index;
			
			// Both proxies are set before any task is scheduled because the test methods read them
			// through static fields.
			gameUserProxy = GameUserProxy.getInstance();
			
			proxy = new com.cyvolio.server.register.proxy.GameUserProxy();
			
			// One receiver for every reflective call on every thread; the class has no instance
			// fields, so sharing it carries no data between calls.
			final PressureTest pressureTest =new PressureTest();
					
			
			// Because the pool is as large as the task count, no scheduled task waits for another
			// to free a thread.
			ScheduledExecutorService executor=Executors.newScheduledThreadPool(threads);
            for (int i = 0; i < threads; i++) {
                // scheduleAtFixedRate never runs one task concurrently with itself. If a run of 10
                // calls takes longer than the 1-second period, the next run starts late instead of
                // overlapping.
                executor.scheduleAtFixedRate(new Runnable(){
                	public void run(){
                		for(int i=0;i < deals;i++){
                			// Uniform pick in 0 to count-1, so each method has a 1/count chance on
                			// every call.
                			int ran = random.nextInt(count);
                			Method method = methodMap.get(ran);
                			if(method!=null){
                				try {
									// Called with no arguments on the shared instance. An
									// exception thrown inside the method arrives here wrapped in
									// InvocationTargetException and is printed, and the loop goes
									// on to the next call.
									method.invoke(pressureTest);
								} catch (Exception e) {
									System.out.println("方法调用异常."+ran + " 信息:" + e.getMessage());
								}
                			}else{
                				System.out.println("方法为空."+ran);
                			}
                		}
                	}
                } , i * 1000, 1 ,TimeUnit.SECONDS);
            }
            long sleep=0l;
            // runtime is in seconds, so runtime 60 gives a 60000 ms sleep.
            if(runtime>0){
            	sleep = runtime*1000l;
            }else{
            	sleep=Integer.MAX_VALUE;
            }
            try {
				// main only waits here while the pool threads do the work. The pool is never shut
				// down, and Executors' default thread factory makes non-daemon threads, so the
				// process keeps running after main returns.
				Thread.sleep(sleep);
			} catch (InterruptedException e) {
				System.out.println("压力测试程序中断.");
			}
		} catch (Exception e) {
			System.out.println("压力测试异常退出.");
			
		}
				
		long endtime=System.currentTimeMillis();
		// Integer division drops the fraction, so 1999 ms prints as 1 second.
		System.out.println("--------------------压力测试结束,耗时:"+((endtime-starttime)/1000)+"秒--------------------");
	}
	
	/**
	 * Each test below prints a header, makes one proxy call with the fixed account values and
	 * prints the result. Catching Exception here means any failure prints a stack trace and
	 * returns normally to the task loop.
	 */
	public void testLogin(){
		System.out.println("----------\u7528\u6237\u767b\u5f55----------");
		try {
			System.out.println(gameUserProxy.login(username, "test-password", "00034", true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testExist(){
		System.out.println("----------判断用户是否存在----------");
		try {
			System.out.println(gameUserProxy.exist(username));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testQueryGameInfo(){
		System.out.println("----------通过账号查询游戏用户信息----------");
		try {
			System.out.println(gameUserProxy.queryGameInfo(username));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testQueryGameInfoByUserid(){
		System.out.println("----------通过游戏内部ID查询游戏用户信息----------");
		try {
			System.out.println(gameUserProxy.queryGameInfoByUserid(userid));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testQueryGameInfoByXlno(){
		System.out.println("----------通过讯雷内部ID查询游戏用户信息----------");
		try {
			System.out.println(gameUserProxy.queryGameInfoByXlno(xlinternalno));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Goes through the singleton proxy; testQueryUserTypeCmd further down sends a similar query
	 * through the register proxy with qryUsertype.
	 */
	public void testQueryUserType(){
		System.out.println("----------查询账号类型----------");
		try {
			System.out.println(gameUserProxy.queryUserType(username));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The registration tests use fixed values, so every random pick sends the same registration
	 * data again.
	 */
	public void testRegistOldUser(){
		System.out.println("----------注册旧账号----------");
		try {
			System.out.println(gameUserProxy.registOldUser(username, "123456"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testRegistDigitUser(){
		System.out.println("----------注册数字账号----------");
		try {
			System.out.println(gameUserProxy.registDigitUser(33662l, "123456"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testRegist(){
		System.out.println("----------注册用户----------");
		try {
			RegistReq registReq = new RegistReq();
			registReq.setUserid("testuser02");
			registReq.setUsertype(0);
			registReq.setMail("user@mail.example");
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
	
	/**
	 * Only userid, usertype, question2 and answer2 are set; other request fields keep whatever
	 * defaults UpdateInfoReq gives them.
	 */
	public void testUpdateInfoUpdateInfoReq(){
		System.out.println("----------修改用户信息----------");
		try {
			UpdateInfoReq updateInfoReq = new UpdateInfoReq();
			updateInfoReq.setUserid("testuser02");
			updateInfoReq.setUsertype(0);
			updateInfoReq.setQuestion2("密保问题2");
			updateInfoReq.setAnswer2("密保答案2");
			
			System.out.println(gameUserProxy.updateInfo(updateInfoReq));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same pattern as the previous test, but keyed by username, with only question3 and answer3
	 * set on the bean.
	 */
	public void testUpdateInfoStringUpdateInfoBean(){
		System.out.println("----------通过登录账号修改用户信息----------");
		try {
			UpdateInfoBean updateInfoBean = new UpdateInfoBean();
			updateInfoBean.setQuestion3("密保问题3");
			updateInfoBean.setAnswer3("密保答案3");
			
			System.out.println(gameUserProxy.updateInfo(username, updateInfoBean));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testUpdateInfoByUserid(){
		System.out.println("----------通过游戏内部ID修改用户信息----------");
		try {
			UpdateInfoBean updateInfoBean = new UpdateInfoBean();
			updateInfoBean.setQuestion2("密保问题22");
			updateInfoBean.setAnswer2("密保答案22");
			
			System.out.println(gameUserProxy.updateInfoByUserid(userid, updateInfoBean));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testUpdateInfoByXlno(){
		System.out.println("----------通过讯雷内部ID修改用户信息----------");
		try {
			UpdateInfoBean updateInfoBean = new UpdateInfoBean();
			updateInfoBean.setQuestion3("密保问题33");
			updateInfoBean.setAnswer3("密保答案33");
			
			System.out.println(gameUserProxy.updateInfoByXlno(xlinternalno, updateInfoBean));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The detail, base, safe and score queries from here on each come in three forms keyed by
	 * username, userid and xlinternalno, all passing true as the second argument.
	 */
	public void testQueryDetailInfo(){
		System.out.println("----------通过登录账号查询用户详细信息----------");
		try {
			System.out.println(gameUserProxy.queryDetailInfo(username, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testQueryDetailInfoByUserid(){
		System.out.println("----------通过游戏内部ID查询用户详细信息----------");
		try {
			System.out.println(gameUserProxy.queryDetailInfoByUserid(userid, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testQueryDetailInfoByXlno(){
		System.out.println("----------通过讯雷内部ID查询用户详细信息----------");
		try {
			System.out.println(gameUserProxy.queryDetailInfoByXlno(xlinternalno, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testQueryBaseInfo(){
		System.out.println("----------通过登录账号查询用户基本信息----------");
		try {
			System.out.println(gameUserProxy.queryBaseInfo(username, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testQueryBaseInfoByUserid(){
		System.out.println("----------通过游戏内部ID查询用户基本信息----------");
		try {
			System.out.println(gameUserProxy.queryBaseInfoByUserid(userid, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testQueryBaseInfoByXlno(){
		System.out.println("----------通过讯雷内部ID查询用户基本信息----------");
		try {
			System.out.println(gameUserProxy.queryBaseInfoByXlno(xlinternalno, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testQuerySafeInfo(){
		System.out.println("----------通过登录账号查询用户安全信息----------");
		try {
			System.out.println(gameUserProxy.querySafeInfo(username, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testQuerySafeInfoByUserid(){
		System.out.println("----------通过游戏内部ID查询用户安全信息----------");
		try {
			System.out.println(gameUserProxy.querySafeInfoByUserid(userid, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testQuerySafeInfoByXlno(){
		System.out.println("----------通过讯雷内部ID查询用户安全信息----------");
		try {
			System.out.println(gameUserProxy.querySafeInfoByXlno(xlinternalno, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testQueryScoreInfo(){
		System.out.println("----------通过登录账号查询用户积分信息----------");
		try {
			System.out.println(gameUserProxy.queryScoreInfo(username, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testQueryScoreInfoByUserid(){
		System.out.println("----------通过游戏内部ID查询用户积分信息----------");
		try {
			System.out.println(gameUserProxy.queryScoreInfoByUserid(userid, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testQueryScoreInfoByXlno(){
		System.out.println("----------通过讯雷内部ID查询用户积分信息----------");
		try {
			System.out.println(gameUserProxy.queryScoreInfoByXlno(xlinternalno, true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Times one batch conversion of 100 ids rather than a single lookup.
	 */
	public void testParseToXlnoMap(){
		try {
			System.out.println("----------游戏内部ID转换到讯雷内部ID Map----------");
			long starttime=System.currentTimeMillis();
			List<String> userids = new ArrayList<String>();
			for(int i=0;i<100;i++){
				// Evaluated left to right: the long sum comes first and is then turned into a
				// string, giving "100000000198000" through "100000000198099".
				userids.add(100000000198000l+i+"");
			}
			System.out.println(gameUserProxy.parseToXlnoMap(userids));
			long endtime=System.currentTimeMillis();
			// Elapsed time is in whole seconds, so a batch that finishes in under a second prints
			// 0.
			System.out.println("----------游戏内部ID转换到讯雷内部ID Map完成,耗时"+((endtime-starttime)/1000)+"秒----------");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testParseToXlnoList(){
		try {
			System.out.println("----------游戏内部ID转换到讯雷内部ID List----------");
			long starttime=System.currentTimeMillis();
			List<String> userids = new ArrayList<String>();
			for(int i=0;i<100;i++){
				userids.add(100000000198000l+i+"");
			}
			System.out.println(gameUserProxy.parseToXlnoList(userids));
			long endtime=System.currentTimeMillis();
			System.out.println("----------游戏内部ID转换到讯雷内部ID List完成,耗时"+((endtime-starttime)/1000)+"秒----------");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testParseToUseridMap(){
		try {
			System.out.println("----------讯雷内部ID转换到游戏内部ID Map----------");
			long starttime=System.currentTimeMillis();
			List<String> xlnos = new ArrayList<String>();
			for(int i=0;i<100;i++){
				// Int addition happens before string concatenation, so i = 5 adds "8000005"; the
				// list holds "8000000" through "8000099".
				xlnos.add(8000000+i+"");
			}
			System.out.println(gameUserProxy.parseToUseridMap(xlnos));
			long endtime=System.currentTimeMillis();
			System.out.println("----------讯雷内部ID转换到游戏内部ID Map完成,耗时"+((endtime-starttime)/1000)+"秒----------");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testParseToUseridList(){
		try {
			System.out.println("----------讯雷内部ID转换到游戏内部ID List----------");
			long starttime=System.currentTimeMillis();
			List<String> xlnos = new ArrayList<String>();
			for(int i=0;i<100;i++){
				xlnos.add(8000000+i+"");
			}
			System.out.println(gameUserProxy.parseToUseridList(xlnos));
			long endtime=System.currentTimeMillis();
			System.out.println("----------讯雷内部ID转换到游戏内部ID List完成,耗时"+((endtime-starttime)/1000)+"秒----------");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only email, sex and truename are set on the bean before the update.
	 */
	public void testUpdateGameInfo(){
		System.out.println("----------通过账号修改游戏用户信息----------");
		try {
			UpdateGameInfo updateGameInfo = new UpdateGameInfo();
			updateGameInfo.setEmail("user2@mail.example");
			updateGameInfo.setSex((byte)1);
			updateGameInfo.setTruename("修改123");
			System.out.println(gameUserProxy.updateGameInfo(username, updateGameInfo));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testUpdateGameInfoByUserid(){
		System.out.println("----------通过游戏内部ID修改游戏用户信息----------");
		try {
			UpdateGameInfo updateGameInfo = new UpdateGameInfo();
			updateGameInfo.setIdcardno("110101199001010000");
			updateGameInfo.setPassword("");
			System.out.println(gameUserProxy.updateGameInfoByUserid(userid, updateGameInfo));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testUpdateGameInfoByXlno(){
		System.out.println("----------通过讯雷内部ID修改游戏用户信息----------");
		try {
			UpdateGameInfo updateGameInfo = new UpdateGameInfo();
			updateGameInfo.setIdcardno("");
			updateGameInfo.setPassword("123456");
			updateGameInfo.setSex((byte)-1);
			System.out.println(gameUserProxy.updateGameInfoByXlno(xlinternalno, updateGameInfo));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The three VIP tests pass the same first argument and use username, userid and xlinternalno
	 * as keys, with counts 2, 1 and 1.
	 */
	public void testSendVip(){
		System.out.println("----------通过账号赠送VIP----------");
		try {
			System.out.println(gameUserProxy.sendVip("00034", username, 2));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testSendVipByUserid(){
		System.out.println("----------通过游戏内部ID赠送VIP----------");
		try {
			System.out.println(gameUserProxy.sendVipByUserid("00034", userid, 1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testSendVipByXlno(){
		System.out.println("----------通过讯雷内部ID赠送VIP----------");
		try {
			System.out.println(gameUserProxy.sendVipByXlno("00034", xlinternalno, 1));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	
	/**
	 * The tests from here on use the register proxy created with new in main, not the singleton.
	 */
	public void testADD_BLKCmd(){
		System.out.println("----------测试添加黑名单----------");
		try {
			System.out.println(proxy.addBlkUsr(username, "00010", "tester"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This test and most that follow catch only GameUserException. Any other exception leaves the
	 * method and is printed by the catch around method.invoke in the task loop.
	 */
	public void testADD_EnabledCustomerCmd(){
		System.out.println("----------测试添加白名单----------");
		try {
			System.out.println(proxy.addEdcstUsr(userid, "03000", "tester"));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testAuthenticUsrCmd(){
		System.out.println("----------认证用户名和密码----------");
		try {
			System.out.println(proxy.authenticateUser(username, "test-password", "00100", true, 1));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testCheckAndUpdPwdCmd(){
		System.out.println("----------修改用户密码----------");
		try {
			System.out.println(proxy.checkAndUpdPwd(username, "12346"));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testClear_EnabledCustomerCmd(){
		System.out.println("----------清除白名单----------");
		try {
			System.out.println(proxy.clrEdcstUsr("00034", "tester"));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testGET_BLKCmd(){
		System.out.println("----------获取黑名单----------");
		try {
			System.out.println(proxy.getBlkList("00120"));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testGET_EnabledCustomerCmd(){
		System.out.println("----------获取白名单----------");
		try {
			System.out.println(proxy.getEdcstList("00200"));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	
	public void testRM_BLKCmd(){
		System.out.println("----------移除黑名单----------");
		try {
			System.out.println(proxy.rmBlkUsr(username, "00120", "tester"));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testRM_EnabledCustomerCmd(){
		System.out.println("----------移除白名单----------");
		try {
			System.out.println(proxy.rmEdcstUsr(username, "00200", "tester"));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testRM_MEMCommand(){
		System.out.println("----------移除缓存----------");
		try {
			System.out.println(proxy.rmMemUsr(username));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testTurnOffTmpPwdCmd(){
		System.out.println("----------关闭用户的临时密码----------");
		try {
			System.out.println(proxy.turnOffTmpPwd(username, "00200", "tester"));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	
	public void testTurnOnTmpPwdCmd(){
		System.out.println("----------开启用户的临时密码----------");
		try {
			System.out.println(proxy.turnOnTmpPwd(username, "123456", "00200", "tester"));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testGetXLUsrInfoCmd(){
		System.out.println("---------- 获取迅雷帐号详细信息，从个人中心获取----------");
		try {
			System.out.println(proxy.getXLUsrInfo(username, 0));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testGetUsrCmd(){
		System.out.println("----------获取用户信息----------");
		try {
			System.out.println(proxy.getUsrInfo(username, ""));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testUsrExistsOrNotCmd(){
		System.out.println("----------判断用户信息是否存在----------");
		try {
			System.out.println(proxy.userExists(username));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}

	/**
	 * userExistsNew and getXLUsrInfoNew take a fixed string literal, while getXLUsrInfoOld takes
	 * username.
	 */
	public void testUserExistNew() {
		System.out.println("----------判断用户信息是否存在----------");
		try {
			System.out.println(proxy.userExistsNew("1234500"));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}

	public void testGetXLUsrInfoNew() {
		System.out.println("----------获取新账号用户详细信息----------");
		try {
			System.out.println(proxy.getXLUsrInfoNew("1234500"));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}

	public void testGetXLUsrInfoOld() {
		System.out.println("----------获取旧账号用户详细信息----------");
		try {
			System.out.println(proxy.getXLUsrInfoOld(username));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}

	public void testGetUserInfoByUserId() {
		System.out.println("----------根据游戏内部ID获取用户信息----------");
		try {
			System.out.println(proxy.getUserInfoByUserId(userid));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The UserInfoDetail is built before the try, and NumberFormatException is caught next to
	 * GameUserException; both are only printed.
	 */
	public void testUpdateUserInfo() {
		System.out.println("----------修改用户信息----------");
		UserInfoDetail userinfo = new UserInfoDetail();
		// Concatenation with an empty string turns the long into its decimal text, "48491399".
		userinfo.setNo(xlinternalno + "");
		userinfo.setTruename("修改真实姓名");
		userinfo.setIdcardno("");
		try {
			System.out.println(proxy.updateUserInfo(userinfo, 2));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Takes no account value, so its result does not depend on the fixed fields.
	 */
	public void testCountUserInCacheCmd(){
		System.out.println("----------用户缓存数量----------");
		try {
			System.out.println(proxy.countUserInCache());
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testQueryUserTypeCmd(){
		System.out.println("----------查询用户类型----------");
		try {
			System.out.println(proxy.qryUsertype(username));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testGetDigitUserInfoCmd(){
		System.out.println("----------生成数字账号----------");
		try {
			System.out.println(proxy.digiAotuGen());
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testUserLoginRemoteCmd(){
		System.out.println("----------远程认证----------");
		try {
			System.out.println(proxy.authenticateUserNewUsingEncodedPassword(username, "123456123465", "00120",true, 1));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testQuerySimpleUserInfoCmd(){
		System.out.println("----------查询用户简单信息----------");
		try {
			System.out.println(proxy.getSimpleUserInfo(username, 0));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testCountBlackListCmd(){
		System.out.println("----------判断用户是否在黑名单中----------");
		try {
			System.out.println(proxy.countBlackList("00100", username));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testQueryBlackListCmd(){
		System.out.println("----------查询黑名单列表----------");
		try {
			// Catching Exception here also covers a null list, whose for-each would throw
			// NullPointerException.
			List<String> list = proxy.queryBlackList("00100", 0, 10);
			for (String str : list) {
				System.out.println(str);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testClearWhiteListCmd(){
		System.out.println("----------清除白名单---------");
		try {
			System.out.println(proxy.clrEdcstUsr("00130", ""));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testCountWhiteListCmd(){
		System.out.println("----------判断用户是否在白名单中---------");
		try {
			System.out.println(proxy.countWhiteList("00130", username));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testQueryWhiteListCmd(){
		System.out.println("----------查询白名单列表---------");
		try {
			// Same shape as testQueryBlackListCmd: the returned list is printed one element per
			// line.
			List<String> list = proxy.queryWhiteList("00130", 0, 10);
			for (String str : list) {
				System.out.println(str);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testGetGameUserInfo(){
		System.out.println("----------获取游戏用户信息---------");
		try {
			System.out.println(proxy.getGameUserInfo(username, 0));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testUpdateUserPwd(){
		System.out.println("----------修改用户密码---------");
		try {
			// Both password arguments are fixed literals, so repeated picks send the same pair.
			System.out.println(proxy.updateEncodedPassword(username, "1234654621","54613165"));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	public void testQueryUserVipInfo(){
		System.out.println("----------查询用户VIP信息---------");
		try {
			System.out.println(proxy.queryVIPUser(username, 0));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Passes six fixed strings after the username, so every call sends identical values.
	 */
	public void testUpdateUserPwdSafeInfo(){
		System.out.println("----------修改密保安全信息---------");
		try {
			System.out.println(proxy.digiSetPassProt(username, "111", "222","333","444","555","666"));
		} catch (GameUserException e) {
			e.printStackTrace();
		}
	}
	
}
