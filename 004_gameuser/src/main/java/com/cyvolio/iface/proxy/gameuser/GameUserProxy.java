/*
 * Wraps a remote game-user service behind one shared instance, turning Java calls into typed
 * request beans and filling typed response beans. Nearly every public method follows the same
 * path: build a request, check it locally with isValid and return code 2 on failure, then call
 * GameUserService.service with the host from ClientSwitcher and the port and timeout fields. Most
 * lookups and updates come in three forms that differ only in the usertype value: 0 for a user
 * name, 1 for a numeric id, and 2 for an xlinternalno. The batch id-conversion methods split large
 * lists into groups of BATCH_SIZE, pause between groups, and retry each group through parseIdMap.
 */
package com.cyvolio.iface.proxy.gameuser;

import com.cyvolio.iface.proxy.gameuser.bean.UpdateGameInfo;
import com.cyvolio.iface.proxy.gameuser.bean.UpdateInfoBean;
import com.cyvolio.iface.proxy.gameuser.bean.request.ExistReq;
import com.cyvolio.iface.proxy.gameuser.bean.request.LoginReq;
import com.cyvolio.iface.proxy.gameuser.bean.request.ParseIdReq;
import com.cyvolio.iface.proxy.gameuser.bean.request.QueryGameInfoReq;
import com.cyvolio.iface.proxy.gameuser.bean.request.QueryUserBaseInfoReq;
import com.cyvolio.iface.proxy.gameuser.bean.request.QueryUserDetailInfoReq;
import com.cyvolio.iface.proxy.gameuser.bean.request.QueryUserSafeInfoReq;
import com.cyvolio.iface.proxy.gameuser.bean.request.QueryUserScoreInfoReq;
import com.cyvolio.iface.proxy.gameuser.bean.request.QueryUserTypeReq;
import com.cyvolio.iface.proxy.gameuser.bean.request.RegistReq;
import com.cyvolio.iface.proxy.gameuser.bean.request.SendVipReq;
import com.cyvolio.iface.proxy.gameuser.bean.request.UpdateGameInfoReq;
import com.cyvolio.iface.proxy.gameuser.bean.request.UpdateInfoReq;
import com.cyvolio.iface.proxy.gameuser.bean.response.CommonGameUserRes;
import com.cyvolio.iface.proxy.gameuser.bean.response.ExistRes;
import com.cyvolio.iface.proxy.gameuser.bean.response.LoginRes;
import com.cyvolio.iface.proxy.gameuser.bean.response.ParseIdRes;
import com.cyvolio.iface.proxy.gameuser.bean.response.QueryGameInfoRes;
import com.cyvolio.iface.proxy.gameuser.bean.response.QueryUserBaseInfoRes;
import com.cyvolio.iface.proxy.gameuser.bean.response.QueryUserDetailInfoRes;
import com.cyvolio.iface.proxy.gameuser.bean.response.QueryUserSafeInfoRes;
import com.cyvolio.iface.proxy.gameuser.bean.response.QueryUserScoreInfoRes;
import com.cyvolio.iface.proxy.gameuser.bean.response.QueryUserTypeRes;
import com.cyvolio.iface.proxy.gameuser.bean.response.RegistRes;
import com.cyvolio.iface.util.ArrayUtil;
import com.cyvolio.iface.util.SecurityUtil;
import com.cyvolio.iface.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

/**
 * A singleton: the private constructor and the eager static instance mean every caller shares one
 * GameUserService with one port and one timeout.
 */
public class GameUserProxy {

	/**
	 * 批量解析每组数量
	 */
	private static final int	BATCH_SIZE	= 200;

	/**
	 * 代理单例
	 */
	private static GameUserProxy	instance	= new GameUserProxy();

	/**
	 * 获取代理单例
	 * @return
	 */
	public static GameUserProxy getInstance() {
		// The instance is created when the class initializes, so no locking is needed here and
		// every call returns the same object.
		return instance;
	}

	/**
	 * 端口
	 */
	private int					port	= GameUserProxyConstants.port;

	/**
	 * 超时时间
	 */
	private int					timeout	= GameUserProxyConstants.timeout;

	/**
	 * 代理服务对应实例
	 */
	private GameUserService	gameUserService;

	/**
	 * 私有构造函数
	 */
	private GameUserProxy() {
		// Field initializers run before the constructor body, so port and timeout already hold
		// their constant values when the service is built with the encoding and connection limit.
		gameUserService = new GameUserService(GameUserProxyConstants.encode, GameUserProxyConstants.max_connection);
		try {
			 // Class.forName loads and initializes ClientSwitcher, so its static setup runs while
			 // the proxy is being built rather than on the first request. If loading fails, only
			 // the stack trace is printed and construction goes on.
			 Class.forName("com.cyvolio.iface.proxy.gameuser.ClientSwitcher") ;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 用户登录接口
	 * @param username 用户名
	 * @param password 密码
	 * @param gameid 游戏帐号
	 * @param adult 是否接收成人验证,true:成人验证则直接返回8,false:成人验证则返回1
	 * @return
	 * @throws Exception
	 */
	public LoginRes login(String username, String password, String gameid, boolean adult) throws Exception {
		LoginReq loginReq = new LoginReq();
		LoginRes loginRes = new LoginRes();
		// A null gameid becomes an empty string before validation, so callers may omit it without
		// the request being rejected as incomplete.
		if (gameid == null) {
			gameid = "";
		}
		loginReq.setUsername(username);
		loginReq.setPassword(password);
		loginReq.setGameid(gameid);
		// A request that fails the local check never reaches the network; the caller gets result 2
		// in a fresh response object.
		if (!loginReq.isValid()) {
			loginRes.setResult(2);
			return loginRes;
		}

		// The host is read from ClientSwitcher on every call rather than stored in a field. The
		// service writes the server's reply into loginRes in place.
		gameUserService.service(ClientSwitcher.getIp(), port, timeout, loginReq, loginRes);
		// When the caller does not accept the adult-check result, a server result of 8 is
		// rewritten to 1. For example, adult=false with result 8 returns 1, adult=true with result
		// 8 returns 8, and any other result passes through unchanged.
		if (!adult) {
			if (loginRes.getResult() == 8) {
				loginRes.setResult(1);
			}
		}
		return loginRes;
	}

	/**
	 * 判断用户是否存在
	 * @param username 用户名
	 * @return
	 * @throws Exception
	 */
	public ExistRes exist(String username) throws Exception {
		ExistReq existReq = new ExistReq();
		ExistRes existRes = new ExistRes();
		existReq.setUsername(username);
		// Same local-check-then-call pattern as login, with only the user name set.
		if (!existReq.isValid()) {
			existRes.setResult(2);
			return existRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, existReq, existRes);
		return existRes;
	}

	/**
	 * 获取用户游戏信息，用户名模式
	 * @param username 用户名
	 * @return
	 * @throws Exception
	 */
	public QueryGameInfoRes queryGameInfo(String username) throws Exception {
		QueryGameInfoReq queryGameInfoReq = new QueryGameInfoReq();
		QueryGameInfoRes queryGameInfoRes = new QueryGameInfoRes();
		queryGameInfoReq.setUsername(username);
		// Usertype 0 marks the username field as a user name; the sibling methods reuse the same
		// field with 1 and 2 to carry the other identifier kinds.
		queryGameInfoReq.setUsertype(0);
		if (!queryGameInfoReq.isValid()) {
			queryGameInfoRes.setResult(2);
			return queryGameInfoRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, queryGameInfoReq, queryGameInfoRes);
		return queryGameInfoRes;
	}

	/**
	 * 获取用户游戏信息，数字模式
	 * @param userid 数字ID
	 * @return
	 * @throws Exception
	 */
	public QueryGameInfoRes queryGameInfoByUserid(String userid) throws Exception {
		QueryGameInfoReq queryGameInfoReq = new QueryGameInfoReq();
		QueryGameInfoRes queryGameInfoRes = new QueryGameInfoRes();
		// The numeric id goes into the username field; only usertype 1 tells the server how to
		// read it.
		queryGameInfoReq.setUsername(userid);
		queryGameInfoReq.setUsertype(1);
		if (!queryGameInfoReq.isValid()) {
			queryGameInfoRes.setResult(2);
			return queryGameInfoRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, queryGameInfoReq, queryGameInfoRes);
		return queryGameInfoRes;
	}

	/**
	 * 获取用户游戏信息，迅雷号模式
	 * @param xlinternalno 迅雷内部号
	 * @return
	 * @throws Exception
	 */
	public QueryGameInfoRes queryGameInfoByXlno(long xlinternalno) throws Exception {
		QueryGameInfoReq queryGameInfoReq = new QueryGameInfoReq();
		QueryGameInfoRes queryGameInfoRes = new QueryGameInfoRes();
		// The long is converted to its decimal text, so 123456 is sent as "123456" with usertype
		// 2.
		queryGameInfoReq.setUsername(xlinternalno + "");
		queryGameInfoReq.setUsertype(2);
		if (!queryGameInfoReq.isValid()) {
			queryGameInfoRes.setResult(2);
			return queryGameInfoRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, queryGameInfoReq, queryGameInfoRes);
		return queryGameInfoRes;
	}

	/**
	 * 判断用户类型
	 * @param username 用户名
	 * @return
	 * @throws Exception
	 */
	public QueryUserTypeRes queryUserType(String username) throws Exception {
		QueryUserTypeReq queryUserTypeReq = new QueryUserTypeReq();
		QueryUserTypeRes queryUserTypeRes = new QueryUserTypeRes();
		// Unlike the game-info lookups, no usertype is set here, so the request keeps whatever
		// default QueryUserTypeReq has.
		queryUserTypeReq.setUsername(username);
		if (!queryUserTypeReq.isValid()) {
			queryUserTypeRes.setResult(2);
			return queryUserTypeRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, queryUserTypeReq, queryUserTypeRes);
		return queryUserTypeRes;
	}

	/**
	 * 注册游戏老用户信息
	 * @param oldUsername 老用户名
	 * @param password 密码
	 * @return
	 * @throws Exception
	 */
	public int registOldUser(String oldUsername, String password) throws Exception {
		// An empty password, or one of 32 or more characters, returns 2 before any request is
		// built. Every password that gets past this check is therefore shorter than 32 characters
		// and will be hashed inside regist.
		if (StringUtil.isEmpty(password) || password.length() >= 32) {
			return 2;
		}
		RegistReq registReq = new RegistReq();
		registReq.setUserid(oldUsername);
		registReq.setUsertype(0);
		registReq.setMd5psw(password);
		// Delegates to the public regist, which hashes and validates; only the numeric result is
		// passed back to the caller.
		RegistRes registRes = regist(registReq);
		return registRes.getResult();
	}

	/**
	 * 注册数字用户信息
	 * @param digitUsername 数字用户名
	 * @param password 密码
	 * @return
	 * @throws Exception
	 */
	public int registDigitUser(long digitUsername, String password) throws Exception {
		if (StringUtil.isEmpty(password) || password.length() >= 32) {
			return 2;
		}
		RegistReq registReq = new RegistReq();
		// The numeric user name is sent as decimal text with usertype 1.
		registReq.setUserid(digitUsername + "");
		registReq.setUsertype(1);
		registReq.setMd5psw(password);
		RegistRes registRes = regist(registReq);
		return registRes.getResult();
	}

	/**
	 * 注册接口
	 * @param registReq
	 * @return
	 * @throws Exception
	 */
	public RegistRes regist(RegistReq registReq) throws Exception {
		RegistRes registRes = new RegistRes();
		// A null request is rejected with result 2 before any field is read.
		if (registReq == null) {
			registRes.setResult(2);
			return registRes;
		}

		String password = registReq.getMd5psw();
		// A 32-character value is sent unchanged, while any other non-null value is replaced by
		// SecurityUtil.digest applied twice. For example, "abc" (length 3) becomes
		// digest(digest("abc")). A null value is left alone for isValid to judge. The caller's
		// request object is modified in place.
		if (password != null && password.length() != 32) {
			String md5psw = SecurityUtil.digest(SecurityUtil.digest(password));
			registReq.setMd5psw(md5psw);
		}

		// Validation runs after hashing, so it checks the value that will actually be sent.
		if (!registReq.isValid()) {
			registRes.setResult(2);
			return registRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, registReq, registRes);
		return registRes;
	}

	/**
	 * 更新用户信息
	 * @param updateInfoReq
	 * @throws Exception
	 */
	public int updateInfo(UpdateInfoReq updateInfoReq) throws Exception {
		if (updateInfoReq == null) {
			return 2;
		}
		String password = updateInfoReq.getMd5psw();
		// Uses the same 32-character rule as regist, and also modifies the caller's request.
		if (password != null && password.length() != 32) {
			String md5psw = SecurityUtil.digest(SecurityUtil.digest(password));
			updateInfoReq.setMd5psw(md5psw);
		}

		if (!updateInfoReq.isValid()) {
			return 2;
		}
		CommonGameUserRes updateInfoRes = new CommonGameUserRes();
		gameUserService.service(ClientSwitcher.getIp(), port, timeout, updateInfoReq, updateInfoRes);
		// The update methods report getCode from CommonGameUserRes, not a getResult value, while
		// local rejections return the literal 2.
		return updateInfoRes.getCode();
	}

	/**
	 * 更新用户信息,用户名模式
	 * @param username 用户名
	 * @param updateInfoBean
	 * @throws Exception
	 */
	public int updateInfo(String username, UpdateInfoBean updateInfoBean) throws Exception {
		if (updateInfoBean == null) {
			return 2;
		}

		UpdateInfoReq updateInfoReq = new UpdateInfoReq();
		// Commons BeanUtils takes the destination first. Userid and usertype are set after the
		// copy, so any same-named properties in the bean cannot override them.
		BeanUtils.copyProperties(updateInfoReq, updateInfoBean);
		updateInfoReq.setUserid(username);
		updateInfoReq.setUsertype(0);

		return updateInfo(updateInfoReq);
	}

	/**
	 * 更新用户信息,数字模式
	 * @param userid 数字ID
	 * @param updateInfoBean
	 * @throws Exception
	 */
	public int updateInfoByUserid(String userid, UpdateInfoBean updateInfoBean) throws Exception {
		if (updateInfoBean == null) {
			return 2;
		}

		UpdateInfoReq updateInfoReq = new UpdateInfoReq();
		// Same copy-then-override order as the user-name form, with usertype 1.
		BeanUtils.copyProperties(updateInfoReq, updateInfoBean);
		updateInfoReq.setUserid(userid);
		updateInfoReq.setUsertype(1);

		return updateInfo(updateInfoReq);
	}

	/**
	 * 更新用户信息,迅雷号模式
	 * @param xlinternalno 迅雷内部号
	 * @param updateInfoBean
	 * @throws Exception
	 */
	public int updateInfoByXlno(long xlinternalno, UpdateInfoBean updateInfoBean) throws Exception {
		if (updateInfoBean == null) {
			return 2;
		}

		UpdateInfoReq updateInfoReq = new UpdateInfoReq();
		// Same copy-then-override order, with the long sent as decimal text and usertype 2.
		BeanUtils.copyProperties(updateInfoReq, updateInfoBean);
		updateInfoReq.setUserid(xlinternalno + "");
		updateInfoReq.setUsertype(2);

		return updateInfo(updateInfoReq);
	}

	/**
	 * 获取用户详细信息,用户名模式
	 * @param username 用户名
	 * @param cache 是否查询缓存
	 * @return
	 * @throws Exception
	 */
	public QueryUserDetailInfoRes queryDetailInfo(String username, boolean cache) throws Exception {
		QueryUserDetailInfoReq queryUserDetailInfoReq = new QueryUserDetailInfoReq();
		QueryUserDetailInfoRes queryUserDetailInfoRes = new QueryUserDetailInfoRes();
		queryUserDetailInfoReq.setUsername(username);
		queryUserDetailInfoReq.setUsertype(0);
		// The cache flag is only forwarded to the server; this class keeps no cache of its own.
		queryUserDetailInfoReq.setCache(cache);
		if (!queryUserDetailInfoReq.isValid()) {
			queryUserDetailInfoRes.setResult(2);
			return queryUserDetailInfoRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, queryUserDetailInfoReq, queryUserDetailInfoRes);
		return queryUserDetailInfoRes;
	}

	/**
	 * 获取用户详细信息,数字模式
	 * @param userid 数字ID
	 * @param cache 是否查询缓存
	 * @return
	 * @throws Exception
	 */
	public QueryUserDetailInfoRes queryDetailInfoByUserid(String userid, boolean cache) throws Exception {
		QueryUserDetailInfoReq queryUserDetailInfoReq = new QueryUserDetailInfoReq();
		QueryUserDetailInfoRes queryUserDetailInfoRes = new QueryUserDetailInfoRes();
		queryUserDetailInfoReq.setUsername(userid);
		queryUserDetailInfoReq.setUsertype(1);
		// Same as the user-name form except for usertype 1.
		queryUserDetailInfoReq.setCache(cache);
		if (!queryUserDetailInfoReq.isValid()) {
			queryUserDetailInfoRes.setResult(2);
			return queryUserDetailInfoRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, queryUserDetailInfoReq, queryUserDetailInfoRes);
		return queryUserDetailInfoRes;
	}

	/**
	 * 获取用户详细信息,迅雷号模式
	 * @param xlinternalno 迅雷内部号
	 * @param cache 是否查询缓存
	 * @return
	 * @throws Exception
	 */
	public QueryUserDetailInfoRes queryDetailInfoByXlno(long xlinternalno, boolean cache) throws Exception {
		QueryUserDetailInfoReq queryUserDetailInfoReq = new QueryUserDetailInfoReq();
		QueryUserDetailInfoRes queryUserDetailInfoRes = new QueryUserDetailInfoRes();
		queryUserDetailInfoReq.setUsername(xlinternalno + "");
		queryUserDetailInfoReq.setUsertype(2);
		// Same as the user-name form except for usertype 2 and the number-to-text conversion.
		queryUserDetailInfoReq.setCache(cache);
		if (!queryUserDetailInfoReq.isValid()) {
			queryUserDetailInfoRes.setResult(2);
			return queryUserDetailInfoRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, queryUserDetailInfoReq, queryUserDetailInfoRes);
		return queryUserDetailInfoRes;
	}

	/**
	 * 获取用户基础信息,用户名模式
	 * @param username 用户名
	 * @param cache 是否查询缓存
	 * @return
	 * @throws Exception
	 */
	public QueryUserBaseInfoRes queryBaseInfo(String username, boolean cache) throws Exception {
		QueryUserBaseInfoReq queryUserBaseInfoReq = new QueryUserBaseInfoReq();
		QueryUserBaseInfoRes queryUserBaseInfoRes = new QueryUserBaseInfoRes();
		queryUserBaseInfoReq.setUsername(username);
		queryUserBaseInfoReq.setUsertype(0);
		// Base-info lookups mirror the detail-info trio, differing only in the request and
		// response types.
		queryUserBaseInfoReq.setCache(cache);
		if (!queryUserBaseInfoReq.isValid()) {
			queryUserBaseInfoRes.setResult(2);
			return queryUserBaseInfoRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, queryUserBaseInfoReq, queryUserBaseInfoRes);
		return queryUserBaseInfoRes;
	}

	/**
	 * 获取用户基础信息,数字模式
	 * @param userid 数字ID
	 * @param cache 是否查询缓存
	 * @return
	 * @throws Exception
	 */
	public QueryUserBaseInfoRes queryBaseInfoByUserid(String userid, boolean cache) throws Exception {
		QueryUserBaseInfoReq queryUserBaseInfoReq = new QueryUserBaseInfoReq();
		QueryUserBaseInfoRes queryUserBaseInfoRes = new QueryUserBaseInfoRes();
		queryUserBaseInfoReq.setUsername(userid);
		queryUserBaseInfoReq.setUsertype(1);
		queryUserBaseInfoReq.setCache(cache);
		if (!queryUserBaseInfoReq.isValid()) {
			queryUserBaseInfoRes.setResult(2);
			return queryUserBaseInfoRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, queryUserBaseInfoReq, queryUserBaseInfoRes);
		return queryUserBaseInfoRes;
	}

	/**
	 * 获取用户基础信息,迅雷号模式
	 * @param xlinternalno 迅雷内部号
	 * @param cache 是否查询缓存
	 * @return
	 * @throws Exception
	 */
	public QueryUserBaseInfoRes queryBaseInfoByXlno(long xlinternalno, boolean cache) throws Exception {
		QueryUserBaseInfoReq queryUserBaseInfoReq = new QueryUserBaseInfoReq();
		QueryUserBaseInfoRes queryUserBaseInfoRes = new QueryUserBaseInfoRes();
		queryUserBaseInfoReq.setUsername(xlinternalno + "");
		queryUserBaseInfoReq.setUsertype(2);
		queryUserBaseInfoReq.setCache(cache);
		if (!queryUserBaseInfoReq.isValid()) {
			queryUserBaseInfoRes.setResult(2);
			return queryUserBaseInfoRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, queryUserBaseInfoReq, queryUserBaseInfoRes);
		return queryUserBaseInfoRes;
	}

	/**
	 * 获取用户安全信息,用户名模式
	 * @param username 用户名
	 * @param cache 是否查询缓存
	 * @return
	 * @throws Exception
	 */
	public QueryUserSafeInfoRes querySafeInfo(String username, boolean cache) throws Exception {
		QueryUserSafeInfoReq queryUserSafeInfoReq = new QueryUserSafeInfoReq();
		QueryUserSafeInfoRes queryUserSafeInfoRes = new QueryUserSafeInfoRes();
		queryUserSafeInfoReq.setUsername(username);
		queryUserSafeInfoReq.setUsertype(0);
		// Safe-info lookups follow the same usertype 0/1/2 pattern as the other query families.
		queryUserSafeInfoReq.setCache(cache);
		if (!queryUserSafeInfoReq.isValid()) {
			queryUserSafeInfoRes.setResult(2);
			return queryUserSafeInfoRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, queryUserSafeInfoReq, queryUserSafeInfoRes);
		return queryUserSafeInfoRes;
	}

	/**
	 * 获取用户安全信息,数字模式
	 * @param userid 数字ID
	 * @param cache 是否查询缓存
	 * @return
	 * @throws Exception
	 */
	public QueryUserSafeInfoRes querySafeInfoByUserid(String userid, boolean cache) throws Exception {
		QueryUserSafeInfoReq queryUserSafeInfoReq = new QueryUserSafeInfoReq();
		QueryUserSafeInfoRes queryUserSafeInfoRes = new QueryUserSafeInfoRes();
		queryUserSafeInfoReq.setUsername(userid);
		queryUserSafeInfoReq.setUsertype(1);
		queryUserSafeInfoReq.setCache(cache);
		if (!queryUserSafeInfoReq.isValid()) {
			queryUserSafeInfoRes.setResult(2);
			return queryUserSafeInfoRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, queryUserSafeInfoReq, queryUserSafeInfoRes);
		return queryUserSafeInfoRes;
	}

	/**
	 * 获取用户安全信息,迅雷号模式
	 * @param xlinternalno 迅雷内部号
	 * @param cache 是否查询缓存
	 * @return
	 * @throws Exception
	 */
	public QueryUserSafeInfoRes querySafeInfoByXlno(long xlinternalno, boolean cache) throws Exception {
		QueryUserSafeInfoReq queryUserSafeInfoReq = new QueryUserSafeInfoReq();
		QueryUserSafeInfoRes queryUserSafeInfoRes = new QueryUserSafeInfoRes();
		queryUserSafeInfoReq.setUsername(xlinternalno + "");
		queryUserSafeInfoReq.setUsertype(2);
		queryUserSafeInfoReq.setCache(cache);
		if (!queryUserSafeInfoReq.isValid()) {
			queryUserSafeInfoRes.setResult(2);
			return queryUserSafeInfoRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, queryUserSafeInfoReq, queryUserSafeInfoRes);
		return queryUserSafeInfoRes;
	}

	/**
	 * 获取用户积分信息,用户名模式
	 * @param username 用户名
	 * @param cache 是否查询缓存
	 * @return
	 * @throws Exception
	 */
	public QueryUserScoreInfoRes queryScoreInfo(String username, boolean cache) throws Exception {
		QueryUserScoreInfoReq queryUserScoreInfoReq = new QueryUserScoreInfoReq();
		QueryUserScoreInfoRes queryUserScoreInfoRes = new QueryUserScoreInfoRes();
		queryUserScoreInfoReq.setUsername(username);
		queryUserScoreInfoReq.setUsertype(0);
		// Score-info lookups use the same three-mode pattern; an invalid request returns result 2
		// without a call.
		queryUserScoreInfoReq.setCache(cache);
		if (!queryUserScoreInfoReq.isValid()) {
			queryUserScoreInfoRes.setResult(2);
			return queryUserScoreInfoRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, queryUserScoreInfoReq, queryUserScoreInfoRes);
		return queryUserScoreInfoRes;
	}

	/**
	 * 获取用户积分信息,数字模式
	 * @param userid 数字ID
	 * @param cache 是否查询缓存
	 * @return
	 * @throws Exception
	 */
	public QueryUserScoreInfoRes queryScoreInfoByUserid(String userid, boolean cache) throws Exception {
		QueryUserScoreInfoReq queryUserScoreInfoReq = new QueryUserScoreInfoReq();
		QueryUserScoreInfoRes queryUserScoreInfoRes = new QueryUserScoreInfoRes();
		queryUserScoreInfoReq.setUsername(userid);
		queryUserScoreInfoReq.setUsertype(1);
		queryUserScoreInfoReq.setCache(cache);
		if (!queryUserScoreInfoReq.isValid()) {
			queryUserScoreInfoRes.setResult(2);
			return queryUserScoreInfoRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, queryUserScoreInfoReq, queryUserScoreInfoRes);
		return queryUserScoreInfoRes;
	}

	/**
	 * 获取用户积分信息,迅雷号模式
	 * @param xlinternalno 迅雷内部号
	 * @param cache 是否查询缓存
	 * @return
	 * @throws Exception
	 */
	public QueryUserScoreInfoRes queryScoreInfoByXlno(long xlinternalno, boolean cache) throws Exception {
		QueryUserScoreInfoReq queryUserScoreInfoReq = new QueryUserScoreInfoReq();
		QueryUserScoreInfoRes queryUserScoreInfoRes = new QueryUserScoreInfoRes();
		queryUserScoreInfoReq.setUsername(xlinternalno + "");
		queryUserScoreInfoReq.setUsertype(2);
		queryUserScoreInfoReq.setCache(cache);
		if (!queryUserScoreInfoReq.isValid()) {
			queryUserScoreInfoRes.setResult(2);
			return queryUserScoreInfoRes;
		}

		gameUserService.service(ClientSwitcher.getIp(), port, timeout, queryUserScoreInfoReq, queryUserScoreInfoRes);
		return queryUserScoreInfoRes;
	}

	/**
	 * 批量解析数字id至迅雷号
	 * @param userids 数字id列表
	 * @return map key:数字id value:迅雷号
	 * @throws Exception
	 */
	public Map<String, String> parseToXlnoMap(List<String> userids) throws Exception {
		Map<String, String> desIdMap = new HashMap<String, String>();
		// A null or empty list returns an empty mutable map without contacting the server.
		if (userids == null || userids.size() == 0) {
			return desIdMap;
		}

		//去除null,空串
		int length = userids.size();
		// The array is sized for the whole input, but only its first i slots are filled, with null
		// and empty entries dropped. For example, ["5", null, "", "7"] fills slots 0 and 1 and
		// gives length 2.
		String[] idArr = new String[length];
		int i = 0;
		for (String userid : userids) {
			if (StringUtil.isNotEmpty(userid)) {
				idArr[i] = userid;
				i++;
			}
		}
		// From here on, length counts only the kept ids, so the unused tail slots of idArr are
		// never read.
		length = i;

		//分组为一组 200 调用一次接口
		int start = 0;
		int end = 0;
		while (start < length) {
			// Each pass covers at most BATCH_SIZE ids. For 450 kept ids the ranges are 0-200,
			// 200-400 and 400-450, which makes three server calls.
			end = Math.min(start + BATCH_SIZE, length);
			// ArrayUtil turns the current range into one id string, and parseIdMap sends that
			// string to the server.
			String[] ids = ArrayUtil.split(idArr, start, end);
			String id = ArrayUtil.compose(ids);

			//接口解析
			if (StringUtil.isNotEmpty(id)) {
				try {
					//0 为数字解析至迅雷号
					Map<String, String> temp = parseIdMap(id, 0);
					if (temp != null && temp.size() > 0) {
						desIdMap.putAll(temp);
					}
				} catch (Exception e) {
					// Any failure in a batch ends the whole method, and pairs already gathered are
					// discarded. The message records which range failed.
					throw new IllegalStateException("parse " + start + "-->" + end + " exception:" + e.getMessage());
				}
			}
			start = end;
			try {
				// A 50 ms pause follows every batch, including the last one, so 450 ids add about
				// 150 ms of sleeping.
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
		return desIdMap;
	}

	/**
	 * 批量解析数字id至迅雷号,与 userids 一一对应
	 * @param userids 数字id列表
	 * @return 与userids一一对应的顺序 list，解析不到某条id的结果时对应位置的内容为null
	 * @throws Exception
	 */
	public List<String> parseToXlnoList(List<String> userids) throws Exception {
		List<String> desIdList = new ArrayList<String>();
		if (userids == null || userids.size() == 0) {
			return desIdList;
		}

		// Any exception from the map call passes straight to the caller, with no partial list.
		Map<String, String> map = parseToXlnoMap(userids);
		for (String userid : userids) {
			if (StringUtil.isNotEmpty(userid)) {
				// Output position matches input position. Empty entries, and ids the server did
				// not resolve, give null through map.get, and duplicate inputs repeat the same
				// value.
				desIdList.add(map.get(userid));
			} else {
				desIdList.add(null);
			}
		}

		return desIdList;
	}

	/**
	 * 批量解析迅雷号至数字id
	 * @param xlnos 迅雷号列表
	 * @return map key:迅雷号 value:数字id
	 * @throws Exception
	 */
	public Map<String, String> parseToUseridMap(List<String> xlnos) throws Exception {
		Map<String, String> desIdMap = new HashMap<String, String>();
		if (xlnos == null || xlnos.size() == 0) {
			return desIdMap;
		}

		//去除null,空串,小于等于0
		int length = xlnos.size();
		String[] idArr = new String[length];
		int i = 0;
		for (String xlno : xlnos) {
			// Long.parseLong throws NumberFormatException for non-numeric text, which aborts the
			// whole call. Values of zero or below are dropped, so "0" and "-3" are skipped.
			if (StringUtil.isNotEmpty(xlno) && Long.parseLong(xlno) > 0) {
				idArr[i] = xlno;
				i++;
			}
		}
		length = i;

		//分组为一组 200 调用一次接口
		int start = 0;
		int end = 0;
		while (start < length) {
			end = Math.min(start + BATCH_SIZE, length);
			String[] ids = ArrayUtil.split(idArr, start, end);

			String id = ArrayUtil.compose(ids);

			//接口解析
			if (StringUtil.isNotEmpty(id)) {
				try {
					//1 迅雷号返回数字id
					Map<String, String> temp = parseIdMap(id, 1);
					if (temp != null && temp.size() > 0) {
						desIdMap.putAll(temp);
					}
				} catch (Exception e) {
					// One failed batch aborts the whole conversion, and the message names the
					// failing range.
					throw new IllegalStateException("parse " + start + "-->" + end + " exception:" + e.getMessage());
				}
			}
			start = end;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}

		return desIdMap;
	}

	/**
	 * 批量解析迅雷号至数字id,与 xlnos 一一对应
	 * @param xlnos 迅雷号列表
	 * @return 与 xlnos 一一对应的 list，解析不到某条id的结果时对应位置的内容为null
	 * @throws Exception
	 */
	public List<String> parseToUseridList(List<String> xlnos) throws Exception {
		List<String> desIdList = new ArrayList<String>();
		if (xlnos == null || xlnos.size() == 0) {
			return desIdList;
		}

		Map<String, String> map = parseToUseridMap(xlnos);
		for (String xlno : xlnos) {
			//迅雷号需要大于零
			if (StringUtil.isNotEmpty(xlno) && Long.parseLong(xlno) > 0) {
				desIdList.add(map.get(xlno));
			} else {
				desIdList.add(null);
			}
		}

		return desIdList;
	}

	/**
	 * 更新用户游戏信息，用户名模式
	 * @param username 用户名
	 * @param updateGameInfo 游戏信息
	 * @throws Exception
	 */
	public int updateGameInfo(String username, UpdateGameInfo updateGameInfo) throws Exception {
		if (updateGameInfo == null) {
			return 2;
		}
		UpdateGameInfoReq updateGameInfoReq = new UpdateGameInfoReq();
		// Unlike the UpdateInfoReq path, the identifier goes into a username field. It is set
		// after the property copy so the bean cannot override it.
		BeanUtils.copyProperties(updateGameInfoReq, updateGameInfo);
		updateGameInfoReq.setUsername(username);
		updateGameInfoReq.setUsertype(0);

		// Calls the private overload, which validates locally and returns the server code.
		return updateGameInfo(updateGameInfoReq);
	}

	/**
	 * 更新用户游戏信息，数字模式
	 * @param userid 数字ID
	 * @param updateGameInfo 游戏信息
	 * @throws Exception
	 */
	public int updateGameInfoByUserid(String userid, UpdateGameInfo updateGameInfo) throws Exception {
		if (updateGameInfo == null) {
			return 2;
		}
		UpdateGameInfoReq updateGameInfoReq = new UpdateGameInfoReq();
		BeanUtils.copyProperties(updateGameInfoReq, updateGameInfo);
		updateGameInfoReq.setUsername(userid);
		updateGameInfoReq.setUsertype(1);

		return updateGameInfo(updateGameInfoReq);
	}

	/**
	 * 更新用户游戏信息，迅雷号模式
	 * @param xlinternalno 迅雷内部号
	 * @param updateGameInfo 游戏信息
	 * @throws Exception
	 */
	public int updateGameInfoByXlno(long xlinternalno, UpdateGameInfo updateGameInfo) throws Exception {
		if (updateGameInfo == null) {
			return 2;
		}
		UpdateGameInfoReq updateGameInfoReq = new UpdateGameInfoReq();
		BeanUtils.copyProperties(updateGameInfoReq, updateGameInfo);
		updateGameInfoReq.setUsername(xlinternalno + "");
		updateGameInfoReq.setUsertype(2);
		// The long is sent as decimal text with usertype 2.
		return updateGameInfo(updateGameInfoReq);
	}

	/**
	 * 给用户开通 vip
	 * @param gameid 游戏编号
	 * @param username 用户名
	 * @param month
	 * @return
	 * @throws Exception
	 */
	public int sendVip(String gameid, String username, int month) throws Exception {
		// The public VIP methods pass month and gameid through unchecked; validation happens only
		// in the private sendVip.
		SendVipReq sendVipReq = new SendVipReq();
		sendVipReq.setGameid(gameid);
		sendVipReq.setUsername(username);
		sendVipReq.setUsertype(0);
		sendVipReq.setMonth(month);
		return sendVip(sendVipReq);
	}

	/**
	 * 给用户开通 vip
	 * @param gameid 游戏编号
	 * @param userid 数字id
	 * @param month
	 * @return
	 * @throws Exception
	 */
	public int sendVipByUserid(String gameid, String userid, int month) throws Exception {
		SendVipReq sendVipReq = new SendVipReq();
		sendVipReq.setGameid(gameid);
		sendVipReq.setUsername(userid);
		sendVipReq.setUsertype(1);
		sendVipReq.setMonth(month);
		return sendVip(sendVipReq);
	}

	/**
	 * 给用户开通 vip
	 * @param gameid 游戏编号
	 * @param xlinternalno 迅雷号
	 * @param month
	 * @return
	 * @throws Exception
	 */
	public int sendVipByXlno(String gameid, long xlinternalno, int month) throws Exception {
		SendVipReq sendVipReq = new SendVipReq();
		sendVipReq.setGameid(gameid);
		sendVipReq.setUsername(xlinternalno + "");
		sendVipReq.setUsertype(2);
		sendVipReq.setMonth(month);
		return sendVip(sendVipReq);
	}

	/**
	 * 注销实例
	 */
	public void destroy() {
		// Delegates teardown to ClientSwitcher's static state, which affects every user of this
		// singleton.
		ClientSwitcher.destroy();
	}

	/**
	 * 判断可用性
	 */
	public boolean isValid() {
		// Availability is decided by ClientSwitcher alone, not by this proxy's fields.
		return ClientSwitcher.isValid();
	}

	/**
	 * 更新游戏用户游戏信息
	 * @param updateGameInfoReq
	 * @return
	 */
	private int updateGameInfo(UpdateGameInfoReq updateGameInfoReq) throws Exception {
		// There is no null check here; each public caller has already returned 2 for a null bean,
		// and it always passes a newly built request.
		if (!updateGameInfoReq.isValid()) {
			return 2;
		}

		CommonGameUserRes updateGameInfoRes = new CommonGameUserRes();
		gameUserService.service(ClientSwitcher.getIp(), port, timeout, updateGameInfoReq, updateGameInfoRes);
		return updateGameInfoRes.getCode();
	}

	/**
	 * 给用户开通 vip
	 * @param sendVipReq 免费赠送vip
	 * @return
	 */
	private int sendVip(SendVipReq sendVipReq) throws Exception {
		// Both a null request and a locally invalid one give 2, matching the code the other update
		// methods return on rejection.
		if (sendVipReq == null || !sendVipReq.isValid()) {
			return 2;
		}

		CommonGameUserRes sendVipRes = new CommonGameUserRes();
		gameUserService.service(ClientSwitcher.getIp(), port, timeout, sendVipReq, sendVipRes);
		return sendVipRes.getCode();
	}

	/**
	 * 解析 id 至 类型 type,失败时重试
	 * @param id id,多个id拼接,最多 200 个id
	 * @param type 0-->用数字id解析至迅雷号,1-->用迅雷号解析至数字id
	 * @return map,key为id,value为转换至对应type的值
	 * @throws Exception
	 */
	private Map<String, String> parseIdMap(String id, int type) throws Exception {
		Map<String, String> desIdMap = null;

		//最多重试 3 次
		for (int i = 0; i < 3; i++) {
			ParseIdRes parseIdRes = null;
			try {
				parseIdRes = parseId(id, type);
			} catch (Exception e) {
				// If the third attempt throws, the cause is wrapped in an IllegalStateException.
				// Earlier exceptions are absorbed after a pause, and the loop moves on to the next
				// attempt.
				if (i == 2) {
					throw new IllegalStateException("parse id exception:" + e.getMessage());
				} else {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e1) {
					}
					continue;
				}
			}

			//结果
			int result = parseIdRes.getResult();

			// Result 1 is treated as success: the id map is taken from the response and the loop
			// ends at once. That map may be null, which the batch callers check for.
			if (result == 1) {
				desIdMap = parseIdRes.getIds();
				break;
			} else if (result == 2) {
				throw new IllegalArgumentException("parse id param error." + id + "," + type);
			}

			//未成功,重试的最后一次,对结果错误抛异常
			if (i == 2) {
				throw new IllegalStateException("parse id server exception:" + result);
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}

		// This is reached only by the break on success; every other path through the last attempt
		// throws.
		return desIdMap;
	}

	/**
	 * 解析 id 至 类型 type,结果返回
	 * @param id id,多个id拼接,最多 200 个id
	 * @param type 0-->用数字id解析至迅雷号,1-->用迅雷号解析至数字id
	 * @return
	 * @throws Exception
	 */
	private ParseIdRes parseId(String id, int type) throws Exception {
		ParseIdReq parseIdReq = new ParseIdReq();
		ParseIdRes parseIdRes = new ParseIdRes();
		parseIdReq.setId(id);
		parseIdReq.setType(type);
		// An invalid request gets result 2 without a network call, and parseIdMap turns that into
		// an IllegalArgumentException.
		if (!parseIdReq.isValid()) {
			parseIdRes.setResult(2);
			return parseIdRes;
		}

		// The service fills parseIdRes in place. Its result and id map are read by parseIdMap, not
		// here.
		gameUserService.service(ClientSwitcher.getIp(), port, timeout, parseIdReq, parseIdRes);
		return parseIdRes;
	}
}
