package com.cyvolio.iface.proxy.user3;

import com.cyvolio.iface.proxy.user3.request.RegistUserRequest;
import com.cyvolio.iface.proxy.user3.request.RegisterRequest;
import com.cyvolio.iface.proxy.user3.request.UpdateExtendedInfoRequest;
import com.cyvolio.iface.proxy.user3.request.UpdateInfoRequest;
import com.cyvolio.iface.proxy.user3.result.ExistGameUserResult;
import com.cyvolio.iface.proxy.user3.result.ExistUserResult;
import com.cyvolio.iface.proxy.user3.result.LoginResult;
import com.cyvolio.iface.proxy.user3.result.ParseIdResult;
import com.cyvolio.iface.proxy.user3.result.QueryBaseInfoResult;
import com.cyvolio.iface.proxy.user3.result.QueryBindInfoResult;
import com.cyvolio.iface.proxy.user3.result.QueryBlackListResult;
import com.cyvolio.iface.proxy.user3.result.QueryDatailInfoResult;
import com.cyvolio.iface.proxy.user3.result.QueryExceptionNumResult;
import com.cyvolio.iface.proxy.user3.result.QueryGameUserExtendedInfoResult;
import com.cyvolio.iface.proxy.user3.result.QueryGameUserInfoResult;
import com.cyvolio.iface.proxy.user3.result.QueryGameUserResult;
import com.cyvolio.iface.proxy.user3.result.QueryGamerInfoResult;
import com.cyvolio.iface.proxy.user3.result.QuerySafeInfoResult;
import com.cyvolio.iface.proxy.user3.result.QueryScoreInfoResult;
import com.cyvolio.iface.proxy.user3.result.QueryVipInfoResult;
import com.cyvolio.iface.proxy.user3.result.RegisterResult;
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
 * Singleton facade over the user service. Each public call picks a server from a switcher and
 * forwards to it, passing a usertype code that tells the server how to read the identifier string.
 * Login-type calls go to the separate login switcher when it is configured, and to the main
 * switcher otherwise.
 */
public class UserProxy {
	/**
	 * 以下是接口用到的
	 */
	/** 按照用户名查询 */
	public static final int USERTYPE_USERNAME = 0; 
	/** 按照用户id查询 */
	public static final int USERTYPE_USERID = 1; 
	/** 按照迅雷号查询 */
	public static final int USERTYPE_XLNO = 2; 
	
	
	/**
	 * Result code that parseIdMap treats as success. Any other code becomes a UserException.
	 */
	public static final int SUCCESS = 1;
	
	/**
	 * 批量用户转换的数量
	 */
	private static final int BATCH_SIZE = 1000; 
	
	/**
	 * Built eagerly when the class is loaded. If configuration loading fails, the constructor
	 * throws a RuntimeException, which surfaces as a class initialization error, and the class
	 * cannot be used afterwards.
	 */
	/**
	 * Read from the long_connection setting in the constructor; declared before instance so that
	 * static initialisation does not reset it after the constructor has run. UserServer and
	 * UserServerSwitcher read it.
	 */
	public static boolean long_connection = false;//是否长连接
	private static UserProxy instance = new UserProxy();
	
	public static UserProxy getInstance(){
		return instance;
	}
	
	/**
	 * Set once in the constructor. Every proxied call goes through it.
	 */
	private UserServerSwitcher switcher;
	private UserServerSwitcher loginSwitcher;
	
	/**
	 * Reads userProxy.properties. "ip" may be a comma-separated list, and every address shares the
	 * same port, timeout, encoding and connection limit. The login_* keys build a second pool only
	 * when use_login is true; otherwise loginSwitcher stays null.
	 */
	private UserProxy(){
		try{
			Properties p = PropertyUtil.getPropertiesFromResource("userProxy.properties");
			List<UserServer> servers = new ArrayList<UserServer>();
			String ip = p.getProperty("ip", "127.0.0.1").trim();
			int port= Integer.parseInt(p.getProperty("port", "8866").trim());
			int timeout= Integer.parseInt(p.getProperty("timeout", "20000").trim());
			String encode = p.getProperty("encode", "GBK").trim();
			int max_connection= Integer.parseInt(p.getProperty("max_connection", "0").trim());
			int interval= Integer.parseInt(p.getProperty("interval", "5").trim());
			long_connection = Boolean.parseBoolean(p.getProperty("long_connection", "false").trim());
			
			String temp,ips[];
			UserServer server;
			// Entries are not trimmed after the split, so "a, b" passes " b" with a leading space
			// to UserServer. Only the whole property value is trimmed.
			ips = ip.split(",");
			for(String strIp : ips){
				temp = strIp;
				server = new UserServer(temp,port,timeout,encode,max_connection);
				servers.add(server);
			}
			// interval is passed to UserServerSwitcher as configured, with a default of 5.
			switcher = new UserServerSwitcher(servers,interval);
			
			//是否初始化login服务
			boolean use_login = Boolean.parseBoolean(p.getProperty("use_login", "false").trim());
			if(use_login){
				List<UserServer> login_servers = new ArrayList<UserServer>();
				String login_ip = p.getProperty("login_ip", "127.0.0.1").trim();
				int login_port= Integer.parseInt(p.getProperty("login_port", "8866").trim());
				int login_timeout= Integer.parseInt(p.getProperty("login_timeout", "20000").trim());
				String login_encode = p.getProperty("login_encode", "GBK").trim();
				int login_max_connection= Integer.parseInt(p.getProperty("login_max_connection", "0").trim());
				int login_interval= Integer.parseInt(p.getProperty("login_interval", "5").trim());
				
				String login_ips[];
				login_ips = login_ip.split(",");
				for(String strIp : login_ips){
					temp = strIp;
					server = new UserServer(temp,login_port,login_timeout,login_encode,login_max_connection);
					login_servers.add(server);
				}
				loginSwitcher = new UserServerSwitcher(login_servers,login_interval);
			}
			
		}catch (Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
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
	public Result addBlackList(String username, String gameid, String operator) throws IOException{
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
	public Result addBlackListByUserid(String userid, String gameid, String operator) throws IOException{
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
	public Result addBlackListByXlno(long xlinternalno, String gameid, String operator) throws IOException{
		// A numeric xlno is sent as its decimal string, together with USERTYPE_XLNO. Every ByXlno
		// method follows the same pattern.
		return switcher.getUserServer().addBlackList(xlinternalno+"", USERTYPE_XLNO, gameid, operator);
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
	public QueryBlackListResult queryBlackList(String gameid, int page, int limit) throws IOException{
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
	public Result addWhiteList(String username, String gameid, String operator) throws IOException{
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
	public Result addWhiteListByUserid(String userid, String gameid, String operator) throws IOException{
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
	public Result addWhiteListByXlno(long xlinternalno, String gameid, String operator) throws IOException{
		return switcher.getUserServer().addWhiteList(xlinternalno+"", USERTYPE_XLNO, gameid, operator);
	}
	
	/**
	 * 清空白名单列表.
	 * 
	 * @param gameid
	 * @param operator
	 * @return
	 * @throws IOException
	 */
	public Result clearWhiteList(String gameid, String operator) throws IOException{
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
	public Result existBlackList(String username, String gameid) throws IOException{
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
	public Result existBlackListByUserid(String userid, String gameid) throws IOException{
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
	public Result existBlackListByXlno(long xlinternalno, String gameid) throws IOException{
		return switcher.getUserServer().existBlackList(xlinternalno+"", USERTYPE_XLNO, gameid);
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
	public Result existTempPass(String username, String gameid) throws IOException{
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
	public Result existTempPassByUserid(String userid, String gameid) throws IOException{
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
	public Result existTempPassByXlno(long xlinternalno, String gameid) throws IOException{
		return switcher.getUserServer().existTempPass(xlinternalno+"", USERTYPE_XLNO, gameid);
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
	public ExistUserResult existUser(String username) throws IOException{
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
	public ExistUserResult existUserByUserid(String userid) throws IOException{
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
	public ExistUserResult existUserByXlno(long xlinternalno) throws IOException{
		return switcher.getUserServer().existUser(xlinternalno+"", USERTYPE_XLNO);
	}
	
	/**
	 * 判断游戏账户是否存在（用户名类型不固定）
	 * @param username
	 * @return
	 * @throws IOException
	 */
	public ExistGameUserResult existGameUser(String username) throws IOException{
		return switcher.getUserServer().existGameUser(username, USERTYPE_USERNAME);
	}
	
	/**
	 * 判断游戏账户是否存在（按userId）
	 * @param userid
	 * @return
	 * @throws IOException
	 */
	public ExistGameUserResult existGameUserByUserid(String userid) throws IOException{
		return switcher.getUserServer().existGameUser(userid, USERTYPE_USERID);
	}
	
	/**
	 * 判断游戏账户是否存在（按迅雷号）
	 * @param xlinternalno
	 * @return
	 * @throws IOException
	 */
	public ExistGameUserResult existGameUserByXlno(long xlinternalno) throws IOException{
		return switcher.getUserServer().existGameUser(xlinternalno+"", USERTYPE_XLNO);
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
	public Result existWhiteList(String username, String gameid) throws IOException{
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
	public Result existWhiteListByUserid(String userid, String gameid) throws IOException{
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
	public Result existWhiteListByXlno(long xlinternalno, String gameid) throws IOException{
		return switcher.getUserServer().existWhiteList(xlinternalno+"", USERTYPE_XLNO, gameid);
	}
	
	/**
	 * 指定游戏是否处于白名单状态.
	 * 
	 * @param gameid
	 * @return 为真则游戏允许直接登陆，为假需要经过白名单验证(即查找白名单)
	 * @throws IOException
	 * @see Result
	 */
	public Result isTurnedWhiteList(String gameid) throws IOException{
		return switcher.getUserServer().isTurnedWhiteList(gameid);
	}
	
	/**
	 * 登录
	 * @param username 用户名
	 * @param password 密码
	 * @param gameid 游戏id
	 * @param extendinfo 登录额外返回信息，可选
	 * 支持以下键值对：adult=true/false,loginstate=true/false,level=true/false,vip=true/false,registtime=true/false
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public LoginResult login(String username,String password,String gameid,Map<String,String> extendinfo) throws IOException{
		// Prefers the dedicated login pool when use_login configured one.
		if(loginSwitcher != null)
			return loginSwitcher.getUserServer().login(username, password, gameid, extendinfo);
		else
			return switcher.getUserServer().login(username, password, gameid, extendinfo);
	}
	
	/**
	 * 登录
	 * @param username 用户名
	 * @param password 密码
	 * @param gameid 游戏id
	 * @param adult 是否返回是否关闭的信息
	 * @param loginstate 是否返回当前共登录信息
	 * @param level 是否返回用户等级（连续登录天数）
	 * @param vip 是否返回钻石vip等级
	 * @param registtime 是否返回注册时间
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public LoginResult login(String username,String password,String gameid,boolean adult,boolean loginstate,boolean level,boolean vip,boolean registtime) throws IOException{
		// extendinfo stays null when every flag is false, so no extra keys are sent at all. If any
		// flag is true, all five keys are sent with explicit true/false values.
		Map<String,String> extendinfo = null;
		if(adult || loginstate || level || vip || registtime){
			extendinfo = new HashMap<String,String>();
			extendinfo.put("adult", String.valueOf(adult));
			extendinfo.put("loginstate", String.valueOf(loginstate));
			extendinfo.put("level", String.valueOf(level));
			extendinfo.put("vip", String.valueOf(vip));
			extendinfo.put("registtime", String.valueOf(registtime));
		}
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
	@Deprecated
	public LoginResult login(String username,String password,String gameid) throws IOException{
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
	@Deprecated
	public LoginResult login(String username,String password,String gameid,boolean adult) throws IOException{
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
	@Deprecated
	public LoginResult login(String username,String password,String gameid,boolean adult,boolean loginstate) throws IOException{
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
	@Deprecated
	public LoginResult login(String username,String password,String gameid,boolean adult,boolean loginstate,boolean level,boolean vip) throws IOException{
		return login(username, password, gameid, adult, loginstate, level, vip, false);
	}
	
	/**
	 * 将一组迅雷号转换成userid
	 * @param xlnos
	 * @return key=xlno,value=userid
	 * @throws IOException
	 * @throws UserException
	 */
	public Map<String,String> parseToUserid(List<String> xlnos) throws IOException, UserException{
		Map<String,String> desIdMap = new HashMap<String,String>();
		// Null or empty input returns an empty mutable map without contacting any server.
		if(xlnos == null || xlnos.size() == 0)
			return desIdMap;
		
		int length = xlnos.size();
		String idArr[] = new String[length];
		int i = 0;
		String id,xlno;
		for(int j=0;j<xlnos.size();j++){
			xlno = xlnos.get(j);
			// An entry counts only if it is non-empty and parses to a positive number. Zero and
			// negative values are dropped without notice. A non-numeric string throws
			// NumberFormatException, which is neither IOException nor UserException, so it escapes
			// the method before any request is sent.
			if(StringUtil.isNotEmpty(xlno) && Long.parseLong(xlno) > 0){
				idArr[i] = xlno;
				i++;
			}
		}
		
		Map<String,String> temp;
		int start, end;
		start = 0;
		// From here on, length counts only the kept entries, which are packed at the front of
		// idArr. The slots after index i stay null and are never read. For example, 2500 input
		// entries with 100 dropped gives length 2400 and batches [0,1000), [1000,2000) and
		// [2000,2400).
		length = i;
		while(start < length){
			// Each request carries at most BATCH_SIZE (1000) ids. The last batch holds whatever
			// remains.
			end = Math.min(start + BATCH_SIZE, length);
			String[] ids = ArrayUtil.split(idArr, start, end);
			id = ArrayUtil.compose(ids);
			
			if(StringUtil.isNotEmpty(id)){
				try {
					// Type 1 converts to userid, as stated in the parseIdMap javadoc. The result
					// map is keyed by the ids that were sent, so duplicate input ids end up as a
					// single entry.
					temp = parseIdMap(id, 1);//获取返回的值
					if(temp != null && temp.size() > 0){
						desIdMap.putAll(temp);
					}
				}catch(IOException e){
					// Wrapping keeps only the message and adds the failing index range, so the
					// original stack trace is lost. Batches that were parsed before the failure
					// are thrown away along with desIdMap.
					throw new IOException("parse " + start + "-->" + end + " exception:" + e.getMessage());
				}catch(UserException e){
					throw new UserException(e.getResult(),"parse " + start + "-->" + end + " exception:" + e.getMessage(),null);
				}
			}
			// The 50 ms sleep after every batch, including the last, spaces out requests to the
			// server. An interrupt is swallowed, and the thread's interrupt flag is not restored.
			start = end;
			try{
				Thread.sleep(50);
			}catch (InterruptedException e) { }
		}
		
		return desIdMap;
	}
	
	
	/**
	 * 将一组userid转换成迅雷号
	 * @param userids
	 * @return key=userid,value=xlno
	 * @throws IOException
	 * @throws UserException
	 */
	public Map<String,String> parseToXlno(List<String> userids) throws IOException, UserException{
		Map<String,String> desIdMap = new HashMap<String,String>();
		// Null or empty input returns an empty mutable map without contacting any server.
		if(userids == null || userids.size() == 0)
			return desIdMap;
		
		int length = userids.size();
		String idArr[] = new String[length];
		int i = 0;
		String id,userid;
		for(int j=0;j<userids.size();j++){
			userid = userids.get(j);
			// Unlike parseToUserid, userids are only checked for being non-empty and are not
			// parsed as numbers, so any non-empty string is forwarded.
			if(StringUtil.isNotEmpty(userid)){
				idArr[i] = userid;
				i++;
			}
		}
		
		Map<String,String> temp;
		int start, end;
		start = 0;
		length = i;
		while(start < length){
			end = Math.min(start + BATCH_SIZE, length);
			String[] ids = ArrayUtil.split(idArr, start, end);
			id = ArrayUtil.compose(ids);
			
			if(StringUtil.isNotEmpty(id)){
				try {
					// Type 0 converts to xlno. Batching, retries, error wrapping and pacing are
					// otherwise the same as in parseToUserid.
					temp = parseIdMap(id, 0);//获取返回的值
					if(temp != null && temp.size() > 0){
						desIdMap.putAll(temp);
					}
				}catch(IOException e){
					throw new IOException("parse " + start + "-->" + end + " exception:" + e.getMessage());
				}catch(UserException e){
					throw new UserException(e.getResult(),"parse " + start + "-->" + end + " exception:" + e.getMessage(),null);
				}
			}
			start = end;
			try{
				Thread.sleep(50);
			}catch (InterruptedException e) { }
		}
		
		return desIdMap;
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
	public QueryBaseInfoResult queryBaseInfo(String username) throws IOException{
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
	public QueryBaseInfoResult queryBaseInfoByUserid(String userid) throws IOException{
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
	public QueryBaseInfoResult queryBaseInfoByXlno(long xlinternalno) throws IOException{
		return switcher.getUserServer().queryBaseInfo(xlinternalno+"", USERTYPE_XLNO);
	}
	
	/**
	 * 按用户名查询游戏账户信息
	 * @param username
	 * @return
	 * @throws IOException
	 */
	public QueryGameUserInfoResult queryGameUserInfo(String username) throws IOException{
		return switcher.getUserServer().queryGameUserInfo(username, USERTYPE_USERNAME);
	}
	
	/**
	 * 按userid查询游戏账户信息
	 * @param userid
	 * @return
	 * @throws IOException
	 */
	public QueryGameUserInfoResult queryGameUserInfoByUserid(String userid) throws IOException{
		return switcher.getUserServer().queryGameUserInfo(userid, USERTYPE_USERID);
	}
	
	/**
	 * 按xlno查询游戏账户信息
	 * @param xlinternalno
	 * @return
	 * @throws IOException
	 */
	public QueryGameUserInfoResult queryGameUserInfoByXlno(long xlinternalno) throws IOException{
		return switcher.getUserServer().queryGameUserInfo(xlinternalno+"", USERTYPE_XLNO);
	}
	
	public QueryGamerInfoResult queryGamerInfo(String user,int usertype) throws IOException{
		return switcher.getUserServer().queryGamerInfo(user, usertype);
	}
	
	public Result setNickname(String user,int usertype,String nickname) throws IOException{
		return switcher.getUserServer().setNickname(user, usertype, nickname);
	}
	
	public QueryGameUserExtendedInfoResult queryGameUserExtendedInfo(String username) throws IOException{
		return switcher.getUserServer().queryGameUserExtendedInfo(username, USERTYPE_USERNAME);
	}
	
	public QueryGameUserExtendedInfoResult queryGameUserExtendedInfoByUserid(String userid) throws IOException{
		return switcher.getUserServer().queryGameUserExtendedInfo(userid, USERTYPE_USERID);
	}
	
	public QueryGameUserExtendedInfoResult queryGameUserExtendedInfoByXlno(long xlinternalno) throws IOException{
		return switcher.getUserServer().queryGameUserExtendedInfo(xlinternalno+"", USERTYPE_XLNO);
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
	public QuerySafeInfoResult querySafeInfo(String username) throws IOException{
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
	public QuerySafeInfoResult querySafeInfoByUserid(String userid) throws IOException{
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
	public QuerySafeInfoResult querySafeInfoByXlno(long xlinternalno) throws IOException{
		return switcher.getUserServer().querySafeInfo(xlinternalno+"", USERTYPE_XLNO);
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
	public QueryScoreInfoResult queryScoreInfo(String username) throws IOException{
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
	public QueryScoreInfoResult queryScoreInfoByUserid(String userid) throws IOException{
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
	public QueryScoreInfoResult queryScoreInfoByXlno(long xlinternalno) throws IOException{
		return switcher.getUserServer().queryScoreInfo(xlinternalno+"", USERTYPE_XLNO);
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
	public QueryVipInfoResult queryVipInfo(String username) throws IOException{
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
	public QueryVipInfoResult queryVipInfoByUserid(String userid) throws IOException{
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
	public QueryVipInfoResult queryVipInfoByXlno(long xlinternalno) throws IOException{
		return switcher.getUserServer().queryVipInfo(xlinternalno+"", USERTYPE_XLNO);
	}
	
	/**
	 * 注册用户.
	 * 
	 * @param registUserRequest
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public Result regist(RegistUserRequest registUserRequest) throws IOException{
		return switcher.getUserServer().registUser(registUserRequest);
	}
	
	public RegisterResult register(RegisterRequest registerRequest) throws IOException{
		return switcher.getUserServer().register(registerRequest);
	}
	
	public RegisterResult registerOldUserName(String username, String md5psw, String nickname, String registerip, int registerapplyid, String gameid, String verifycode, 
			String verifytype, String verifykey, String truename, String idcardno) throws IOException{
		RegisterRequest registerRequest = new RegisterRequest();
		registerRequest.setUsername(username);
		// 0 equals USERTYPE_USERNAME.
		registerRequest.setUsertype(0);
		registerRequest.setMd5psw(md5psw);
		registerRequest.setNickname(nickname);
		registerRequest.setRegisterip(registerip);
		registerRequest.setRegisterapplyid(registerapplyid);
		registerRequest.setGameid(gameid);
		registerRequest.setVerifycode(verifycode);
		registerRequest.setVerifytype(verifytype);
		registerRequest.setVerifykey(verifykey);
		registerRequest.setTruename(truename);
		registerRequest.setIdcardno(idcardno);

		return register(registerRequest);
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
	@Deprecated
	public Result registOldUserName(String oldUsername,String password) throws IOException{
		RegistUserRequest registUserRequest = new RegistUserRequest();
		registUserRequest.setUsername(oldUsername);
		registUserRequest.setUsertype(USERTYPE_USERNAME);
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
	@Deprecated
	public Result registDigitUserName(long digitUsername,String password) throws IOException{
		RegistUserRequest registUserRequest = new RegistUserRequest();
		registUserRequest.setUsername(digitUsername+"");
		// Registers with USERTYPE_USERID (1) as the name type.
		registUserRequest.setUsertype(USERTYPE_USERID);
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
	@Deprecated
	public Result registPhone(String phone,String password) throws IOException{
		RegistUserRequest registUserRequest = new RegistUserRequest();
		registUserRequest.setUsername(phone);
		// Uses the same type code, 1, as registDigitUserName.
		registUserRequest.setUsertype(USERTYPE_USERID);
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
	@Deprecated
	public Result registEmail(String email,String password) throws IOException{
		RegistUserRequest registUserRequest = new RegistUserRequest();
		registUserRequest.setUsername(email);
		// Uses type code 2, the same value as USERTYPE_XLNO.
		registUserRequest.setUsertype(2);
		registUserRequest.setMd5psw(password);
		
		// Goes through the deprecated registUser request rather than register.
		return switcher.getUserServer().registUser(registUserRequest);
	}
	
	/**
	 * 给id绑定语音通行证
	 * @param userid
	 * @param usertype USERTYPE_USERNAME/USERTYPE_USERID/USERTYPE_XLNO
	 * @param name
	 * @param nametype 0旧用户名/1数字用户名/4邮箱/5手机
	 * @return
	 * @throws IOException
	 */
	private Result bindUser(String userid,int usertype,String name,int nametype) throws IOException{
		// nametype codes: 0 old user name, 1 digit user name, 4 email, 5 phone. The usertype
		// argument describes how the first argument is read.
		return switcher.getUserServer().bindUser(userid, usertype, name, nametype);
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
	public Result bindOldUserName(String username, String bindOldUserName) throws IOException{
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
	public Result bindOldUserNameByUserid(String userid, String bindOldUserName) throws IOException{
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
	public Result bindOldUserNameByXlno(long xlinternalno, String bindOldUserName) throws IOException{
		return bindUser(xlinternalno+"", USERTYPE_XLNO, bindOldUserName, 0);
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
	public Result bindDigitUserName(String username, String bindDigitUserName) throws IOException{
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
	public Result bindDigitUserNameByUserid(String userid, String bindDigitUserName) throws IOException{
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
	public Result bindDigitUserNameByXlno(long xlinternalno, String bindDigitUserName) throws IOException{
		return bindUser(xlinternalno+"", USERTYPE_XLNO, bindDigitUserName, 1);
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
	public Result bindEmail(String username, String bindEmail) throws IOException{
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
	public Result bindEmailByUserid(String userid, String bindEmail) throws IOException{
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
	public Result bindEmailByXlno(long xlinternalno, String bindEmail) throws IOException{
		return bindUser(xlinternalno+"", USERTYPE_XLNO, bindEmail, 4);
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
	public Result bindPhone(String username, String bindPhone) throws IOException{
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
	public Result bindPhoneByUserid(String userid, String bindPhone) throws IOException{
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
	public Result bindPhoneByXlno(long xlinternalno, String bindPhone) throws IOException{
		return bindUser(xlinternalno+"", USERTYPE_XLNO, bindPhone, 5);
	}
	
	/**
	 * 解绑语音通行证
	 * @param userid
	 * @param usertype USERTYPE_USERNAME/USERTYPE_USERID/USERTYPE_XLNO
	 * @param nametype 0旧用户名/1数字用户名/4邮箱/5手机
	 * @return
	 * @throws IOException
	 */
	private Result unbindUser(String userid,int usertype,int nametype) throws IOException{
		// Uses the same nametype codes as bindUser.
		return switcher.getUserServer().unbindUser(userid, usertype, nametype);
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
	public Result unbindOldUserName(String username) throws IOException{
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
	public Result unbindOldUserNameByUserid(String userid) throws IOException{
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
	public Result unbindOldUserNameByXlno(long xlinternalno) throws IOException{
		return unbindUser(xlinternalno+"", USERTYPE_XLNO, 0);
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
	public Result unbindDigitUserName(String username) throws IOException{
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
	public Result unbindDigitUserNameByUserid(String userid) throws IOException{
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
	public Result unbindDigitUserNameByXlno(long xlinternalno) throws IOException{
		return unbindUser(xlinternalno+"", USERTYPE_XLNO, 1);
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
	public Result unbindEmail(String username) throws IOException{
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
	public Result unbindEmailByUserid(String userid) throws IOException{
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
	public Result unbindEmailByXlno(long xlinternalno) throws IOException{
		return unbindUser(xlinternalno+"", USERTYPE_XLNO, 4);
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
	public Result unbindPhone(String username) throws IOException{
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
	public Result unbindPhoneByUserid(String userid) throws IOException{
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
	public Result unbindPhoneByXlno(long xlinternalno) throws IOException{
		return unbindUser(xlinternalno+"", USERTYPE_XLNO, 5);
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
	public Result removeBlackList(String username, String gameid, String operator) throws IOException{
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
	public Result removeBlackListByUserid(String userid, String gameid, String operator) throws IOException{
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
	public Result removeBlackListByXlno(long xlinternalno, String gameid, String operator) throws IOException{
		return switcher.getUserServer().removeBlackList(xlinternalno+"", USERTYPE_XLNO, gameid, operator);
	}
	
	/**
	 * 删除缓存.
	 * 
	 * @param username
	 *            旧用户名
	 * @return
	 * @throws IOException
	 */
	public Result removeCache(String username) throws IOException{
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
	public Result removeCacheByUserid(String userid) throws IOException{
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
	public Result removeCacheByXlno(long xlinternalno) throws IOException{
		return switcher.getUserServer().removeCache(xlinternalno+"", USERTYPE_XLNO);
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
	public Result removeWhiteList(String username, String gameid, String operator) throws IOException{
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
	public Result removeWhiteListByUserid(String userid, String gameid, String operator) throws IOException{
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
	public Result removeWhiteListByXlno(long xlinternalno, String gameid, String operator) throws IOException{
		return switcher.getUserServer().removeWhiteList(xlinternalno+"", USERTYPE_XLNO, gameid, operator);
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
	@Deprecated
	public Result sendVip(String username, String gameid, int month, String key) throws IOException{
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
	@Deprecated
	public Result sendVipByUserid(String userid, String gameid, int month, String key) throws IOException{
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
	@Deprecated
	public Result sendVipByXlno(long xlinternalno, String gameid, int month, String key) throws IOException{
		return switcher.getUserServer().sendVip(xlinternalno+"", USERTYPE_XLNO, gameid, month, key);
	}
	
	@Deprecated
	public Result sendVipBaijin(String username, String gameid, int month, String key) throws IOException{
		return switcher.getUserServer().sendVipBaijin(username, USERTYPE_USERNAME, gameid, month, key);
	}
	
	@Deprecated
	public Result sendVipBaijinByUserid(String userid, String gameid, int month, String key) throws IOException{
		return switcher.getUserServer().sendVipBaijin(userid, USERTYPE_USERID, gameid, month, key);
	}
	
	@Deprecated
	public Result sendVipBaijinByXlno(long xlinternalno, String gameid, int month, String key) throws IOException{
		return switcher.getUserServer().sendVipBaijin(xlinternalno+"", USERTYPE_XLNO, gameid, month, key);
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
		// The last argument selects the operation: 0 add, 1 update, 2 remove.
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
	 * 网页登录(只返回userid)
	 * @param username 用户名
	 * @param gameid 游戏id
	 * @param extendinfo 登录额外返回信息，可选
	 * 支持以下键值对：adult=true/false,loginstate=true/false,level=true/false,vip=true/false,registtime=true/false
	 * @return
	 * @throws IOException
	 */
	public LoginResult webLogin(String username,String gameid,Map<String,String> extendinfo) throws IOException{
		if(loginSwitcher != null)
			return loginSwitcher.getUserServer().webLogin(username, gameid, extendinfo, USERTYPE_USERNAME);
		else
			return switcher.getUserServer().webLogin(username, gameid, extendinfo, USERTYPE_USERNAME);
	}
	
	public LoginResult webLogin(String username, String gameid, boolean adult, boolean loginstate, boolean level, boolean vip, boolean registtime, boolean nickname) throws IOException {
		Map<String,String> extendinfo = null;
		// Same rule as login, plus the "gamernickname" key, which is sent whenever any flag is
		// true.
		if(adult || loginstate || level || vip || registtime || nickname){
			extendinfo = new HashMap<String,String>();
			extendinfo.put("adult", String.valueOf(adult));
			extendinfo.put("loginstate", String.valueOf(loginstate));
			extendinfo.put("level", String.valueOf(level));
			extendinfo.put("vip", String.valueOf(vip));
			extendinfo.put("registtime", String.valueOf(registtime));
			extendinfo.put("gamernickname", String.valueOf(nickname));
		}
		
		return webLogin(username,gameid, extendinfo);
	}
	
	/**
	 * 网页登录，返回迅雷号（参数是迅雷号类型）
	 * @param xlno 迅雷号
	 * @param gameid 游戏id
	 * @param extendinfo 登录额外返回信息，可选
	 * 支持以下键值对：adult=true/false,loginstate=true/false,level=true/false,vip=true/false,registtime=true/false
	 * @return
	 * @throws IOException
	 */
	public LoginResult webLoginByXlno(String xlno,String gameid,Map<String,String> extendinfo) throws IOException{
		// The identifier is sent with USERTYPE_XLNO, so the server reads it as a xlno and not as a
		// user name.
		if(loginSwitcher != null)
			return loginSwitcher.getUserServer().webLogin(xlno, gameid, extendinfo, USERTYPE_XLNO);
		else
			return switcher.getUserServer().webLogin(xlno, gameid, extendinfo, USERTYPE_XLNO);
	}
	
	/**
	 * 网页登录(不需要密码)
	 * @param username 用户名
	 * @param gameid 游戏id
	 * @return
	 * @throws IOException
	 */
	public LoginResult webLoginByXlno(String username,String gameid) throws IOException {
		return webLoginByXlno(username,gameid, false, false, false, false, false, false);
	}
	
	/**
	 * The parameter is named username, but it is forwarded to webLoginByXlno, which sends it as an
	 * xlno.
	 */
	public LoginResult webLoginByXlno(String username, String gameid, boolean adult, boolean loginstate, boolean level, boolean vip, boolean registtime, boolean nickname) throws IOException {
		Map<String,String> extendinfo = null;
		if(adult || loginstate || level || vip || registtime || nickname){
			extendinfo = new HashMap<String,String>();
			extendinfo.put("adult", String.valueOf(adult));
			extendinfo.put("loginstate", String.valueOf(loginstate));
			extendinfo.put("level", String.valueOf(level));
			extendinfo.put("vip", String.valueOf(vip));
			extendinfo.put("registtime", String.valueOf(registtime));
			extendinfo.put("gamernickname", String.valueOf(nickname));
		}
		
		return webLoginByXlno(username,gameid, extendinfo);
	}
	
	public LoginResult webLogin(String username, String gameid, boolean adult, boolean loginstate, boolean level, boolean vip, boolean registtime) throws IOException {
		return webLogin(username,gameid, adult, loginstate, level, vip, registtime, false);
	}
	
	public LoginResult webLogin(String username,String gameid) throws IOException {
		return webLogin(username,gameid, false, false, false, false, false, false);
	}
	
	public LoginResult webLogin(String username,String gameid,boolean adult) throws IOException{
		return webLogin(username, gameid, adult, false, false, false, false, false);
	}
	
	public LoginResult webLogin(String username,String gameid,boolean adult,boolean loginstate) throws IOException{
		return webLogin(username, gameid, adult, loginstate, false, false, false, false);
	}
	
	public LoginResult webLogin(String username,String gameid,boolean adult,boolean loginstate,boolean level,boolean vip) throws IOException{
		return webLogin(username, gameid, adult, loginstate, level, vip, false, false);
	}
	
	/**
	 * 其它系统状态登陆(返回用户id)
	 * @param username 用户名
	 * @param loginstate 状态
	 * @param gameid 应用id
	 * @param extendinfo 登录额外返回信息，可选
	 * 支持以下键值对：adult=true/false,loginstate=true/false,level=true/false,vip=true/false,registtime=true/false
	 * @return
	 * @throws IOException
	 */
	public LoginResult stateLogin(String username,String loginstate,String gameid,Map<String,String> extendinfo) throws IOException{
		if(loginSwitcher != null)
			return loginSwitcher.getUserServer().stateLogin(username, loginstate, gameid, extendinfo);
		else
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
	public LoginResult stateLogin(String username,String loginstate,String gameid,boolean adult,boolean level,boolean vip,boolean registtime) throws IOException{
		Map<String,String> extendinfo = null;
		// stateLogin sends no "loginstate" key here, because loginstate is passed as its own
		// argument.
		if(adult || level || vip || registtime){
			extendinfo = new HashMap<String,String>();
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
	public LoginResult stateLogin(String username,String loginstate,String gameid) throws IOException{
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
	public LoginResult stateLogin(String username,String loginstate,String gameid,boolean adult) throws IOException{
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
	public LoginResult stateLogin(String username,String loginstate,String gameid,boolean adult,boolean level,boolean vip) throws IOException{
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
	public Result synchronize(Map<String, String> data) throws IOException{
		return switcher.getUserServer().synchronize(data);
	}
	
	/**
	 * 测试命令.
	 * 
	 * @return
	 * @throws IOException
	 */
	public Result test() throws IOException{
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
	public Result turnOffTempPass(String username, String gameid, String operator) throws IOException{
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
	public Result turnOffTempPassByUserid(String userid, String gameid, String operator) throws IOException{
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
	public Result turnOffTempPassByXlno(long xlinternalno, String gameid, String operator) throws IOException{
		return switcher.getUserServer().turnOffTempPass(xlinternalno+"", USERTYPE_XLNO, gameid, operator);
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
	public Result turnOffWhiteList(String gameid, String operator) throws IOException{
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
	public Result turnOnTempPass(String username, String gameid, String temppass, String operator) throws IOException{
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
	public Result turnOnTempPassByUserid(String userid, String gameid, String temppass, String operator) throws IOException{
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
	public Result turnOnTempPassByXlno(long xlinternalno, String gameid, String temppass, String operator) throws IOException{
		return switcher.getUserServer().turnOnTempPass(xlinternalno+"", USERTYPE_XLNO, gameid, temppass, operator);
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
	public Result turnOnWhiteList(String gameid, String operator) throws IOException{
		return switcher.getUserServer().turnOnWhiteList(gameid, operator);
	}
	
	/**
	 * 更新信息.
	 * 
	 * @param updateInfoRequest
	 * @return
	 * @throws IOException
	 */
	public Result updateInfo(UpdateInfoRequest updateInfoRequest) throws IOException{
		return switcher.getUserServer().updateInfo(updateInfoRequest);
	}
	
	public Result updateExtendedInfo(UpdateExtendedInfoRequest updateExtendedInfoRequest) throws IOException{
		return switcher.getUserServer().updateExtendedInfo(updateExtendedInfoRequest);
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
	public Result updateInfo(String username, String idcardno,
			String truename) throws IOException{
		UpdateInfoRequest updateInfoRequest = new UpdateInfoRequest();
		updateInfoRequest.setUsername(username);
		updateInfoRequest.setUsertype(USERTYPE_USERNAME);
		updateInfoRequest.setIdcardno(idcardno);
		updateInfoRequest.setTruename(truename);
		
		return switcher.getUserServer().updateInfo(updateInfoRequest);
	}
	
	public Result clearSafePhone(String username) throws IOException {
		UpdateInfoRequest updateInfoRequest = new UpdateInfoRequest();
		updateInfoRequest.setUsername(username);
		updateInfoRequest.setUsertype(USERTYPE_USERNAME);
		// Sets the mobile field to an empty string, which is the value this method sends to clear
		// the safe phone.
		updateInfoRequest.setMobile("");
		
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
	public Result updateInfoByUserid(String userid, String idcardno,
			String truename) throws IOException{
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
	public Result updateInfoByXlno(long internalno, String idcardno,
			String truename) throws IOException{
		UpdateInfoRequest updateInfoRequest = new UpdateInfoRequest();
		updateInfoRequest.setUsername(internalno+"");
		updateInfoRequest.setUsertype(USERTYPE_XLNO);
		updateInfoRequest.setIdcardno(idcardno);
		updateInfoRequest.setTruename(truename);
		
		return switcher.getUserServer().updateInfo(updateInfoRequest);
	}
	
	public Result updateExtendedInfo(String username, String mobile,
			String email) throws IOException{
		UpdateExtendedInfoRequest updateExtendedInfoRequest = new UpdateExtendedInfoRequest();
		updateExtendedInfoRequest.setUsername(username);
		updateExtendedInfoRequest.setUsertype(USERTYPE_USERNAME);
		updateExtendedInfoRequest.setMobile(mobile);
		updateExtendedInfoRequest.setEmail(email);
		
		return switcher.getUserServer().updateExtendedInfo(updateExtendedInfoRequest);
	}
	
	public Result updateExtendedInfoByUserid(String userid, String mobile,
			String email) throws IOException{
		UpdateExtendedInfoRequest updateExtendedInfoRequest = new UpdateExtendedInfoRequest();
		updateExtendedInfoRequest.setUsername(userid);
		updateExtendedInfoRequest.setUsertype(USERTYPE_USERID);
		updateExtendedInfoRequest.setMobile(mobile);
		updateExtendedInfoRequest.setEmail(email);
		
		return switcher.getUserServer().updateExtendedInfo(updateExtendedInfoRequest);
	}
	
	public Result updateExtendedInfoByXlno(long internalno, String mobile,
			String email) throws IOException{
		UpdateExtendedInfoRequest updateExtendedInfoRequest = new UpdateExtendedInfoRequest();
		updateExtendedInfoRequest.setUsername(internalno+"");
		updateExtendedInfoRequest.setUsertype(USERTYPE_XLNO);
		updateExtendedInfoRequest.setMobile(mobile);
		updateExtendedInfoRequest.setEmail(email);
		
		return switcher.getUserServer().updateExtendedInfo(updateExtendedInfoRequest);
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
	@Deprecated
	public Result updateSafeInfo(String username, String idcardno,
			String truename, String pswgetbackques, String pswgetbackans,
			String question1, String answer1, String question2,
			String answer2, String question3, String answer3) throws IOException{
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
	@Deprecated
	public Result updateSafeInfoByUserid(String userid, String idcardno,
			String truename, String pswgetbackques, String pswgetbackans,
			String question1, String answer1, String question2,
			String answer2, String question3, String answer3) throws IOException{
		UpdateInfoRequest updateInfoRequest = new UpdateInfoRequest();
		updateInfoRequest.setUsername(userid);
		updateInfoRequest.setUsertype(USERTYPE_USERID);
		updateInfoRequest.setIdcardno(idcardno);
		updateInfoRequest.setTruename(truename);
		updateInfoRequest.setPswgetbackques(pswgetbackques);
		updateInfoRequest.setPswgetbackans(pswgetbackans);
		updateInfoRequest.setQuestion1(question1);
		// answer1 and answer2 are crossed here, exactly as in updateSafeInfo.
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
	@Deprecated
	public Result updateSafeInfoByXlno(long xlinternalno, String idcardno,
			String truename, String pswgetbackques, String pswgetbackans,
			String question1, String answer1, String question2,
			String answer2, String question3, String answer3) throws IOException{
		UpdateInfoRequest updateInfoRequest = new UpdateInfoRequest();
		updateInfoRequest.setUsername(xlinternalno+"");
		updateInfoRequest.setUsertype(USERTYPE_XLNO);
		updateInfoRequest.setIdcardno(idcardno);
		updateInfoRequest.setTruename(truename);
		updateInfoRequest.setPswgetbackques(pswgetbackques);
		updateInfoRequest.setPswgetbackans(pswgetbackans);
		updateInfoRequest.setQuestion1(question1);
		// answer1 and answer2 are crossed here too, the same as in the other two updateSafeInfo
		// variants.
		updateInfoRequest.setAnswer1(answer1);
		updateInfoRequest.setQuestion2(question2);
		updateInfoRequest.setAnswer2(answer2);
		updateInfoRequest.setQuestion3(question3);
		updateInfoRequest.setAnswer3(answer3);
		
		return switcher.getUserServer().updateInfo(updateInfoRequest);
	}
	
	/**
	 * 按用户名修改游戏帐号信息
	 * @param username
	 * @param clientid
	 * @param bindip
	 * @param secondpassword
	 * @param thirdpassword
	 * @param fourpassword
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public Result updateGameUser(String username,String clientid,String bindip, String secondpassword,String thirdpassword, String fourpassword) throws IOException{
		return switcher.getUserServer().updateGameUser(username, USERTYPE_USERNAME, clientid, bindip, secondpassword, thirdpassword, fourpassword);
	}
	
	/**
	 * 按userid修改游戏帐号信息
	 * @param userid
	 * @param clientid
	 * @param bindip
	 * @param secondpassword
	 * @param thirdpassword
	 * @param fourpassword
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public Result updateGameUserByUserid(String userid,String clientid,String bindip, String secondpassword,String thirdpassword, String fourpassword) throws IOException{
		return switcher.getUserServer().updateGameUser(userid, USERTYPE_USERID, clientid, bindip, secondpassword, thirdpassword, fourpassword);
	}
	
	/**
	 * 按xlno修改游戏帐号信息
	 * @param xlinternalno
	 * @param clientid
	 * @param bindip
	 * @param secondpassword
	 * @param thirdpassword
	 * @param fourpassword
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public Result updateGameUserByXlno(long xlinternalno,String clientid,String bindip, String secondpassword,String thirdpassword, String fourpassword) throws IOException{
		return switcher.getUserServer().updateGameUser(xlinternalno+"", USERTYPE_XLNO, clientid, bindip, secondpassword, thirdpassword, fourpassword);
	}
	
	/**
	 * 按用户名查询游戏帐号信息
	 * @param username
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public QueryGameUserResult queryGameUser(String username) throws IOException{
		return switcher.getUserServer().queryGameUser(username, USERTYPE_USERNAME);
	}
	
	/**
	 * 按userid查询游戏帐号信息
	 * @param userid
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public QueryGameUserResult queryGameUserByUserid(String userid) throws IOException{
		return switcher.getUserServer().queryGameUser(userid, USERTYPE_USERID);
	}
	
	/**
	 * 按迅雷号查询游戏帐号信息
	 * @param xlinternalno
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public QueryGameUserResult queryGameUserByXlno(long xlinternalno) throws IOException{
		return switcher.getUserServer().queryGameUser(xlinternalno+"", USERTYPE_XLNO);
	}
	
	/**
	 * 用来登录后台进行用户维护
	 * @param username
	 * @param password
	 * @return
	 * @throws IOException
	 */
	public Result authSuperPass(String username, String password) throws IOException{
		// The user name is sent with USERTYPE_XLNO and not USERTYPE_USERNAME.
		return switcher.getUserServer().authSuperPass(username, password, USERTYPE_XLNO);
	}
	
	/**
	 * 根据用户名查询用户详细信息
	 * @param username
	 * @return
	 * @throws IOException
	 */
	public QueryDatailInfoResult queryDatailInfo(String username)throws IOException{
		return switcher.getUserServer().queryDatailInfo(username,USERTYPE_USERNAME);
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
	public QueryDatailInfoResult queryDatailInfoByUserid(String userid)throws IOException{
		return switcher.getUserServer().queryDatailInfo(userid,USERTYPE_USERID);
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
	public QueryDatailInfoResult queryDatailInfoByXlno(long xlinternalno)throws IOException{
		return switcher.getUserServer().queryDatailInfo(xlinternalno+"",USERTYPE_XLNO);
	}
	/**
	 * 使用md5密码登录
	 * @param username
	 * @param password
	 * @param gameid
	 * @param extendinfo
	 * @return
	 * @throws IOException
	 */
	public LoginResult loginByMd5(String username, String password, String gameid, Map<String,String> extendinfo)throws IOException{
		if(loginSwitcher != null)
			return loginSwitcher.getUserServer().loginByMd5(username, password, gameid, extendinfo);
		else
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
	public LoginResult loginByMd5(String username, String password, String gameid, boolean adult, boolean loginstate,boolean level, boolean vip, boolean registtime) throws IOException {
		return loginByMd5(username, password, gameid, adult, loginstate, level, vip, registtime, false);
	}
	
	public LoginResult loginByMd5(String username, String password, String gameid, boolean adult, boolean loginstate,boolean level, boolean vip, boolean registtime, boolean nickname) throws IOException {
		Map<String,String> extendinfo = null;
		// Same extendinfo rule as webLogin, including "gamernickname".
		if(adult || loginstate || level || vip || registtime || nickname){
			extendinfo = new HashMap<String,String>();
			extendinfo.put("adult", String.valueOf(adult));
			extendinfo.put("loginstate", String.valueOf(loginstate));
			extendinfo.put("level", String.valueOf(level));
			extendinfo.put("vip", String.valueOf(vip));
			extendinfo.put("registtime", String.valueOf(registtime));
			extendinfo.put("gamernickname", String.valueOf(nickname));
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
	public LoginResult loginByMd5(String username, String password, String gameid)throws IOException {
		return loginByMd5(username, password, gameid, false, false, false, false, false, false);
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
	public LoginResult loginByMd5(String username, String password, String gameid, boolean adult)throws IOException {
		return loginByMd5(username, password, gameid, adult, false, false, false, false, false);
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
	public LoginResult loginByMd5(String username, String password, String gameid, boolean adult, boolean loginstate)throws IOException {
		return loginByMd5(username, password, gameid, adult, loginstate, false, false, false, false);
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
		return loginByMd5(username, password, gameid, adult, loginstate, level, vip, false, false);
	}
	/**
	 * 查询一个用户的绑定信息（按用户名查询）
	 * @param username
	 * @return
	 * @throws IOException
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
		return switcher.getUserServer().queryBindInfo(xlinternalno+"", USERTYPE_XLNO);
	}
	
	/**
	 * 查询异常登录的情况
	 * @param period
	 * @return
	 * @throws IOException
	 */
	public QueryExceptionNumResult queryExceptionNum(long period) throws IOException {
		return switcher.getUserServer().queryExceptionNum(period);
	}
	
	/**
	 * 给邮箱用户发送激活邮件（按用户名）
	 * @param username
	 * @param email
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public Result sendVerifyingEmail(String username,String email) throws IOException {
		return switcher.getUserServer().sendVerifyingEmail(username, USERTYPE_USERNAME, email);
	}
	
	/**
	 * 给邮箱用户发送激活邮件（按用户id）
	 * @param userid
	 * @param email
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public Result sendVerifyingEmailByUserid(String userid,String email) throws IOException {
		return switcher.getUserServer().sendVerifyingEmail(userid, USERTYPE_USERID, email);
	}
	
	/**
	 * 给邮箱用户发送激活邮件（按迅雷号）
	 * @param xlinternalno
	 * @param email
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public Result sendVerifyingEmailByXlno(long xlinternalno,String email) throws IOException {
		return switcher.getUserServer().sendVerifyingEmail(xlinternalno+"", USERTYPE_XLNO, email);
	}
	
	/**
	 * 发送手机验证码（按用户名）
	 * @param username
	 * @param phone
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public Result sendPhoneCode(String username,String phone) throws IOException {
		return switcher.getUserServer().sendPhoneCode(username, USERTYPE_USERNAME, phone);
	}
	
	/**
	 * 发送手机验证码（按user_id）
	 * @param userid
	 * @param phone
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public Result sendPhoneCodeByUserid(String userid,String phone) throws IOException {
		return switcher.getUserServer().sendPhoneCode(userid, USERTYPE_USERID, phone);
	}
	
	/**
	 * 发送手机验证码（按迅雷号）
	 * @param xlinternalno
	 * @param phone
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public Result sendPhoneCodeByXlno(long xlinternalno,String phone) throws IOException {
		return switcher.getUserServer().sendPhoneCode(xlinternalno+"", USERTYPE_XLNO, phone);
	}
	
	/**
	 * 验证手机码（按用户名）
	 * @param username
	 * @param phoneCode
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public Result verifyPhoneCode(String username, String phoneCode) throws IOException {
		return switcher.getUserServer().verifyPhoneCode(username, USERTYPE_USERNAME, phoneCode);
	}
	
	/**
	 * 验证手机码（按user_id）
	 * @param userid
	 * @param phoneCode
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public Result verifyPhoneCodeByUserid(String userid, String phoneCode) throws IOException {
		return switcher.getUserServer().verifyPhoneCode(userid, USERTYPE_USERID, phoneCode);
	}
	
	/**
	 * 验证手机码（按迅雷号）
	 * @param xlinternalno
	 * @param phoneCode
	 * @return
	 * @throws IOException
	 */
	@Deprecated
	public Result verifyPhoneCodeByXlno(long xlinternalno, String phoneCode) throws IOException {
		return switcher.getUserServer().verifyPhoneCode(xlinternalno+"", USERTYPE_XLNO, phoneCode);
	}
	
	/**
	 * 释放所有连接
	 */
	public void destroy(){
		// The login pool is released only if it was created.
		switcher.destroy();
		if(loginSwitcher != null)
			loginSwitcher.destroy();
	}
	
	/**
	 * 判断服务是否可用
	 */
	public boolean isValid(){
		return switcher.isValid();
	}
	
	/**
	 * 判断常见服务是否可用
	 */
	public boolean isCommonServiceValid() {
		// Checks the main switcher, the same as isValid.
		return switcher.isValid();
	}
	
	/**
	 * 判断login服务是否可用
	 */
	public boolean isLoginServiceValid() {
		// Throws NullPointerException when use_login was false, because loginSwitcher is then
		// null.
		return loginSwitcher.isValid();
	}
	
	/**
	 * 转换迅雷号/userid
	 * @param id
	 * @param type 0转为迅雷号、1转为userid
	 * @return
	 * @throws IOException
	 * @throws UserException
	 */
	private Map<String,String> parseIdMap(String id,int type) throws IOException, UserException{
		ParseIdResult parseIdResult;
		// Up to three attempts, with a 500 ms pause between them. Only an IOException is retried;
		// a UserException from a non-SUCCESS result leaves the loop at once, because the catch
		// block only handles IOException. On the third failure (i == 2) the original IOException
		// is rethrown unchanged.
		for(int i=0;i<3;i++){//重试三次
			try{
				// Each attempt calls getUserServer() again, so a retry can go to a different
				// server than the attempt that failed.
				parseIdResult = switcher.getUserServer().parseId(id, type);
				// Any result code other than SUCCESS (1) is turned into a UserException that
				// carries the server's code and error text. The callers in parseToUserid and
				// parseToXlno rewrap it and add the batch range.
				if(parseIdResult.getResult() != UserProxy.SUCCESS){
					throw new UserException(parseIdResult.getResult(),parseIdResult.getErrorinfo(),null);
				}else{
					return parseIdResult.getIdMap();
				}
			}catch (IOException e) {
				if(i == 2)
					throw e;
				
				try{
					Thread.sleep(500);
				}catch (InterruptedException e1) { }
			}
		}
		// This line can only be reached if the loop finishes without returning or throwing. Each
		// iteration either returns, throws a UserException or rethrows on i == 2, so in practice
		// this is a fallback that the compiler needs.
		throw new IOException("parse id exception.id=" + id + " type=" +type);
	}
	
	
}
