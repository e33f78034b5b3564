package com.cyvolio.iface.proxy.user3;

import com.cyvolio.iface.proxy.user3.request.RegistUserRequest;
import com.cyvolio.iface.proxy.user3.request.UpdateInfoRequest;
import com.cyvolio.iface.proxy.user3.result.ExistUserResult;
import com.cyvolio.iface.proxy.user3.result.LoginResult;
import com.cyvolio.iface.proxy.user3.result.ParseIdResult;
import com.cyvolio.iface.proxy.user3.result.QueryBaseInfoResult;
import com.cyvolio.iface.proxy.user3.result.QueryBindInfoResult;
import com.cyvolio.iface.proxy.user3.result.QueryBlackListResult;
import com.cyvolio.iface.proxy.user3.result.QueryDatailInfoResult;
import com.cyvolio.iface.proxy.user3.result.QueryExceptionNumResult;
import com.cyvolio.iface.proxy.user3.result.QueryGameUserInfoResult;
import com.cyvolio.iface.proxy.user3.result.QueryGameUserResult;
import com.cyvolio.iface.proxy.user3.result.QuerySafeInfoResult;
import com.cyvolio.iface.proxy.user3.result.QueryScoreInfoResult;
import com.cyvolio.iface.proxy.user3.result.QueryVipInfoResult;
import com.cyvolio.iface.proxy.user3.result.Result;
import com.cyvolio.iface.util.ArrayUtil;
import com.cyvolio.iface.util.PropertyUtil;
import com.cyvolio.iface.util.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Single entry point to the user service. Every call asks the switcher for a server at call time
 * rather than holding one. Most operations come in three overloads that differ only in the id kind
 * sent: old username, numeric userid, or xlno as a long.
 */
public class UserProxy {
	/** 用户名类型-代表旧用户名 **/
	public static final int USERTYPE_USERNAME = 0;
	/** 用户名类型--数字用户名 **/
	public static final int USERTYPE_USERID = 1;
	/** 用户名类型——讯雷号 **/
	public static final int USERTYPE_XLNO = 2;
	
	/** 操作成功 **/
	public static final int SUCCESS = 1;

	/** 批量转换用户id中每批的大小 **/
	private static final int BATCH_SIZE = 1000;

	/**
	 * Eager singleton, built when the class loads. Any failure in the constructor, such as a
	 * malformed number in the properties, surfaces on first use of the class as an initialization
	 * error, not as an IOException.
	 */
	private static UserProxy instance = new UserProxy();

	public static UserProxy getInstance() {
		return instance;
	}

	/**
	 * Set once in the constructor. Every proxied call goes through it.
	 */
	private UserServerSwitcher switcher;
	
	/** 是否长连接 **/
	public static boolean long_connection = false;

	/**
	 * 构造函数.
	 */
	private UserProxy() {
		// All settings come from this one resource. Each missing key falls back to the default
		// given beside it below.
		Properties properties = PropertyUtil.getPropertiesFromResource("userProxy.properties");
		List<UserServer> servers = new ArrayList<UserServer>();
		String ip = properties.getProperty("ip", "127.0.0.1").trim();
		// The value is trimmed, then parsed. A non-numeric value throws NumberFormatException here
		// and aborts construction of the singleton.
		int port = Integer.parseInt(properties.getProperty("port", "8866").trim());
		int timeout = Integer.parseInt(properties.getProperty("timeout", "20000").trim());
		String encode = properties.getProperty("encode", "GBK").trim();
		// Passed unchanged to every server entry. A zero default is sent as is, and its meaning is
		// decided by the server class.
		int max_connection = Integer.parseInt(properties.getProperty("max_connection", "0").trim());
		// Passed only to the switcher. The same value goes to all servers.
		int interval = Integer.parseInt(properties.getProperty("interval", "5").trim());
		long_connection = Boolean.parseBoolean(properties.getProperty("long_connection", "false").trim());

		String[] ips = ip.split(",");
		for (String temp : ips) {
			UserServer server = new UserServer(temp, port, timeout, encode, max_connection);
			servers.add(server);
		}
		// The order of servers follows the order in the ip property.
		switcher = new UserServerSwitcher(servers, interval);
	}

	/**
	 * 增加黑名单.
	 * 
	 * @param username
	 * @param gameid
	 * @param operator
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result addBlackList(String username, String gameid, String operator) throws IOException {
		return switcher.getUserServer().addBlackList(username, USERTYPE_USERNAME, gameid, operator);
	}

	/**
	 * 增加黑名单.
	 * 
	 * @param userid
	 * @param gameid
	 * @param operator
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result addBlackListByUserid(String userid, String gameid, String operator) throws IOException {
		return switcher.getUserServer().addBlackList(userid, USERTYPE_USERID, gameid, operator);
	}

	/**
	 * 增加黑名单.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param gameid
	 * @param operator
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result addBlackListByXlno(long xlinternalno, String gameid, String operator) throws IOException {
		// The long is turned into its decimal text and sent with USERTYPE_XLNO. All the ByXlno
		// overloads below follow this same pattern.
		return switcher.getUserServer().addBlackList(xlinternalno + "", USERTYPE_XLNO, gameid, operator);
	}

	/**
	 * 查询黑名单列表.
	 * 
	 * @param gameid
	 * @param page
	 * @param limit
	 * @return
	 * @throws IOException
	 * @see QueryBlackListResult
	 */
	public QueryBlackListResult queryBlackList(String gameid, int page, int limit) throws IOException {
		return switcher.getUserServer().queryBlackList(gameid, page, limit);
	}

	/**
	 * 增加用户到白名单列表中.
	 * 
	 * @param username
	 *            旧用户名
	 * @param gameid
	 * @param operator
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result addWhiteList(String username, String gameid, String operator) throws IOException {
		return switcher.getUserServer().addWhiteList(username, USERTYPE_USERNAME, gameid, operator);
	}

	/**
	 * 增加用户到白名单列表中.
	 * 
	 * @param userid
	 *            数字用户名
	 * @param gameid
	 * @param operator
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result addWhiteListByUserid(String userid, String gameid, String operator) throws IOException {
		return switcher.getUserServer().addWhiteList(userid, USERTYPE_USERID, gameid, operator);
	}

	/**
	 * 增加用户到白名单列表中.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param gameid
	 * @param operator
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result addWhiteListByXlno(long xlinternalno, String gameid, String operator) throws IOException {
		return switcher.getUserServer().addWhiteList(xlinternalno + "", USERTYPE_XLNO, gameid, operator);
	}

	/**
	 * 清空白名单列表.
	 * 
	 * @param gameid
	 * @param operator
	 * @return
	 * @throws IOException
	 */
	public Result clearWhiteList(String gameid, String operator) throws IOException {
		return switcher.getUserServer().clearWhiteList(gameid, operator);
	}

	/**
	 * 用户名是否处于黑名单中.
	 * 
	 * @param username
	 *            旧用户名
	 * @param gameid
	 *            游戏ID
	 * @return 为真旧用户名在黑名单列表里面，为假则未发现
	 * @throws IOException
	 * @see Result
	 */
	public Result existBlackList(String username, String gameid) throws IOException {
		return switcher.getUserServer().existBlackList(username, USERTYPE_USERNAME, gameid);
	}

	/**
	 * 用户名是否处于黑名单中.
	 * 
	 * @param userid
	 *            数字用户名
	 * @param gameid
	 *            游戏ID
	 * @return 为真旧用户名在黑名单列表里面，为假则未发现
	 * @throws IOException
	 * @see Result
	 */
	public Result existBlackListByUserid(String userid, String gameid) throws IOException {
		return switcher.getUserServer().existBlackList(userid, USERTYPE_USERID, gameid);
	}

	/**
	 * 用户名是否处于黑名单中.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param gameid
	 *            游戏ID
	 * @return 为真旧用户名在黑名单列表里面，为假则未发现
	 * @throws IOException
	 * @see Result
	 */
	public Result existBlackListByXlno(long xlinternalno, String gameid) throws IOException {
		return switcher.getUserServer().existBlackList(xlinternalno + "", USERTYPE_XLNO, gameid);
	}

	/**
	 * 临时密码是否存在.
	 * 
	 * @param username
	 *            用户名
	 * @param gameid
	 *            游戏ID
	 * @return 为真旧用户名存在临时密码
	 * @throws IOException
	 * @see Result
	 */
	public Result existTempPass(String username, String gameid) throws IOException {
		return switcher.getUserServer().existTempPass(username, USERTYPE_USERNAME, gameid);
	}

	/**
	 * 临时密码是否存在.
	 * 
	 * @param userid
	 *            用户名
	 * @param gameid
	 *            游戏ID
	 * @return 为真旧用户名存在临时密码
	 * @throws IOException
	 * @see Result
	 */
	public Result existTempPassByUserid(String userid, String gameid) throws IOException {
		return switcher.getUserServer().existTempPass(userid, USERTYPE_USERID, gameid);
	}

	/**
	 * 临时密码是否存在.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param gameid
	 *            游戏ID
	 * @return 为真旧用户名存在临时密码
	 * @throws IOException
	 * @see Result
	 */
	public Result existTempPassByXlno(long xlinternalno, String gameid) throws IOException {
		return switcher.getUserServer().existTempPass(xlinternalno + "", USERTYPE_XLNO, gameid);
	}

	/**
	 * 检查用户名是否存在.
	 * 
	 * @param username
	 *            旧用户名
	 * @return 为真旧用户名存在
	 * @throws IOException
	 * @see ExistUserResult
	 */
	public ExistUserResult existUser(String username) throws IOException {
		return switcher.getUserServer().existUser(username, USERTYPE_USERNAME);
	}

	/**
	 * 检查用户名是否存在.
	 * 
	 * @param userid
	 *            数字用户名
	 * @return 为真旧用户名存在
	 * @throws IOException
	 * @see ExistUserResult
	 */
	public ExistUserResult existUserByUserid(String userid) throws IOException {
		return switcher.getUserServer().existUser(userid, USERTYPE_USERID);
	}

	/**
	 * 检查用户名是否存在.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @return 为真旧用户名存在
	 * @throws IOException
	 * @see ExistUserResult
	 */
	public ExistUserResult existUserByXlno(long xlinternalno) throws IOException {
		return switcher.getUserServer().existUser(xlinternalno + "", USERTYPE_XLNO);
	}

	/**
	 * 用户名是否处于白名单中.
	 * 
	 * @param username
	 *            旧用户名
	 * @param gameid
	 *            游戏ID
	 * @return 为真旧用户名在白名单列表里面，为假则未发现
	 * @throws IOException
	 * @see Result
	 */
	public Result existWhiteList(String username, String gameid) throws IOException {
		return switcher.getUserServer().existWhiteList(username, USERTYPE_USERNAME, gameid);
	}

	/**
	 * 用户名是否处于白名单中.
	 * 
	 * @param userid
	 *            数字用户名
	 * @param gameid
	 *            游戏ID
	 * @return 为真旧用户名在白名单列表里面，为假则未发现
	 * @throws IOException
	 * @see Result
	 */
	public Result existWhiteListByUserid(String userid, String gameid) throws IOException {
		return switcher.getUserServer().existWhiteList(userid, USERTYPE_USERID, gameid);
	}

	/**
	 * 用户名是否处于白名单中.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param gameid
	 *            游戏ID
	 * @return 为真旧用户名在白名单列表里面，为假则未发现
	 * @throws IOException
	 * @see Result
	 */
	public Result existWhiteListByXlno(long xlinternalno, String gameid) throws IOException {
		return switcher.getUserServer().existWhiteList(xlinternalno + "", USERTYPE_XLNO, gameid);
	}

	/**
	 * 指定游戏是否处于白名单状态.
	 * 
	 * @param gameid
	 * @return 为真则游戏允许直接登陆，为假需要经过白名单验证(即查找白名单)
	 * @throws IOException
	 * @see Result
	 */
	public Result isTurnedWhiteList(String gameid) throws IOException {
		return switcher.getUserServer().isTurnedWhiteList(gameid);
	}

	/**
	 * 用户登录证.
	 * 
	 * @param username
	 *            旧用户名
	 * @param password
	 *            MD5加密密码
	 * @param gameid
	 *            游戏ID,前端客户端传
	 * @param extendinfo
	 *            拓展信息,Map<String,String> map.put("vip",String)
	 *            where("vip".equals(key)):是否vip用户;
	 *            where("loginstate".equals(key)):是否获取用户登录状态(是否在线);
	 *            where("adult".equals(key)):是否获取成人证;
	 *            where("level".equals(key)):是否获取等级信息;
	 *            where("registtime".equals(key)):是否获取注册时间;
	 * @return
	 * @throws IOException
	 * @see LoginResult
	 */
	public LoginResult login(String username, String password, String gameid, Map<String, String> extendinfo) throws IOException {
		return switcher.getUserServer().login(username, password, gameid, extendinfo);
	}

	/**
	 * 用户登录证.
	 * 
	 * @param username
	 *            旧用户名
	 * @param password
	 *            MD5加密密码
	 * @param gameid
	 *            游戏ID,前端客户端传
	 * @param adult
	 *            是否成人证
	 * @param loginstate
	 *            是否获取用户登录状态(是否在线)
	 * @param level
	 *            是否获取等级信息
	 * @param vip
	 *            是否vip用户
	 * @param registtime
	 *            是否获取注册时间
	 * @return
	 * @throws IOException
	 * @see LoginResult
	 */
	public LoginResult login(String username, String password, String gameid, boolean adult, boolean loginstate, boolean level, boolean vip, boolean registtime) throws IOException {
		Map<String, String> extendinfo = null;
		// The map is built only when at least one flag is true. With all flags false, extendinfo
		// stays null and a null map is passed on. When it is built, all five keys are present with
		// the values "true" or "false", so false flags are sent explicitly, not left out.
		if (adult || loginstate || level || vip || registtime) {
			extendinfo = new HashMap<String, String>();
			extendinfo.put("adult", String.valueOf(adult));
			extendinfo.put("loginstate", String.valueOf(loginstate));
			extendinfo.put("level", String.valueOf(level));
			extendinfo.put("vip", String.valueOf(vip));
			extendinfo.put("registtime", String.valueOf(registtime));

		}
		// Delegates to the Map overload, so both entry styles reach the server through the same
		// call.
		return login(username, password, gameid, extendinfo);
	}

	/**
	 * 用户登录证.
	 * 
	 * @param username
	 *            旧用户名
	 * @param password
	 *            MD5加密密码
	 * @param gameid
	 *            游戏ID,前端客户端传
	 * @return
	 * @throws IOException
	 * @see LoginResult
	 */
	public LoginResult login(String username, String password, String gameid) throws IOException {
		// This overload and the shorter ones below fill every flag they do not take with false.
		// That leads to the null-map case above when nothing is requested.
		return login(username, password, gameid, false, false, false, false, false);
	}

	/**
	 * 用户登录证.
	 * 
	 * @param username
	 *            旧用户名
	 * @param password
	 *            MD5加密密码
	 * @param gameid
	 *            游戏ID,前端客户端传
	 * @param adult
	 *            是否成人证
	 * @return
	 * @throws IOException
	 * @see LoginResult
	 */
	public LoginResult login(String username, String password, String gameid, boolean adult) throws IOException {
		return login(username, password, gameid, adult, false, false, false, false);
	}

	/**
	 * 用户登录证.
	 * 
	 * @param username
	 *            旧用户名
	 * @param password
	 *            MD5加密密码
	 * @param gameid
	 *            游戏ID,前端客户端传
	 * @param adult
	 *            是否成人证
	 * @param loginstate
	 *            是否获取用户登录状态(是否在线)
	 * @return
	 * @throws IOException
	 * @see LoginResult
	 */
	public LoginResult login(String username, String password, String gameid, boolean adult, boolean loginstate) throws IOException {
		return login(username, password, gameid, adult, loginstate, false, false, false);
	}

	/**
	 * 用户登录证.
	 * 
	 * @param username
	 *            旧用户名
	 * @param password
	 *            MD5加密密码
	 * @param gameid
	 *            游戏ID,前端客户端传
	 * @param adult
	 *            是否成人证
	 * @param loginstate
	 *            是否获取用户登录状态(是否在线)
	 * @param level
	 *            是否获取等级信息
	 * @param vip
	 *            是否vip用户
	 * @return
	 * @throws IOException
	 * @see LoginResult
	 */
	public LoginResult login(String username, String password, String gameid, boolean adult, boolean loginstate, boolean level, boolean vip) throws IOException {
		return login(username, password, gameid, adult, loginstate, level, vip, false);
	}

	/**
	 * 讯雷号批量转换用户id.
	 * 
	 * @param xlnos
	 *            讯雷号
	 * @return
	 * @throws IOException
	 * @throws UserException
	 */
	public Map<String, String> parseToUserid(List<String> xlnos) throws IOException, UserException {
		Map<String, String> desIdMap = new HashMap<String, String>();
		// Null or empty input returns an empty map, never null. The same holds for parseToXlno.
		if (xlnos != null && xlnos.size() != 0) {
			int length = xlnos.size();
			String[] idArr = new String[length];
			int i = 0;
			for (String xlno : xlnos) {
				// Only non-empty entries whose value parses to a positive long are kept. Zero and
				// negative numbers are dropped silently. A non-numeric string makes Long.parseLong
				// throw NumberFormatException, which leaves the method before any batch is sent.
				if (StringUtil.isNotEmpty(xlno) && Long.parseLong(xlno) > 0) {
					// Kept ids are packed to the front of idArr, in input order. Slots from i
					// onward stay null.
					idArr[i] = xlno;
					i++;
				}
			}
			// From here on, length is the number of kept ids, not the input size. The batch loop
			// never reads the trailing null slots.
			length = i;
			// Ids are sent in slices of BATCH_SIZE. For 2500 kept ids the slices are [0,1000),
			// [1000,2000) and [2000,2500), which makes three server round trips. With zero kept
			// ids the loop does not run and the empty map is returned.
			for (int start = 0; start < length; start += BATCH_SIZE) {
				// Math.min clamps the last slice to the number of kept ids, so a partial final
				// batch is never padded.
				int end = Math.min(start + BATCH_SIZE, length);
				String[] ids = ArrayUtil.split(idArr, start, end);
				// Each slice becomes one request string. The joining format is decided by
				// ArrayUtil.compose.
				String id = ArrayUtil.compose(ids);
				// An empty composed string is not sent. The pause below still happens for that
				// slice.
				if (StringUtil.isNotEmpty(id)) {
					try {
						// Type 1 is the xlno-to-userid direction. parseToXlno uses type 0 for the
						// reverse. parseIdMap already retries I/O failures, so an exception
						// reaching here has used all its attempts.
						Map<String, String> temp = parseIdMap(id, 1);
						if (temp != null && temp.size() > 0) {
							// Results merge into one map. A key returned by more than one batch
							// keeps the value from the later batch. A null or empty batch result
							// adds nothing.
							desIdMap.putAll(temp);
						}
					} catch (IOException e) {
						// The message is rewrapped with the slice bounds, for example "parse
						// 1000-->2000 exception:...". Results from earlier batches are discarded,
						// because the exception leaves the method. The new IOException carries
						// only the message of the original, not the original exception as its
						// cause.
						throw new IOException("parse " + start + "-->" + end + " exception:" + e.getMessage());
					} catch (UserException e) {
						// The server result code is kept from the original UserException. Only the
						// message gains the slice bounds.
						throw new UserException(e.getResult(), "parse " + start + "-->" + end + " exception:" + e.getMessage(), null);
					}
				}
				try {
					// A 50 ms pause follows every slice, including the last one. For 2500 ids this
					// adds 150 ms to the call. An interrupt during the pause is caught and
					// ignored, and the loop goes on.
					Thread.sleep(50);
				} catch (InterruptedException e) {
				}
			}
			return desIdMap;
		} else {
			return desIdMap;
		}
	}

	/**
	 * 用户id批量转换讯雷号.
	 * 
	 * @param userids
	 *            用户id
	 * @return
	 * @throws IOException
	 * @throws UserException
	 */
	public Map<String, String> parseToXlno(List<String> userids) throws IOException, UserException {
		Map<String, String> desIdMap = new HashMap<String, String>();
		if (userids != null && userids.size() != 0) {
			int length = userids.size();
			String[] idArr = new String[length];
			int i = 0;
			for (String userid : userids) {
				// Unlike parseToUserid, the only filter here is non-empty. Values are not parsed
				// as numbers, so no entry can throw during filtering.
				if (StringUtil.isNotEmpty(userid)) {
					idArr[i] = userid;
					i++;
				}
			}
			length = i;
			for (int start = 0; start < length; start += BATCH_SIZE) {
				int end = Math.min(start + BATCH_SIZE, length);
				String[] ids = ArrayUtil.split(idArr, start, end);
				String id = ArrayUtil.compose(ids);
				if (StringUtil.isNotEmpty(id)) {
					try {
						// Type 0 is the userid-to-xlno direction. Batching, merging, error
						// wrapping and the pause all match parseToUserid.
						Map<String, String> temp = parseIdMap(id, 0);
						if (temp != null && temp.size() > 0) {
							desIdMap.putAll(temp);
						}
					} catch (IOException e) {
						throw new IOException("parse " + start + "-->" + end + " exception:" + e.getMessage());
					} catch (UserException e) {
						throw new UserException(e.getResult(), "parse " + start + "-->" + end + " exception:" + e.getMessage(), null);
					}

				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
				}
			}
			return desIdMap;
		} else {
			return desIdMap;
		}

	}

	/**
	 * 查询用户基本信息.
	 * 
	 * @param username
	 *            旧用户名
	 * @return
	 * @throws IOException
	 * @see QueryBaseInfoResult
	 */
	public QueryBaseInfoResult queryBaseInfo(String username) throws IOException {
		return switcher.getUserServer().queryBaseInfo(username, USERTYPE_USERNAME);
	}

	/**
	 * 查询用户基本信息.
	 * 
	 * @param userid
	 *            数字用户名
	 * @return
	 * @throws IOException
	 * @see QueryBaseInfoResult
	 */
	public QueryBaseInfoResult queryBaseInfoByUserid(String userid) throws IOException {
		return switcher.getUserServer().queryBaseInfo(userid, USERTYPE_USERID);
	}

	/**
	 * 查询用户基本信息.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @return
	 * @throws IOException
	 * @see QueryBaseInfoResult
	 */
	public QueryBaseInfoResult queryBaseInfoByXlno(long xlinternalno) throws IOException {
		return switcher.getUserServer().queryBaseInfo(xlinternalno + "", USERTYPE_XLNO);
	}

	/**
	 * 查询游戏用户信息.
	 * 
	 * @param username
	 *            旧用户名
	 * @return
	 * @throws IOException
	 * @see QueryGameUserInfoResult
	 */
	public QueryGameUserInfoResult queryGameUserInfo(String username) throws IOException {
		return switcher.getUserServer().queryGameUserInfo(username, USERTYPE_USERNAME);
	}

	/**
	 * 查询游戏用户信息.
	 * 
	 * @param userid
	 *            数字用户名
	 * @return
	 * @throws IOException
	 * @see QueryGameUserInfoResult
	 */
	public QueryGameUserInfoResult queryGameUserInfoByUserid(String userid) throws IOException {
		return switcher.getUserServer().queryGameUserInfo(userid, USERTYPE_USERID);
	}

	/**
	 * 查询游戏用户信息.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @return
	 * @throws IOException
	 * @see QueryGameUserInfoResult
	 */
	public QueryGameUserInfoResult queryGameUserInfoByXlno(long xlinternalno) throws IOException {
		return switcher.getUserServer().queryGameUserInfo(xlinternalno + "", USERTYPE_XLNO);
	}

	/**
	 * 查询安全信息.
	 * 
	 * @param username
	 *            旧用户名
	 * @return
	 * @throws IOException
	 * @see QuerySafeInfoResult
	 */
	public QuerySafeInfoResult querySafeInfo(String username) throws IOException {
		return switcher.getUserServer().querySafeInfo(username, USERTYPE_USERNAME);
	}

	/**
	 * 查询安全信息.
	 * 
	 * @param userid
	 *            数字用户名
	 * @return
	 * @throws IOException
	 * @see QuerySafeInfoResult
	 */
	public QuerySafeInfoResult querySafeInfoByUserid(String userid) throws IOException {
		return switcher.getUserServer().querySafeInfo(userid, USERTYPE_USERID);
	}

	/**
	 * 查询安全信息.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @return
	 * @throws IOException
	 * @see QuerySafeInfoResult
	 */
	public QuerySafeInfoResult querySafeInfoByXlno(long xlinternalno) throws IOException {
		return switcher.getUserServer().querySafeInfo(xlinternalno + "", USERTYPE_XLNO);
	}

	/**
	 * 查询帐户积分信息.
	 * 
	 * @param username
	 *            旧用户名
	 * @return
	 * @throws IOException
	 * @see QueryScoreInfoResult
	 */
	public QueryScoreInfoResult queryScoreInfo(String username) throws IOException {
		return switcher.getUserServer().queryScoreInfo(username, USERTYPE_USERNAME);
	}

	/**
	 * 查询帐户积分信息.
	 * 
	 * @param userid
	 *            数字用户名
	 * @return
	 * @throws IOException
	 * @see QueryScoreInfoResult
	 */
	public QueryScoreInfoResult queryScoreInfoByUserid(String userid) throws IOException {
		return switcher.getUserServer().queryScoreInfo(userid, USERTYPE_USERID);
	}

	/**
	 * 查询帐户积分信息.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @return
	 * @throws IOException
	 * @see QueryScoreInfoResult
	 */
	public QueryScoreInfoResult queryScoreInfoByXlno(long xlinternalno) throws IOException {
		return switcher.getUserServer().queryScoreInfo(xlinternalno + "", USERTYPE_XLNO);
	}

	/**
	 * 查询帐户vip信息.
	 * 
	 * @param username
	 *            旧用户名
	 * @return
	 * @throws IOException
	 * @see QueryVipInfoResult
	 */
	public QueryVipInfoResult queryVipInfo(String username) throws IOException {
		return switcher.getUserServer().queryVipInfo(username, USERTYPE_USERNAME);
	}

	/**
	 * 查询帐户vip信息.
	 * 
	 * @param userid
	 *            数字用户名
	 * @return
	 * @throws IOException
	 * @see QueryVipInfoResult
	 */
	public QueryVipInfoResult queryVipInfoByUserid(String userid) throws IOException {
		return switcher.getUserServer().queryVipInfo(userid, USERTYPE_USERID);
	}

	/**
	 * 查询帐户vip信息.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @return
	 * @throws IOException
	 * @see QueryVipInfoResult
	 */
	public QueryVipInfoResult queryVipInfoByXlno(long xlinternalno) throws IOException {
		return switcher.getUserServer().queryVipInfo(xlinternalno + "", USERTYPE_XLNO);
	}

	/**
	 * 注册用户.
	 * 
	 * @param registUserRequest
	 * @return
	 * @throws IOException
	 */
	public Result regist(RegistUserRequest registUserRequest) throws IOException {
		return switcher.getUserServer().registUser(registUserRequest);
	}

	/**
	 * 注册旧用户名.
	 * 
	 * @param oldUsername
	 *            旧用户名
	 * @param password
	 *            MD5加密密码
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result registOldUserName(String oldUsername, String password) throws IOException {
		RegistUserRequest registUserRequest = new RegistUserRequest();
		registUserRequest.setUsername(oldUsername);
		// Registration sets a usertype directly on the request. registOldUserName sends 0,
		// registDigitUserName and registPhone send 1, and registEmail sends 2. Keep these values
		// in step with what the server expects for each method.
		registUserRequest.setUsertype(0);
		registUserRequest.setMd5psw(password);
		return switcher.getUserServer().registUser(registUserRequest);
	}

	/**
	 * 注册数字用户名.
	 * 
	 * @param digitUsername
	 *            数字用户名
	 * @param password
	 *            MD5加密密码
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result registDigitUserName(long digitUsername, String password) throws IOException {
		RegistUserRequest registUserRequest = new RegistUserRequest();
		// The numeric name is sent as its decimal text.
		registUserRequest.setUsername(digitUsername + "");
		registUserRequest.setUsertype(1);
		registUserRequest.setMd5psw(password);
		return switcher.getUserServer().registUser(registUserRequest);
	}

	/**
	 * 注册手机用户.
	 * 
	 * @param phone
	 *            手机用户名
	 * @param password
	 *            MD5加密密码
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result registPhone(String phone, String password) throws IOException {
		RegistUserRequest registUserRequest = new RegistUserRequest();
		registUserRequest.setUsername(phone);
		registUserRequest.setUsertype(1);
		registUserRequest.setMd5psw(password);
		return switcher.getUserServer().registUser(registUserRequest);
	}

	/**
	 * 注册邮箱用户.
	 * 
	 * @param email
	 *            邮箱用户名
	 * @param password
	 *            MD5加密密码
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result registEmail(String email, String password) throws IOException {
		RegistUserRequest registUserRequest = new RegistUserRequest();
		registUserRequest.setUsername(email);
		registUserRequest.setUsertype(2);
		registUserRequest.setMd5psw(password);
		return switcher.getUserServer().registUser(registUserRequest);
	}

	/**
	 * 绑定用户名.
	 * 
	 * @param username
	 *            要绑定的用户名
	 * @param usertype
	 *            用户名要绑定的用户类型
	 * @param name
	 *            新绑定的用户名
	 * @param nametype
	 *            新绑定用户名的类型
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	private Result bindUser(String username, int usertype, String name, int nametype) throws IOException {
		// Every public bind method funnels through here. Each passes a fixed nametype code that
		// its matching unbind method must also use: 0 with 0, 1 with 1, 4 with 4, 5 with 5.
		return switcher.getUserServer().bindUser(username, usertype, name, nametype);
	}

	/**
	 * 绑定旧用户名.
	 * 
	 * @param username
	 *            要绑定的用户名
	 * @param bindOldUserName
	 *            绑定的旧用户名
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result bindOldUserName(String username, String bindOldUserName) throws IOException {
		// The bound name's type is passed as the literal code shown. The id kind of the account
		// comes from the USERTYPE_ constant.
		return bindUser(username, USERTYPE_USERNAME, bindOldUserName, 0);
	}

	/**
	 * 绑定旧用户名.
	 * 
	 * @param userid
	 *            数字用户名
	 * @param bindOldUserName
	 *            绑定的旧用户名
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result bindOldUserNameByUserid(String userid, String bindOldUserName) throws IOException {
		return bindUser(userid, USERTYPE_USERID, bindOldUserName, 0);
	}

	/**
	 * 绑定旧用户名.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param bindOldUserName
	 *            绑定的旧用户名
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result bindOldUserNameByXlno(long xlinternalno, String bindOldUserName) throws IOException {
		return bindUser(xlinternalno + "", USERTYPE_XLNO, bindOldUserName, 0);
	}

	/**
	 * 绑定数字用户名.
	 * 
	 * @param username
	 *            旧用户名
	 * @param bindDigitUserName
	 *            绑定的数字用户名
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result bindDigitUserName(String username, String bindDigitUserName) throws IOException {
		return bindUser(username, USERTYPE_USERNAME, bindDigitUserName, 1);
	}

	/**
	 * 绑定数字用户名.
	 * 
	 * @param userid
	 *            数字用户名
	 * @param bindDigitUserName
	 *            绑定的数字用户名
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result bindDigitUserNameByUserid(String userid, String bindDigitUserName) throws IOException {
		return bindUser(userid, USERTYPE_USERID, bindDigitUserName, 1);
	}

	/**
	 * 绑定数字用户名.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param bindDigitUserName
	 *            绑定的数字用户名
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result bindDigitUserNameByXlno(long xlinternalno, String bindDigitUserName) throws IOException {
		return bindUser(xlinternalno + "", USERTYPE_XLNO, bindDigitUserName, 1);
	}

	/**
	 * 绑定邮箱.
	 * 
	 * @param username
	 *            旧用户名
	 * @param bindEmail
	 *            绑定的邮箱
	 * @return
	 * @throws IOException
	 */
	public Result bindEmail(String username, String bindEmail) throws IOException {
		return bindUser(username, USERTYPE_USERNAME, bindEmail, 4);
	}

	/**
	 * 绑定邮箱.
	 * 
	 * @param userid
	 *            数字用户名
	 * @param bindEmail
	 *            绑定的邮箱
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result bindEmailByUserid(String userid, String bindEmail) throws IOException {
		return bindUser(userid, USERTYPE_USERID, bindEmail, 4);
	}

	/**
	 * 绑定邮箱.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param bindEmail
	 *            绑定的邮箱
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result bindEmailByXlno(long xlinternalno, String bindEmail) throws IOException {
		return bindUser(xlinternalno + "", USERTYPE_XLNO, bindEmail, 4);
	}

	/**
	 * 绑定手机.
	 * 
	 * @param username
	 *            旧用户名
	 * @param bindPhone
	 *            绑定的手机
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result bindPhone(String username, String bindPhone) throws IOException {
		return bindUser(username, USERTYPE_USERNAME, bindPhone, 5);
	}

	/**
	 * 绑定手机.
	 * 
	 * @param userid
	 *            数字用户名
	 * @param bindPhone
	 *            绑定的手机
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result bindPhoneByUserid(String userid, String bindPhone) throws IOException {
		return bindUser(userid, USERTYPE_USERID, bindPhone, 5);
	}

	/**
	 * 绑定手机.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param bindPhone
	 *            绑定的手机
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result bindPhoneByXlno(long xlinternalno, String bindPhone) throws IOException {
		return bindUser(xlinternalno + "", USERTYPE_XLNO, bindPhone, 5);
	}

	/**
	 * 解绑用户.
	 * 
	 * @param username
	 *            要解绑的用户名
	 * @param usertype
	 *            要解绑的用户名类型
	 * @param nametype
	 *            被解绑的用户名类型
	 * @return
	 * @throws IOException
	 */
	private Result unbindUser(String username, int usertype, int nametype) throws IOException {
		// Every public unbind method funnels through here. Unbinding sends no bound name, only its
		// type code, which must match the code used for the corresponding bind.
		return switcher.getUserServer().unbindUser(username, usertype, nametype);
	}

	/**
	 * 解绑旧用户名.
	 * 
	 * @param username
	 *            旧用户名
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result unbindOldUserName(String username) throws IOException {
		return unbindUser(username, USERTYPE_USERNAME, 0);
	}

	/**
	 * 解绑旧用户名.
	 * 
	 * @param userid
	 *            数字用户名
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result unbindOldUserNameByUserid(String userid) throws IOException {
		return unbindUser(userid, USERTYPE_USERID, 0);
	}

	/**
	 * 解绑旧用户名.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result unbindOldUserNameByXlno(long xlinternalno) throws IOException {
		return unbindUser(xlinternalno + "", USERTYPE_XLNO, 0);
	}

	/**
	 * 解绑数字用户名.
	 * 
	 * @param username
	 *            旧用户名
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result unbindDigitUserName(String username) throws IOException {
		return unbindUser(username, USERTYPE_USERNAME, 1);
	}

	/**
	 * 解绑数字用户名.
	 * 
	 * @param userid
	 *            数字用户名
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result unbindDigitUserNameByUserid(String userid) throws IOException {
		return unbindUser(userid, USERTYPE_USERID, 1);
	}

	/**
	 * 解绑数字用户名.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result unbindDigitUserNameByXlno(long xlinternalno) throws IOException {
		return unbindUser(xlinternalno + "", USERTYPE_XLNO, 1);
	}

	/**
	 * 解绑邮箱.
	 * 
	 * @param username
	 *            旧用户名
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result unbindEmail(String username) throws IOException {
		return unbindUser(username, USERTYPE_USERNAME, 4);
	}

	/**
	 * 解绑邮箱.
	 * 
	 * @param userid
	 *            数字用户名
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result unbindEmailByUserid(String userid) throws IOException {
		return unbindUser(userid, USERTYPE_USERID, 4);
	}

	/**
	 * 解绑邮箱.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result unbindEmailByXlno(long xlinternalno) throws IOException {
		return unbindUser(xlinternalno + "", USERTYPE_XLNO, 4);
	}

	/**
	 * 解绑手机.
	 * 
	 * @param username
	 *            旧用户名
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result unbindPhone(String username) throws IOException {
		return unbindUser(username, USERTYPE_USERNAME, 5);
	}

	/**
	 * 解绑手机.
	 * 
	 * @param userid
	 *            数字用户名
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result unbindPhoneByUserid(String userid) throws IOException {
		return unbindUser(userid, USERTYPE_USERID, 5);
	}

	/**
	 * 解绑手机.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result unbindPhoneByXlno(long xlinternalno) throws IOException {
		return unbindUser(xlinternalno + "", USERTYPE_XLNO, 5);
	}

	/**
	 * 删除黑名单.
	 * 
	 * @param username
	 *            旧用户名
	 * @param gameid
	 *            游戏ID
	 * @param operator
	 *            操作员
	 * @return
	 * @throws IOException
	 */
	public Result removeBlackList(String username, String gameid, String operator) throws IOException {
		return switcher.getUserServer().removeBlackList(username, USERTYPE_USERNAME, gameid, operator);
	}

	/**
	 * 删除黑名单.
	 * 
	 * @param userid
	 *            数字用户名
	 * @param gameid
	 *            游戏ID
	 * @param operator
	 *            操作员
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result removeBlackListByUserid(String userid, String gameid, String operator) throws IOException {
		return switcher.getUserServer().removeBlackList(userid, USERTYPE_USERID, gameid, operator);
	}

	/**
	 * 删除黑名单.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param gameid
	 *            游戏ID
	 * @param operator
	 *            操作员
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result removeBlackListByXlno(long xlinternalno, String gameid, String operator) throws IOException {
		return switcher.getUserServer().removeBlackList(xlinternalno + "", USERTYPE_XLNO, gameid, operator);
	}

	/**
	 * 删除缓存.
	 * 
	 * @param username
	 *            旧用户名
	 * @return
	 * @throws IOException
	 */
	public Result removeCache(String username) throws IOException {
		return switcher.getUserServer().removeCache(username, USERTYPE_USERNAME);
	}

	/**
	 * 删除缓存.
	 * 
	 * @param userid
	 *            数字用户名
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result removeCacheByUserid(String userid) throws IOException {
		return switcher.getUserServer().removeCache(userid, USERTYPE_USERID);
	}

	/**
	 * 删除缓存.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result removeCacheByXlno(long xlinternalno) throws IOException {
		return switcher.getUserServer().removeCache(xlinternalno + "", USERTYPE_XLNO);
	}

	/**
	 * 删除白名单.
	 * 
	 * @param username
	 *            旧用户名
	 * @param gameid
	 *            游戏ID
	 * @param operator
	 *            操作员
	 * @return
	 * @throws IOException
	 */
	public Result removeWhiteList(String username, String gameid, String operator) throws IOException {
		return switcher.getUserServer().removeWhiteList(username, USERTYPE_USERNAME, gameid, operator);
	}

	/**
	 * 删除白名单.
	 * 
	 * @param userid
	 *            数字用户名
	 * @param gameid
	 *            游戏ID
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result removeWhiteListByUserid(String userid, String gameid, String operator) throws IOException {
		return switcher.getUserServer().removeWhiteList(userid, USERTYPE_USERID, gameid, operator);
	}

	/**
	 * 删除白名单.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param gameid
	 *            游戏ID
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result removeWhiteListByXlno(long xlinternalno, String gameid, String operator) throws IOException {
		return switcher.getUserServer().removeWhiteList(xlinternalno + "", USERTYPE_XLNO, gameid, operator);
	}

	/**
	 * 开通点卡vip会员.
	 * 
	 * @param username
	 *            旧用户名
	 * @param gameid
	 *            游戏ID
	 * @param month
	 *            开通月数
	 * @param key
	 *            加密
	 * @return
	 * @throws IOException
	 */
	public Result sendVip(String username, String gameid, int month, String key) throws IOException {
		return switcher.getUserServer().sendVip(username, USERTYPE_USERNAME, gameid, month, key);
	}

	/**
	 * 开通点卡vip会员.
	 * 
	 * @param userid
	 *            数字用户名
	 * @param gameid
	 *            游戏ID
	 * @param month
	 *            开通月数
	 * @param key
	 *            加密
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result sendVipByUserid(String userid, String gameid, int month, String key) throws IOException {
		return switcher.getUserServer().sendVip(userid, USERTYPE_USERID, gameid, month, key);
	}

	/**
	 * 开通点卡vip会员.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param gameid
	 *            游戏ID
	 * @param month
	 *            开通月数
	 * @param key
	 *            加密
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result sendVipByXlno(long xlinternalno, String gameid, int month, String key) throws IOException {
		return switcher.getUserServer().sendVip(xlinternalno + "", USERTYPE_XLNO, gameid, month, key);
	}

	/**
	 * 增加权限.
	 * 
	 * @param sysid
	 *            应用id
	 * @param sysname
	 *            系统名称
	 * @param ip
	 *            ip
	 * @param command
	 *            命令
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result addPermission(String sysid, String sysname, String ip, String command) throws IOException {
		// The last argument selects the action on the same server call. addPermission sends 0,
		// updatePermission sends 1 and removePermission sends 2.
		return switcher.getUserServer().setPermission(sysid, sysname, ip, command, 0);
	}

	/**
	 * 更新权限.
	 * 
	 * @param sysid
	 *            应用id
	 * @param sysname
	 *            系统名称
	 * @param ip
	 *            ip
	 * @param command
	 *            命令
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result updatePermission(String sysid, String sysname, String ip, String command) throws IOException {
		return switcher.getUserServer().setPermission(sysid, sysname, ip, command, 1);
	}

	/**
	 * 删除权限.
	 * 
	 * @param sysid
	 *            应用id
	 * @param sysname
	 *            系统名称
	 * @param ip
	 *            ip
	 * @param command
	 *            命令
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result removePermission(String sysid, String sysname, String ip, String command) throws IOException {
		return switcher.getUserServer().setPermission(sysid, sysname, ip, command, 2);

	}

	/**
	 * 客户端登录
	 * 
	 * @param username
	 *            用户名
	 * @param loginstate
	 *            登录状态
	 * @param gameid
	 *            游戏ID
	 * @param extendinfo
	 *            拓展信息,Map<String,String> map.put("vip",String)
	 *            where("vip".equals(key)):是否vip用户;
	 *            where("loginstate".equals(key)):是否获取用户登录状态(是否在线);
	 *            where("adult".equals(key)):是否获取成人证;
	 *            where("level".equals(key)):是否获取等级信息;
	 *            where("registtime".equals(key)):是否获取注册时间;
	 * @return
	 * @throws IOException
	 * @see LoginResult
	 */
	public LoginResult stateLogin(String username, String loginstate, String gameid, Map<String, String> extendinfo) throws IOException {
		return switcher.getUserServer().stateLogin(username, loginstate, gameid, extendinfo);
	}

	/**
	 * 客户端登录
	 * 
	 * @param username
	 *            用户名
	 * @param loginstate
	 *            登录状态
	 * @param gameid
	 *            游戏ID
	 * @return
	 * @throws IOException
	 * @see LoginResult
	 */
	public LoginResult stateLogin(String username, String loginstate, String gameid, boolean adult, boolean level, boolean vip, boolean registtime) throws IOException {
		Map<String, String> extendinfo = null;
		// loginstate is not a flag here; it is a separate string argument sent on its own. So the
		// map has only four keys, and it is built only when at least one of those four is true.
		// When all four are false, a null map is passed.
		if (adult || level || vip || registtime) {
			extendinfo = new HashMap<String, String>();
			extendinfo.put("adult", String.valueOf(adult));
			extendinfo.put("level", String.valueOf(level));
			extendinfo.put("vip", String.valueOf(vip));
			extendinfo.put("registtime", String.valueOf(registtime));
		}
		return stateLogin(username, loginstate, gameid, extendinfo);
	}

	/**
	 * 客户端登录
	 * 
	 * @param username
	 *            用户名
	 * @param loginstate
	 *            登录状态
	 * @param gameid
	 *            游戏ID
	 * @return
	 * @throws IOException
	 * @see LoginResult
	 */
	public LoginResult stateLogin(String username, String loginstate, String gameid) throws IOException {
		// Every flag this overload does not take is filled with false.
		return stateLogin(username, loginstate, gameid, false, false, false, false);
	}

	/**
	 * 客户端登录
	 * 
	 * @param username
	 *            用户名
	 * @param loginstate
	 *            登录状态
	 * @param gameid
	 *            游戏ID
	 * @param adult
	 *            是否成人
	 * @return
	 * @throws IOException
	 * @see LoginResult
	 */
	public LoginResult stateLogin(String username, String loginstate, String gameid, boolean adult) throws IOException {
		return stateLogin(username, loginstate, gameid, adult, false, false, false);
	}

	/**
	 * 客户端登录
	 * 
	 * @param username
	 *            用户名
	 * @param loginstate
	 *            登录状态
	 * @param gameid
	 *            游戏ID
	 * @param adult
	 *            是否成人
	 * @param level
	 *            是否获取等级信息
	 * @param vip
	 *            是否vip用户
	 * @return
	 * @throws IOException
	 * @see LoginResult
	 */
	public LoginResult stateLogin(String username, String loginstate, String gameid, boolean adult, boolean level, boolean vip) throws IOException {
		return stateLogin(username, loginstate, gameid, adult, level, vip, false);
	}

	/**
	 * 数据同步.
	 * 
	 * @param data
	 *            同步的参数
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result synchronize(Map<String, String> data) throws IOException {
		return switcher.getUserServer().synchronize(data);
	}

	/**
	 * 测试命令.
	 * 
	 * @return
	 * @throws IOException
	 */
	public Result test() throws IOException {
		return switcher.getUserServer().test();
	}

	/**
	 * 关闭临时密码功能.
	 * 
	 * @param username
	 *            旧用户名
	 * @param gameid
	 *            游戏ID
	 * @param operator
	 *            操作员
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result turnOffTempPass(String username, String gameid, String operator) throws IOException {
		return switcher.getUserServer().turnOffTempPass(username, USERTYPE_USERNAME, gameid, operator);
	}

	/**
	 * 关闭临时密码功能.
	 * 
	 * @param userid
	 *            数字用户名
	 * @param gameid
	 *            游戏ID
	 * @param operator
	 *            操作员
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result turnOffTempPassByUserid(String userid, String gameid, String operator) throws IOException {
		return switcher.getUserServer().turnOffTempPass(userid, USERTYPE_USERID, gameid, operator);
	}

	/**
	 * 关闭临时密码功能.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param gameid
	 *            游戏ID
	 * @param operator
	 *            操作员
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result turnOffTempPassByXlno(long xlinternalno, String gameid, String operator) throws IOException {
		return switcher.getUserServer().turnOffTempPass(xlinternalno + "", USERTYPE_XLNO, gameid, operator);
	}

	/**
	 * 关闭游戏白名单.
	 * 
	 * @param gameid
	 * @param operator
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result turnOffWhiteList(String gameid, String operator) throws IOException {
		return switcher.getUserServer().turnOffWhiteList(gameid, operator);
	}

	/**
	 * 打开临时密码功能.
	 * 
	 * @param username
	 *            旧用户名
	 * @param gameid
	 *            游戏ID
	 * @param temppass
	 *            临时密码
	 * @param operator
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result turnOnTempPass(String username, String gameid, String temppass, String operator) throws IOException {
		return switcher.getUserServer().turnOnTempPass(username, USERTYPE_USERNAME, gameid, temppass, operator);
	}

	/**
	 * 打开临时密码功能.
	 * 
	 * @param userid
	 *            数字用户名
	 * @param gameid
	 *            游戏ID
	 * @param temppass
	 *            临时密码
	 * @param operator
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result turnOnTempPassByUserid(String userid, String gameid, String temppass, String operator) throws IOException {
		return switcher.getUserServer().turnOnTempPass(userid, USERTYPE_USERID, gameid, temppass, operator);
	}

	/**
	 * 打开临时密码功能.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param gameid
	 *            游戏ID
	 * @param temppass
	 *            临时密码
	 * @param operator
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result turnOnTempPassByXlno(long xlinternalno, String gameid, String temppass, String operator) throws IOException {
		return switcher.getUserServer().turnOnTempPass(xlinternalno + "", USERTYPE_XLNO, gameid, temppass, operator);
	}

	/**
	 * 打开游戏白名单.
	 * 
	 * @param gameid
	 * @param operator
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result turnOnWhiteList(String gameid, String operator) throws IOException {
		return switcher.getUserServer().turnOnWhiteList(gameid, operator);
	}

	/**
	 * 更新信息.
	 * 
	 * @param updateInfoRequest
	 * @return
	 * @throws IOException
	 */
	public Result updateInfo(UpdateInfoRequest updateInfoRequest) throws IOException {
		return switcher.getUserServer().updateInfo(updateInfoRequest);
	}

	/**
	 * 更新信息.
	 * 
	 * @param username
	 *            旧用户名
	 * @param idcardno
	 *            身份证
	 * @param truename
	 *            真实姓名
	 * @return
	 * @throws IOException
	 */
	public Result updateInfo(String username, String idcardno, String truename) throws IOException {
		UpdateInfoRequest updateInfoRequest = new UpdateInfoRequest();
		updateInfoRequest.setUsername(username);
		// Only the id, its type and the two fields set here are filled in. Any other field of the
		// request keeps its default value.
		updateInfoRequest.setUsertype(USERTYPE_USERNAME);
		updateInfoRequest.setIdcardno(idcardno);
		updateInfoRequest.setTruename(truename);
		return switcher.getUserServer().updateInfo(updateInfoRequest);
	}

	/**
	 * 更新信息.
	 * 
	 * @param userid
	 *            数字用户名
	 * @param idcardno
	 *            身份证
	 * @param truename
	 *            真实姓名
	 * @return
	 * @throws IOException
	 */
	public Result updateInfoByUserid(String userid, String idcardno, String truename) throws IOException {
		UpdateInfoRequest updateInfoRequest = new UpdateInfoRequest();
		updateInfoRequest.setUsername(userid);
		updateInfoRequest.setUsertype(USERTYPE_USERID);
		updateInfoRequest.setIdcardno(idcardno);
		updateInfoRequest.setTruename(truename);
		return switcher.getUserServer().updateInfo(updateInfoRequest);
	}

	/**
	 * 更新信息.
	 * 
	 * @param internalno
	 *            讯雷号
	 * @param idcardno
	 *            身份证
	 * @param truename
	 *            真实姓名
	 * @return
	 * @throws IOException
	 */
	public Result updateInfoByXlno(long internalno, String idcardno, String truename) throws IOException {
		UpdateInfoRequest updateInfoRequest = new UpdateInfoRequest();
		updateInfoRequest.setUsername(internalno + "");
		updateInfoRequest.setUsertype(USERTYPE_XLNO);
		updateInfoRequest.setIdcardno(idcardno);
		updateInfoRequest.setTruename(truename);
		return switcher.getUserServer().updateInfo(updateInfoRequest);
	}

	/**
	 * 修改安全信息.
	 * 
	 * @param username
	 *            旧用户名
	 * @param idcardno
	 *            身份证号
	 * @param truename
	 *            真实姓名
	 * @param pswgetbackques
	 *            密码找回问题
	 * @param pswgetbackans
	 *            密码找回答案
	 * @param question1
	 * @param answer1
	 * @param question2
	 * @param answer2
	 * @param question3
	 * @param answer3
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result updateSafeInfo(String username, String idcardno, String truename, String pswgetbackques, String pswgetbackans, String question1, String answer1, String question2, String answer2, String question3, String answer3) throws IOException {
		// All twelve values are copied onto one request and sent through the same updateInfo call
		// that handles plain info updates.
		UpdateInfoRequest updateInfoRequest = new UpdateInfoRequest();
		updateInfoRequest.setUsername(username);
		updateInfoRequest.setUsertype(USERTYPE_USERNAME);
		updateInfoRequest.setIdcardno(idcardno);
		updateInfoRequest.setTruename(truename);
		updateInfoRequest.setPswgetbackques(pswgetbackques);
		updateInfoRequest.setPswgetbackans(pswgetbackans);
		updateInfoRequest.setQuestion1(question1);
		updateInfoRequest.setAnswer1(answer1);
		updateInfoRequest.setQuestion2(question2);
		updateInfoRequest.setAnswer2(answer2);
		updateInfoRequest.setQuestion3(question3);
		updateInfoRequest.setAnswer3(answer3);
		return switcher.getUserServer().updateInfo(updateInfoRequest);
	}

	/**
	 * 修改安全信息.
	 * 
	 * @param userid
	 *            数字用户名
	 * @param idcardno
	 *            身份证号
	 * @param truename
	 *            真实姓名
	 * @param pswgetbackques
	 *            密码找回问题
	 * @param pswgetbackans
	 *            密码找回答案
	 * @param question1
	 * @param answer1
	 * @param question2
	 * @param answer2
	 * @param question3
	 * @param answer3
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result updateSafeInfoByUserid(String userid, String idcardno, String truename, String pswgetbackques, String pswgetbackans, String question1, String answer1, String question2, String answer2, String question3, String answer3) throws IOException {
		UpdateInfoRequest updateInfoRequest = new UpdateInfoRequest();
		updateInfoRequest.setUsername(userid);
		updateInfoRequest.setUsertype(USERTYPE_USERID);
		updateInfoRequest.setIdcardno(idcardno);
		updateInfoRequest.setTruename(truename);
		updateInfoRequest.setPswgetbackques(pswgetbackques);
		updateInfoRequest.setPswgetbackans(pswgetbackans);
		updateInfoRequest.setQuestion1(question1);
		updateInfoRequest.setAnswer1(answer1);
		updateInfoRequest.setQuestion2(question2);
		updateInfoRequest.setAnswer2(answer2);
		updateInfoRequest.setQuestion3(question3);
		updateInfoRequest.setAnswer3(answer3);
		return switcher.getUserServer().updateInfo(updateInfoRequest);
	}

	/**
	 * 修改安全信息.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param idcardno
	 *            身份证号
	 * @param truename
	 *            真实姓名
	 * @param pswgetbackques
	 *            密码找回问题
	 * @param pswgetbackans
	 *            密码找回答案
	 * @param question1
	 * @param answer1
	 * @param question2
	 * @param answer2
	 * @param question3
	 * @param answer3
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result updateSafeInfoByXlno(long xlinternalno, String idcardno, String truename, String pswgetbackques, String pswgetbackans, String question1, String answer1, String question2, String answer2, String question3, String answer3) throws IOException {
		UpdateInfoRequest updateInfoRequest = new UpdateInfoRequest();
		updateInfoRequest.setUsername(xlinternalno + "");
		updateInfoRequest.setUsertype(USERTYPE_XLNO);
		updateInfoRequest.setIdcardno(idcardno);
		updateInfoRequest.setTruename(truename);
		updateInfoRequest.setPswgetbackques(pswgetbackques);
		updateInfoRequest.setPswgetbackans(pswgetbackans);
		updateInfoRequest.setQuestion1(question1);
		updateInfoRequest.setAnswer1(answer1);
		updateInfoRequest.setQuestion2(question2);
		updateInfoRequest.setAnswer2(answer2);
		updateInfoRequest.setQuestion3(question3);
		updateInfoRequest.setAnswer3(answer3);
		return switcher.getUserServer().updateInfo(updateInfoRequest);
	}

	/**
	 *更新用户游戏信息 .
	 * 
	 * @param username
	 *            旧用户名
	 * @param clientid
	 *            clientid
	 * @param bindip
	 *            bindip
	 * @param secondpassword
	 *            二级密码
	 * @param thirdpassword
	 *            三级密码
	 * @param fourpassword
	 *            四级密码
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result updateGameUser(String username, String clientid, String bindip, String secondpassword, String thirdpassword, String fourpassword) throws IOException {
		return switcher.getUserServer().updateGameUser(username, USERTYPE_USERNAME, clientid, bindip, secondpassword, thirdpassword, fourpassword);
	}

	/**
	 *更新用户游戏信息 .
	 * 
	 * @param userid
	 *            数字用户名
	 * @param clientid
	 *            clientid
	 * @param bindip
	 *            bindip
	 * @param secondpassword
	 *            二级密码
	 * @param thirdpassword
	 *            三级密码
	 * @param fourpassword
	 *            四级密码
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result updateGameUserByUserid(String userid, String clientid, String bindip, String secondpassword, String thirdpassword, String fourpassword) throws IOException {
		return switcher.getUserServer().updateGameUser(userid, USERTYPE_USERID, clientid, bindip, secondpassword, thirdpassword, fourpassword);
	}

	/**
	 * 更新用户游戏信息.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param clientid
	 *            clientid
	 * @param bindip
	 *            bindip
	 * @param secondpassword
	 *            二级密码
	 * @param thirdpassword
	 *            三级密码
	 * @param fourpassword
	 *            四级密码
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result updateGameUserByXlno(long xlinternalno, String clientid, String bindip, String secondpassword, String thirdpassword, String fourpassword) throws IOException {
		return switcher.getUserServer().updateGameUser(xlinternalno + "", USERTYPE_XLNO, clientid, bindip, secondpassword, thirdpassword, fourpassword);
	}

	/**
	 * 查询游戏用户.
	 * 
	 * @param username
	 *            旧用户名
	 * @return
	 * @throws IOException
	 * @see QueryGameUserResult
	 */
	public QueryGameUserResult queryGameUser(String username) throws IOException {
		return switcher.getUserServer().queryGameUser(username, USERTYPE_USERNAME);
	}

	/**
	 * 查询游戏用户.
	 * 
	 * @param userid
	 *            数字用户名
	 * @return
	 * @throws IOException
	 * @see QueryGameUserResult
	 */
	public QueryGameUserResult queryGameUserByUserid(String userid) throws IOException {
		return switcher.getUserServer().queryGameUser(userid, USERTYPE_USERID);
	}

	/**
	 * 查询游戏用户.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @return
	 * @throws IOException
	 * @see QueryGameUserResult
	 */
	public QueryGameUserResult queryGameUserByXlno(long xlinternalno) throws IOException {
		return switcher.getUserServer().queryGameUser(xlinternalno + "", USERTYPE_XLNO);
	}

	/**
	 * 超级密码验证.
	 * 
	 * @param username
	 *            用户名
	 * @param password
	 *            密码
	 * @return
	 * @throws IOException
	 */
	public Result authSuperPass(String username, String password) throws IOException {
		// The third argument is the fixed value 2 for every call. No id-type overloads exist for
		// this operation.
		return switcher.getUserServer().authSuperPass(username, password, 2);
	}

	/**
	 * 查询信息.
	 * 
	 * @param username
	 *            旧用户名
	 * @return
	 * @throws IOException
	 * @see QueryDatailInfoResult
	 */
	public QueryDatailInfoResult queryDatailInfo(String username) throws IOException {
		return switcher.getUserServer().queryDatailInfo(username, USERTYPE_USERNAME);
	}

	/**
	 * 查询信息.
	 * 
	 * @param userid
	 *            数字用户名
	 * @return
	 * @throws IOException
	 * @see QueryDatailInfoResult
	 */
	public QueryDatailInfoResult queryDatailInfoByUserid(String userid) throws IOException {
		return switcher.getUserServer().queryDatailInfo(userid, USERTYPE_USERID);
	}

	/**
	 * 查询信息.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @return
	 * @throws IOException
	 * @see QueryDatailInfoResult
	 */
	public QueryDatailInfoResult queryDatailInfoByXlno(long xlinternalno) throws IOException {
		return switcher.getUserServer().queryDatailInfo(xlinternalno + "", USERTYPE_XLNO);
	}

	/**
	 * 客户端登陆.
	 * 
	 * @param username
	 *            旧用户名
	 * @param password
	 *            MD5值加密密码
	 * @param gameid
	 *            游戏ID
	 * @param extendinfo
	 *            拓展信息,Map<String,String> map.put("vip",String)
	 *            where("vip".equals(key)):是否vip用户;
	 *            where("loginstate".equals(key)):是否获取用户登录状态(是否在线);
	 *            where("adult".equals(key)):是否获取成人证;
	 *            where("level".equals(key)):是否获取等级信息;
	 *            where("registtime".equals(key)):是否获取注册时间;
	 * @return
	 * @throws IOException
	 * @see LoginResult
	 */
	public LoginResult loginByMd5(String username, String password, String gameid, Map<String, String> extendinfo) throws IOException {
		return switcher.getUserServer().loginByMd5(username, password, gameid, extendinfo);
	}

	/**
	 * 客户端登陆.
	 * 
	 * @param username
	 *            旧用户名
	 * @param password
	 *            MD5值加密密码
	 * @param gameid
	 *            游戏ID
	 * @param adult
	 *            是否获取成人证
	 * @param loginstate
	 *            是否获取用户登录状态(是否在线)
	 * @param level
	 *            是否获取等级信息
	 * @param vip
	 *            是否vip用户
	 * @param registtime
	 *            是否获取注册时间
	 * @return
	 * @throws IOException
	 * @see LoginResult
	 */
	public LoginResult loginByMd5(String username, String password, String gameid, boolean adult, boolean loginstate, boolean level, boolean vip, boolean registtime) throws IOException {
		Map<String, String> extendinfo = null;
		// This has the same five-key, all-or-nothing map rule as login. If all flags are false,
		// null is passed to the Map overload.
		if (adult || loginstate || level || vip || registtime) {
			extendinfo = new HashMap<String, String>();
			extendinfo.put("adult", String.valueOf(adult));
			extendinfo.put("loginstate", String.valueOf(loginstate));
			extendinfo.put("level", String.valueOf(level));
			extendinfo.put("vip", String.valueOf(vip));
			extendinfo.put("registtime", String.valueOf(registtime));
		}
		return loginByMd5(username, password, gameid, extendinfo);
	}

	/**
	 * 客户端登陆.
	 * 
	 * @param username
	 *            旧用户名
	 * @param password
	 *            MD5值加密密码
	 * @param gameid
	 *            游戏ID
	 * @return
	 * @throws IOException
	 * @see LoginResult
	 */
	public LoginResult loginByMd5(String username, String password, String gameid) throws IOException {
		return loginByMd5(username, password, gameid, false, false, false, false, false);
	}

	/**
	 * 客户端登陆.
	 * 
	 * @param username
	 *            旧用户名
	 * @param password
	 *            MD5值加密密码
	 * @param gameid
	 *            游戏ID
	 * @param adult
	 *            是否获取成人证
	 * @return
	 * @throws IOException
	 * @see LoginResult
	 */
	public LoginResult loginByMd5(String username, String password, String gameid, boolean adult) throws IOException {
		return loginByMd5(username, password, gameid, adult, false, false, false, false);
	}

	/**
	 * 客户端登陆.
	 * 
	 * @param username
	 *            旧用户名
	 * @param password
	 *            MD5值加密密码
	 * @param gameid
	 *            游戏ID
	 * @param adult
	 *            是否获取成人证
	 * @param loginstate
	 *            是否获取用户登录状态(是否在线)
	 * @return
	 * @throws IOException
	 * @see LoginResult
	 */
	public LoginResult loginByMd5(String username, String password, String gameid, boolean adult, boolean loginstate) throws IOException {
		return loginByMd5(username, password, gameid, adult, loginstate, false, false, false);
	}

	/**
	 * 客户端登陆.
	 * 
	 * @param username
	 *            旧用户名
	 * @param password
	 *            MD5值加密密码
	 * @param gameid
	 *            游戏ID
	 * @param adult
	 *            是否获取成人证
	 * @param loginstate
	 *            是否获取用户登录状态(是否在线)
	 * @param level
	 *            是否获取等级信息
	 * @param vip
	 *            是否vip用户
	 * @return
	 * @throws IOException
	 * @see LoginResult
	 */
	public LoginResult loginByMd5(String username, String password, String gameid, boolean adult, boolean loginstate, boolean level, boolean vip) throws IOException {
		return loginByMd5(username, password, gameid, adult, loginstate, level, vip, false);
	}

	/**
	 * 查询绑定信息.
	 * 
	 * @param username
	 *            旧用户名
	 * @return
	 * @throws IOException
	 * @see QueryBindInfoResult
	 */
	public QueryBindInfoResult queryBindInfo(String username) throws IOException {
		return switcher.getUserServer().queryBindInfo(username, USERTYPE_USERNAME);
	}

	/**
	 * 查询绑定信息 .
	 * 
	 * @param userid
	 *            数字用户名
	 * @return
	 * @throws IOException
	 * @see QueryBindInfoResult
	 */
	public QueryBindInfoResult queryBindInfoByUserid(String userid) throws IOException {
		return switcher.getUserServer().queryBindInfo(userid, USERTYPE_USERID);
	}

	/**
	 * 查询绑定信息 .
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @return
	 * @throws IOException
	 * @see QueryBindInfoResult
	 */
	public QueryBindInfoResult queryBindInfoByXlno(long xlinternalno) throws IOException {
		return switcher.getUserServer().queryBindInfo(xlinternalno + "", USERTYPE_XLNO);
	}

	/**
	 * 查询异常用户的数据量统计.
	 * 
	 * @param period
	 *            与当前时间比较的时间差
	 * @return
	 * @throws IOException
	 * @see QueryExceptionNumResult
	 */
	public QueryExceptionNumResult queryExceptionNum(long period) throws IOException {
		return switcher.getUserServer().queryExceptionNum(period);
	}

	/**
	 * 发送效验邮件.
	 * 
	 * @param username
	 *            旧用户名
	 * @param email
	 *            邮箱
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result sendVerifyingEmail(String username, String email) throws IOException {
		return switcher.getUserServer().sendVerifyingEmail(username, USERTYPE_USERNAME, email);
	}

	/**
	 * 发送效验邮件.
	 * 
	 * @param userid
	 *            数字用户名
	 * @param email
	 *            邮箱
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result sendVerifyingEmailByUserid(String userid, String email) throws IOException {
		return switcher.getUserServer().sendVerifyingEmail(userid, USERTYPE_USERID, email);
	}

	/**
	 * 发送效验邮件.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param email
	 *            邮箱
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result sendVerifyingEmailByXlno(long xlinternalno, String email) throws IOException {
		return switcher.getUserServer().sendVerifyingEmail(xlinternalno + "", USERTYPE_XLNO, email);
	}

	/**
	 * 发送效验手机.
	 * 
	 * @param username
	 *            旧用户名
	 * @param phone
	 *            手机号
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result sendPhoneCode(String username, String phone) throws IOException {
		return switcher.getUserServer().sendPhoneCode(username, USERTYPE_USERNAME, phone);
	}

	/**
	 * 发送效验手机.
	 * 
	 * @param userid
	 *            数字用户名
	 * @param phone
	 *            手机号
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result sendPhoneCodeByUserid(String userid, String phone) throws IOException {
		return switcher.getUserServer().sendPhoneCode(userid, USERTYPE_USERID, phone);
	}

	/**
	 * 发送效验手机.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param phone
	 *            手机号
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result sendPhoneCodeByXlno(long xlinternalno, String phone) throws IOException {
		return switcher.getUserServer().sendPhoneCode(xlinternalno + "", USERTYPE_XLNO, phone);
	}

	/**
	 * 验证手机验证码.
	 * 
	 * @param username
	 *            旧用户名
	 * @param phoneCode
	 *            验证码
	 * @return
	 * @throws IOException
	 */
	public Result verifyPhoneCode(String username, String phoneCode) throws IOException {
		return switcher.getUserServer().verifyPhoneCode(username, USERTYPE_USERNAME, phoneCode);
	}

	/**
	 * 验证手机验证码.
	 * 
	 * @param userid
	 *            数字用户名
	 * @param phoneCode
	 *            验证码
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result verifyPhoneCodeByUserid(String userid, String phoneCode) throws IOException {
		return switcher.getUserServer().verifyPhoneCode(userid, USERTYPE_USERID, phoneCode);
	}

	/**
	 * 验证手机验证码.
	 * 
	 * @param xlinternalno
	 *            讯雷号
	 * @param phoneCode
	 *            验证码
	 * @return
	 * @throws IOException
	 * @see Result
	 */
	public Result verifyPhoneCodeByXlno(long xlinternalno, String phoneCode) throws IOException {
		return switcher.getUserServer().verifyPhoneCode(xlinternalno + "", USERTYPE_XLNO, phoneCode);
	}

	/**
	 * 销毁对象.
	 */
	public void destroy() {
		// Shuts down the switcher. The singleton itself is not rebuilt, so getInstance keeps
		// returning this object afterwards.
		switcher.destroy();
	}

	/**
	 * 服务是否可用.
	 * 
	 * @return
	 */
	public boolean isValid() {
		// The answer comes entirely from the switcher.
		return switcher.isValid();
	}

	/**
	 * 根据参数id,type进行转化, IO异常时最多尝试3次.
	 * 
	 * @param id
	 * @param type
	 * @return
	 * @throws IOException
	 * @throws UserException
	 */
	private Map<String, String> parseIdMap(String id, int type) throws IOException, UserException {
		// The loop makes at most 3 attempts, and only an IOException leads to another attempt. A
		// non-success result throws UserException straight out, with no retry, because that
		// exception type is not caught inside the loop.
		for (int i = 0; i < 3; i++) {
			try {
				// A server is asked for again on each attempt, not reused from the failed one.
				ParseIdResult parseIdResult = switcher.getUserServer().parseId(id, type);
				// Anything other than SUCCESS (1) is turned into a UserException that carries the
				// server's code and error text.
				if (parseIdResult.getResult() != SUCCESS) {
					throw new UserException(parseIdResult.getResult(), parseIdResult.getErrorinfo(), null);
				}
				// The id map is returned as the server result gives it. Callers check it for null
				// and for emptiness.
				return parseIdResult.getIdMap();
			} catch (IOException e) {
				// On the third failure (i == 2), the original IOException is rethrown unchanged.
				if (i == 2)
					throw e;
				try {
					// There is a 500 ms pause between attempts, so a call that fails every time
					// adds at most 1 s on top of the three attempts' own timeouts. An interrupt
					// during the pause is caught and ignored.
					Thread.sleep(500);
				} catch (InterruptedException e1) {
				}
			}
		}
		// The loop body always either returns or throws, so this line is not reached in practice.
		// Java still requires a return or throw at the end of the method.
		throw new IOException("parse id exception.id=" + id + " type=" + type);
	}
}
