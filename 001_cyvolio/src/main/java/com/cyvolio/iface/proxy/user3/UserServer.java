/*
 * Client for a remote user service. Each public operation checks its arguments locally, builds a
 * ServerRequest from a numeric command code, this instance's encoding byte and named string
 * parameters, and sends it through the private sendRequest. It then copies the response's result
 * code, its errorinfo and, on success, selected named values into a typed result object. Bad
 * arguments never reach the network; they get a result carrying PARAM_ERROR and PARAM_ERROR_INFO.
 * sendRequest can cap concurrent calls with a semaphore and routes each request over the short
 * CommonConnection or a CommonLongConnection. setLongConnection is the only way to change that
 * routing after construction.
 */
package com.cyvolio.iface.proxy.user3;

import com.cyvolio.frame.netty.common.CommonConnection;
import com.cyvolio.frame.netty.common.EncodeSet;
import com.cyvolio.frame.netty.common.ServerRequest;
import com.cyvolio.frame.netty.common.ServerResponse;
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
import com.cyvolio.iface.util.SecurityUtil;
import com.cyvolio.iface.util.StringUtil;
import com.cyvolio.iface.util.Validator;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Semaphore;

/**
 * One instance talks to one host and port. Its methods share the prebuilt error results, the
 * encoding byte and the optional semaphore, and keep no per-call state in fields, so calls differ
 * only in the request each one builds.
 */
public class UserServer {
	/**
	 * Code the remote side returns for success; most methods read optional response values only
	 * when the code equals it, while the login family also accepts UNADULT.
	 */
	public static final int SUCCESS = 1;
	/**
	 * Second code the login methods treat as a usable login: with it they still copy the account
	 * fields from the response, while every other method copies them only on SUCCESS.
	 */
	public static final int UNADULT = 8;
	/**
	 * Set locally when argument checks fail; in that case no request is sent at all.
	 */
	public static final int PARAM_ERROR = 2;
	public static final String PARAM_ERROR_INFO = "参数错误";
	/**
	 * Produced locally by sendRequest, not by the server, when a connection limit is set and no
	 * permit is free.
	 */
	public static final int SERVER_BUSY = 18;
	public static final String SERVER_BUSY_INFO = "连接数过多";
	
	/**
	 * Encoding name used by the three-argument constructor; EncodeSet.encodeIndex turns it into an
	 * index that is stored as a byte.
	 */
	public static final String DEFAULT_ENCODE = "GBK";
	
	private static final int TABLE_SIZE = 500;
    /**
     * 老用户xunlei_internal_no的最大值
     */
    private static final long OLD_XLINTERNALNO_MAX = 100000000000000L;
    private static final int OLD_XLINTERNALNO_TABLE_NUM = 100;
    private static final int OLD_XLINTERNALNO_DIV_NUM = 1000000;
    /**
     * gameinternal_no的最大值
     */
    private static final long GAMEINTERNALNO_MAX = 100000400000000L;
	
	/**
	 * Short-connection transport, created by every constructor call; test uses it directly, and
	 * sendRequest uses it whenever longConnection is false.
	 */
	private CommonConnection connection;
	/**
	 * Prebuilt PARAM_ERROR result returned by reference from many validation checks; every such
	 * caller receives the same object, so anything one caller sets on it is seen by the next.
	 */
	private Result errorResult;
	/**
	 * Same shared failure object, typed as RegisterResult because register has that return type.
	 */
	private RegisterResult errorRegisterResult;
	/**
	 * Encoding index stamped on every outgoing request through setEncode, including the one built
	 * by test.
	 */
	private byte encode;
	/**
	 * Zero or less means no cap: no semaphore is created, and sendRequest sends without counting
	 * calls.
	 */
	private int max_connection;
	/**
	 * Holds max_connection permits; it stays null when max_connection is not positive, which is
	 * why sendRequest tests max_connection before touching it.
	 */
	private Semaphore semaphore;
	private String ip;
	
	/**
	 * Selects the transport inside sendRequest; it is set from UserProxy.long_connection at
	 * construction and can be changed later through setLongConnection.
	 */
	private boolean longConnection = false;
	
	/**
	 * Created only when UserProxy.long_connection is true at construction time, with the same
	 * host, port, timeout, encoding and limit; otherwise it stays null.
	 */
	private CommonLongConnection commonLongConnection;
	
	/**
	 * Delegates with GBK encoding and a max_connection of 0, which means no concurrency limit.
	 */
	public UserServer(String ip, int port, int timeout) {
		this(ip, port, timeout, DEFAULT_ENCODE, 0);  
	}
	/**
	 * The static flag UserProxy.long_connection is read only here, so changing it later does not
	 * affect an instance that already exists. Example: max_connection 10 creates a semaphore with
	 * ten permits, and an eleventh simultaneous call gets SERVER_BUSY at once instead of waiting.
	 */
	public UserServer(String ip, int port, int timeout, String encode, int max_connection) {
		this.ip = ip;
		connection = new CommonConnection(ip, port, timeout);
		this.encode = (byte) EncodeSet.encodeIndex(encode);
		this.max_connection = max_connection;
		// A non-positive limit skips this, so semaphore stays null and sendRequest takes its
		// unlimited branch.
		if(max_connection > 0) {
			semaphore = new Semaphore(max_connection);
		}
		
		if(UserProxy.long_connection){
			longConnection = true;
			
			commonLongConnection = new CommonLongConnection(ip, port, timeout, encode, max_connection);
		}
		
		// The two failure objects are built once and must keep PARAM_ERROR and PARAM_ERROR_INFO,
		// because every method that returns them by reference relies on those contents.
		errorResult = new Result();
		errorResult.setResult(PARAM_ERROR);
		errorResult.setErrorinfo(PARAM_ERROR_INFO);
		errorRegisterResult = new RegisterResult();
		errorRegisterResult.setResult(PARAM_ERROR);
		errorRegisterResult.setErrorinfo(PARAM_ERROR_INFO);
	}
	public String getIp(){
		return ip;
	}
	/**
	 * Command 8. usertype must be 0, 1 or 2, as in most methods here, but gameid and operator only
	 * need to be non-null, so an empty gameid is sent as is, unlike addWhiteList, which rejects
	 * it.
	 */
	public Result addBlackList(String username, int usertype, String gameid, String operator) throws IOException {
		if(isEmpty(username) || usertype < 0 || usertype > 2 || gameid == null || operator == null) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(8);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("gameid", gameid);
		request.setParam("operator", operator);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		// A null response leaves the Result as newly constructed, so the caller sees Result's own
		// defaults rather than PARAM_ERROR or SERVER_BUSY.
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * Command 38, paged: page starts at 1 and limit runs from 1 to 100. Anything outside those
	 * ranges gets a fresh PARAM_ERROR result instead of the shared one.
	 */
	public QueryBlackListResult queryBlackList(String gameid, int page, int limit) throws IOException {
		if(isEmpty(gameid) || page <= 0 || limit <= 0 || limit > 100) {
			QueryBlackListResult result = new QueryBlackListResult();
			result.setResult(PARAM_ERROR);
			result.setErrorinfo(PARAM_ERROR_INFO);
			return result;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(38);
		request.setParam("gameid", gameid);
		request.setParam("page", page + "");
		request.setParam("limit", limit + "");
		ServerResponse response = sendRequest(request);
		QueryBlackListResult result = new QueryBlackListResult();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			if(response.getResult() == SUCCESS) {
				// The names arrive as one comma-separated value. Example: "a,b,c" adds three
				// entries, while "a,,b" adds "a", an empty name and "b", because String.split
				// keeps interior empty pieces and drops only trailing ones. A blank value adds
				// nothing.
				String blackList = response.getValue("blackList");
				if(isNotEmpty(blackList)) {
					String temps[] = blackList.split(",");
					for(String blackListName : temps) {
						result.addBlackList(blackListName);
					}
				}
			}
		}
		return result;
	}
	/**
	 * 加入游戏账号到指定游戏订单的白名单
	 *
	 * @param username 用户名，用户唯一标识
	 * @param usertype 用户名类型
	 * @param gameid   游戏订单号
	 * @param operator 操作人
	 * @return Result执行结果
	 */
	public Result addWhiteList(String username, int usertype, String gameid, String operator) throws IOException {
		// Command 14. Here gameid must be non-blank, while the blacklist methods only require it
		// to be non-null.
		if(isEmpty(username) || usertype < 0 || usertype > 2 || isEmpty(gameid) || operator == null) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(14);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("gameid", gameid);
		request.setParam("operator", operator);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * 清空指定游戏订单的白名单
	 *
	 * @param gameid   游戏订单号
	 * @param operator 操作人
	 * @return Result执行结果
	 */
	public Result clearWhiteList(String gameid, String operator) throws IOException {
		// Command 16; only gameid and operator are sent, with no user.
		if(isEmpty(gameid) || operator == null) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(16);
		request.setParam("gameid", gameid);
		request.setParam("operator", operator);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * 该用户名是否在黑名单里
	 *
	 * @param username 用户名，用户唯一标识
	 * @param usertype 用户名类型
	 * @param gameid   游戏订单号
	 * @return Result执行结果
	 */
	public Result existBlackList(String username, int usertype, String gameid) throws IOException {
		// Command 10. The answer comes back only as the result code; no other response value is
		// read.
		if(isEmpty(username) || usertype < 0 || usertype > 2 || gameid == null) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(10);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("gameid", gameid);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * 该用户名是否在临时开放名单里
	 *
	 * @param username 用户名，用户唯一标识
	 * @param usertype 用户名类型
	 * @param gameid   游戏订单号
	 * @return Result执行结果
	 */
	public Result existTempPass(String username, int usertype, String gameid) throws IOException {
		// Command 20; as with existBlackList, the outcome is carried by the result code alone.
		if(isEmpty(username) || usertype < 0 || usertype > 2 || gameid == null) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(20);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("gameid", gameid);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * 判断该用户是否存在
	 *
	 * @param username 游戏用户名
	 * @param usertype 用户名类型
	 * @return ExistUserResult执行结果，成功时带有status
	 */
	public ExistUserResult existUser(String username, int usertype) throws IOException {
		// Failure here builds a fresh ExistUserResult, because the shared errorResult has a
		// different type.
		if(isEmpty(username) || usertype < 0 || usertype > 2) {
			ExistUserResult existUserResult = new ExistUserResult();
			existUserResult.setResult(PARAM_ERROR);
			existUserResult.setErrorinfo(PARAM_ERROR_INFO);
			return existUserResult;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(6);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		ServerResponse response = sendRequest(request);
		ExistUserResult result = new ExistUserResult();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			// status and xlinternalno are read only on SUCCESS, and xlinternalno goes through
			// Long.parseLong, so in that case the response must carry it as a decimal number.
			if(response.getResult() == SUCCESS) {
				result.setStatus(response.getValue("status"));
				result.setXlinternalno(Long.parseLong(response.getValue("xlinternalno")));
			}
		}
		return result;
	}
	/**
	 * Command 46. It works like existUser, but on success it returns the game internal number,
	 * kept as a string, together with xlinternalno.
	 */
	public ExistGameUserResult existGameUser(String username, int usertype) throws IOException {
		if (isEmpty(username) || usertype < 0 || usertype > 2) {
			ExistGameUserResult existGameUserResult = new ExistGameUserResult();
			existGameUserResult.setResult(PARAM_ERROR);
			existGameUserResult.setErrorinfo(PARAM_ERROR_INFO);
			return existGameUserResult;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(46);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		ServerResponse response = sendRequest(request);
		ExistGameUserResult result = new ExistGameUserResult();
		if (response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			if (response.getResult() == SUCCESS) {
				result.setGameinternalno(response.getValue("gameinternalno"));
				result.setXlinternalno(Long.parseLong(response.getValue("xlinternalno")));
			}
		}
		return result;
	}
	/**
	 * 该游戏账号是否在指定游戏订单的白名单里面
	 *
	 * @param username 用户名，用户唯一标识
	 * @param usertype 用户名类型
	 * @param gameid   游戏订单号
	 * @return Result执行结果
	 */
	public Result existWhiteList(String username, int usertype, String gameid) throws IOException {
		// Command 17; gameid must be non-blank, unlike the null-only check in existBlackList.
		if(isEmpty(username) || usertype < 0 || usertype > 2 || isEmpty(gameid)) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(17);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("gameid", gameid);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * 查询指定游戏订单的白名单是否开启
	 *
	 * @param gameid 游戏订单号
	 * @return Result执行结果
	 */
	public Result isTurnedWhiteList(String gameid) throws IOException {
		// Command 13; whether the list is switched on is carried only by the result code.
		if(isEmpty(gameid)) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(13);
		request.setParam("gameid", gameid);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * Command 7. The extendinfo map has two jobs: its entries are sent as extra request
	 * parameters, and its flags level, registtime and vip decide which optional values are copied
	 * back. A null map sends nothing extra and copies none of those optional values.
	 */
	public LoginResult login(String username, String password, String gameid, Map<String, String> extendinfo) throws IOException {
		if(isEmpty(username) || isEmpty(password) || gameid == null){
			LoginResult loginResult = new LoginResult();
			loginResult.setResult(PARAM_ERROR);
			loginResult.setErrorinfo(PARAM_ERROR_INFO);
			return loginResult;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(7);
		request.setParam("username", username);
		request.setParam("password", password);
		request.setParam("gameid", gameid);
		// Entries are added after the fixed username, password and gameid parameters, in the map's
		// own iteration order.
		if(extendinfo != null) {
			Entry<String, String> entry;
			for(Iterator<Entry<String, String>> iter = extendinfo.entrySet().iterator(); iter.hasNext();){
				entry = iter.next();
				request.setParam(entry.getKey(), entry.getValue());
			}
		}
		ServerResponse response = sendRequest(request);
		LoginResult result = new LoginResult();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			// UNADULT is treated as a login whose account data still comes back, so both codes
			// fill in the result; any other code leaves only result and errorinfo set.
			if(response.getResult() == SUCCESS || response.getResult() == UNADULT) {
				result.setGameinternalno(response.getValue("gameinternalno"));
				result.setXlinternalno(Long.parseLong(response.getValue("xlinternalno")));
				result.setOldusername(response.getValue("oldusername"));
				String digitusername = response.getValue("digitusername");
				if(digitusername != null) {
					result.setDigitusername(Long.parseLong(digitusername));
				}
				result.setBindemail(response.getValue("bindemail"));
				result.setBindphone(response.getValue("bindphone"));
				result.setBindcard(response.getValue("bindcard"));
				result.setTruename(response.getValue("truename"));
				result.setNickname(response.getValue("nickname"));
				result.setIdcardno(response.getValue("idcardno"));
				int loginType = -1;
				if(username.equalsIgnoreCase(result.getOldusername())){
					loginType = 0;
				}else if(username.equals(result.getDigitusername() +"")){
					loginType = 1;
				}else if(username.equalsIgnoreCase(result.getBindcard())){
					loginType = 3;
				}else if(username.equalsIgnoreCase(result.getBindemail())){
					loginType = 4;
				}else if(username.equalsIgnoreCase(result.getBindphone())){
					loginType = 5;
				}
				result.setLoginType(loginType);
				// Each optional block is guarded by its own sub-result code: stateresult must be
				// present and equal SUCCESS before loginstate is copied.
				String stateresult = response.getValue("stateresult");
				if(stateresult != null) {
					result.setStateresult(Integer.parseInt(stateresult));
					if(result.getStateresult() == SUCCESS) {
						result.setLoginstate(response.getValue("loginstate"));
					}
				}
				// account and xldegree need accountresult SUCCESS plus the extendinfo flag level;
				// registtime needs the flag registtime. Boolean.parseBoolean returns true only for
				// the text "true", ignoring case, so a missing flag counts as false.
				String accountresult = response.getValue("accountresult");
				if(accountresult != null) {
					result.setAccountresult(Integer.parseInt(accountresult));
					if(result.getAccountresult() == SUCCESS) {
						if(extendinfo != null && Boolean.parseBoolean(extendinfo.get("level"))) {
							String account = response.getValue("account");
							if(isNotEmpty(account)) {
								result.setAccount(Integer.parseInt(account));
							}
							String xldegree = response.getValue("xldegree");
							if(isNotEmpty(xldegree)) {
								result.setXldegree(Integer.parseInt(xldegree));
							}
						}
						if(extendinfo != null && Boolean.parseBoolean(extendinfo.get("registtime"))) {
							result.setRegisttime(response.getValue("registtime"));
						}
					}
				}
				// vipresult is tested with isNotEmpty rather than a null check, so a blank value
				// is skipped instead of being parsed. isuservip becomes true only for the exact
				// text "1".
				String vipresult = response.getValue("vipresult");
				if(isNotEmpty(vipresult)) {
					result.setVipresult(Integer.parseInt(vipresult));
					if(result.getVipresult() == SUCCESS) {
						if(extendinfo != null && Boolean.parseBoolean(extendinfo.get("vip"))) {
							String isuservip = response.getValue("isuservip");
							if(isNotEmpty(isuservip)) {
								result.setIsuservip(isuservip.equals("1"));
							}
							String uservip = response.getValue("uservip");
							if(isNotEmpty(uservip)) {
								result.setUservip(Integer.parseInt(uservip));
							}
						}
					}
				}
			}
		}
		return result;
	}
	/**
	 * Command 26; type must be 0 or 1.
	 */
	public ParseIdResult parseId(String id, int type) throws IOException {
		if(isEmpty(id) || type < 0 || type > 1){
			ParseIdResult parseIdResult = new ParseIdResult();
			parseIdResult.setResult(PARAM_ERROR);
			parseIdResult.setErrorinfo(PARAM_ERROR_INFO);
			return parseIdResult;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(26);
		request.setParam("id", id);
		request.setParam("type", type + "");
		ServerResponse response = sendRequest(request);
		ParseIdResult result = new ParseIdResult();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			if(response.getResult() == SUCCESS) {
				// On success the result takes the response's value map and then removes errorinfo
				// from the map it holds, leaving the other returned keys as the id entries.
				result.setIdMap(response.getValues());
				result.getIdMap().remove("errorinfo");
			}
		}
		return result;
	}
	/**
	 * 查询用户产品基本信息
	 */
	public QueryBaseInfoResult queryBaseInfo(String username, int usertype) throws IOException {
		// Command 1 returns base profile data; on success userno must be present, because it is
		// parsed with no guard.
		if(isEmpty(username) || usertype < 0 || usertype > 2){
			QueryBaseInfoResult queryBaseInfoResult = new QueryBaseInfoResult();
			queryBaseInfoResult.setResult(PARAM_ERROR);
			queryBaseInfoResult.setErrorinfo(PARAM_ERROR_INFO);
			return queryBaseInfoResult;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(1);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		ServerResponse response = sendRequest(request);
		QueryBaseInfoResult result = new QueryBaseInfoResult();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			if(response.getResult() == SUCCESS) {
				result.setUserno(Long.parseLong(response.getValue("userno")));
				result.setUsrname(response.getValue("usrname"));
				// usernewno is optional and parsed only when present, unlike userno just above.
				String usernewno = response.getValue("usernewno");
				if(usernewno != null) {
					result.setUsernewno(Long.parseLong(usernewno));
				}
				result.setBirthday(response.getValue("birthday"));
				result.setCity(response.getValue("city"));
				result.setCountry(response.getValue("country"));
				result.setNickname(response.getValue("nickname"));
				result.setProvince(response.getValue("province"));
				result.setSex(response.getValue("sex"));
				result.setState(response.getValue("state"));
			}
		}
		return result;
	}
	/**
	 * 根据用户名查询游戏账号信息
	 */
	public QueryGameUserInfoResult queryGameUserInfo(String username, int usertype) throws IOException {
	    // Command 22. It copies the same identity fields the login methods copy, but computes no
	    // loginType and has none of the optional blocks.
	    if(isEmpty(username) || usertype < 0 || usertype > 2){
	        QueryGameUserInfoResult queryGameUserInfoResult = new QueryGameUserInfoResult();
	        queryGameUserInfoResult.setResult(PARAM_ERROR);
	        queryGameUserInfoResult.setErrorinfo(PARAM_ERROR_INFO);
	        return queryGameUserInfoResult;
	    }
	    ServerRequest request = new ServerRequest();
	    request.setEncode(encode);
	    request.setCommand(22);
	    request.setParam("username", username);
	    request.setParam("usertype", usertype + "");
	    ServerResponse response = sendRequest(request);
	    QueryGameUserInfoResult result = new QueryGameUserInfoResult();
	    if(response != null) {
	        result.setResult(response.getResult());
	        result.setErrorinfo(response.getValue("errorinfo"));
	        if(response.getResult() == SUCCESS) {
	            result.setGameinternalno(response.getValue("gameinternalno"));
	            result.setXlinternalno(Long.parseLong(response.getValue("xlinternalno")));
	            result.setOldusername(response.getValue("oldusername"));
	            String digitusername = response.getValue("digitusername");
	            if(digitusername != null) {
	                result.setDigitusername(Long.parseLong(digitusername));
	            }
	            result.setBindemail(response.getValue("bindemail"));
	            result.setBindphone(response.getValue("bindphone"));
	            result.setBindcard(response.getValue("bindcard"));
	            result.setTruename(response.getValue("truename"));
	            result.setNickname(response.getValue("nickname"));
	            result.setIdcardno(response.getValue("idcardno"));
	        }
	    }
	    return result;
	}
	
	/**
	 * Command 47; on success it returns only the game internal number and the nickname.
	 */
	public QueryGamerInfoResult queryGamerInfo(String username, int usertype)throws IOException {
		if (isEmpty(username) || usertype < 0 || usertype > 2) {
			QueryGamerInfoResult queryGamerInfoResult = new QueryGamerInfoResult();
			queryGamerInfoResult.setResult(PARAM_ERROR);
			queryGamerInfoResult.setErrorinfo(PARAM_ERROR_INFO);
			return queryGamerInfoResult;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(47);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		ServerResponse response = sendRequest(request);
		QueryGamerInfoResult result = new QueryGamerInfoResult();
		if (response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			if (response.getResult() == SUCCESS) {
				result.setGameinternalno(response.getValue("gameinternalno"));
				result.setNickname(response.getValue("nickname"));
			}
		}
		return result;
	}
	
	
	/**
	 * Command 48; nickname must be non-blank as well as username.
	 */
	public Result setNickname(String username, int usertype, String nickname)
			throws IOException {
		if (isEmpty(username) || isEmpty(nickname) || usertype < 0 || usertype > 2)
			return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(48);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("nickname", nickname);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if (response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	
	/**
	 * Command 44. On success every field is copied as a string, with no parsing, so the response
	 * values themselves cannot make this method throw.
	 */
	public QueryGameUserExtendedInfoResult queryGameUserExtendedInfo(String username, int usertype) throws IOException {
	    if(isEmpty(username) || usertype < 0 || usertype > 2){
	        QueryGameUserExtendedInfoResult queryGameUserExtendedInfoResult = new QueryGameUserExtendedInfoResult();
	        queryGameUserExtendedInfoResult.setResult(PARAM_ERROR);
	        queryGameUserExtendedInfoResult.setErrorinfo(PARAM_ERROR_INFO);
	        return queryGameUserExtendedInfoResult;
	    }
	    ServerRequest request = new ServerRequest();
	    request.setEncode(encode);
	    request.setCommand(44);
	    request.setParam("username", username);
	    request.setParam("usertype", usertype + "");
	    ServerResponse response = sendRequest(request);
	    QueryGameUserExtendedInfoResult result = new QueryGameUserExtendedInfoResult();
	    if(response != null) {
	        result.setResult(response.getResult());
	        result.setErrorinfo(response.getValue("errorinfo"));
	        if(response.getResult() == SUCCESS) {
	            result.setGameinternalno(response.getValue("gameinternalno"));
	            result.setMobile(response.getValue("mobile"));
	            result.setMobile1(response.getValue("mobile1"));
	            result.setMobile2(response.getValue("mobile2"));
	            result.setMobile3(response.getValue("mobile3"));
	            result.setMobileExt(response.getValue("mobileext"));
	            result.setMobileCurr(response.getValue("mobilecurr"));
	            result.setEmail(response.getValue("email"));
	            result.setEmailExt(response.getValue("emailext"));
	            result.setMobileTime(response.getValue("mobiletime"));
	            result.setEmailTime(response.getValue("emailtime"));
	            result.setExt(response.getValue("ext"));
	        }
	    }
	    return result;
	}
	/**
	 * 根据用户名查询安全信息
	 */
	public QuerySafeInfoResult querySafeInfo(String username, int usertype) throws IOException {
		// Command 2. On success every field is copied as a string except userno, which is parsed
		// as a long and so must be present.
		if(isEmpty(username) || usertype < 0 || usertype > 2){
			QuerySafeInfoResult querySafeInfoResult = new QuerySafeInfoResult();
			querySafeInfoResult.setResult(PARAM_ERROR);
			querySafeInfoResult.setErrorinfo(PARAM_ERROR_INFO);
			return querySafeInfoResult;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(2);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		ServerResponse response = sendRequest(request);
		QuerySafeInfoResult result = new QuerySafeInfoResult();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			if(response.getResult() == SUCCESS) {
				result.setUserno(Long.parseLong(response.getValue("userno")));
				result.setRegistertype(response.getValue("registertype"));
				result.setMd5psw(response.getValue("md5psw"));
				result.setRegisterdate(response.getValue("registerdate"));
				result.setIdcardno(response.getValue("idcardno"));
				result.setMail(response.getValue("mail"));
				result.setMobile(response.getValue("mobile"));
				result.setMsn(response.getValue("msn"));
				result.setTruename(response.getValue("truename"));
				result.setPswgetbackques(response.getValue("pswgetbackques"));
				result.setPswgetbackans(response.getValue("pswgetbackans"));
				result.setQq(response.getValue("qq"));
				result.setTelphone(response.getValue("telphone"));
				result.setAddress(response.getValue("address"));
				result.setAnswer1(response.getValue("answer1"));
				result.setAnswer2(response.getValue("answer2"));
				result.setAnswer3(response.getValue("answer3"));
				result.setQuestion1(response.getValue("question1"));
				result.setQuestion2(response.getValue("question2"));
				result.setQuestion3(response.getValue("question3"));
				result.setMail_status(response.getValue("mail_status"));
			}
		}
		return result;
	}
	/**
	 * 查询积分信息
	 */
	public QueryScoreInfoResult queryScoreInfo(String username, int usertype) throws IOException {
		// Command 3. account, xldegree and uservip are parsed only when non-blank; isuservip
		// becomes true only for the text "1".
		if(isEmpty(username) || usertype < 0 || usertype > 2){
			QueryScoreInfoResult queryScoreInfoResult = new QueryScoreInfoResult();
			queryScoreInfoResult.setResult(PARAM_ERROR);
			queryScoreInfoResult.setErrorinfo(PARAM_ERROR_INFO);
			return queryScoreInfoResult;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(3);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		ServerResponse response = sendRequest(request);
		QueryScoreInfoResult result = new QueryScoreInfoResult();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			if(response.getResult() == SUCCESS) {
				result.setUserno(Long.parseLong(response.getValue("userno")));
				result.setOnlinetime(response.getValue("onlinetime"));
				result.setDlfilenum(response.getValue("dlfilenum"));
				result.setDlfilebytes(response.getValue("dlfilebytes"));
				String account = response.getValue("account");
				if(isNotEmpty(account)) {
					result.setAccount(Integer.parseInt(account));
				}
				String xldegree = response.getValue("xldegree");
				if(isNotEmpty(xldegree)) {
					result.setXldegree(Integer.parseInt(xldegree));
				}
				String isuservip = response.getValue("isuservip");
				if(isNotEmpty(isuservip)) {
					result.setIsuservip(isuservip.equals("1"));
				}
				String uservip = response.getValue("uservip");
				if(isNotEmpty(uservip)) {
					result.setUservip(Integer.parseInt(uservip));
				}
				result.setSavetime(response.getValue("savetime"));
				result.setDeadlinks(response.getValue("deadlinks"));
				result.setOrderaccount(response.getValue("orderaccount"));
			}
		}
		return result;
	}
	/**
	 * 通过游戏账号获取会员信息
	 */
	public QueryVipInfoResult queryVipInfo(String username, int usertype) throws IOException {
		// Command 24. Unlike the other queries, its numeric fields are parsed with no emptiness
		// check, so on SUCCESS the response must carry each of them as a number. isvip and isyear
		// use Boolean.parseBoolean, which is true only for "true", ignoring case, and not for "1".
		if(isEmpty(username) || usertype < 0 || usertype > 2){
			QueryVipInfoResult queryVipInfoResult = new QueryVipInfoResult();
			queryVipInfoResult.setResult(PARAM_ERROR);
			queryVipInfoResult.setErrorinfo(PARAM_ERROR_INFO);
			return queryVipInfoResult;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(24);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		ServerResponse response = sendRequest(request);
		QueryVipInfoResult result = new QueryVipInfoResult();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			if(response.getResult() == SUCCESS) {
				result.setUserid(Long.parseLong(response.getValue("userid")));
				result.setIsvip(Boolean.parseBoolean(response.getValue("isvip")));
				result.setUservas(Integer.parseInt(response.getValue("uservas")));
				result.setLevel(Integer.parseInt(response.getValue("level")));
				result.setGrow(Integer.parseInt(response.getValue("grow")));
				result.setPayid(Integer.parseInt(response.getValue("payid")));
				result.setPayname(response.getValue("payname"));
				result.setDaily(Integer.parseInt(response.getValue("daily")));
				result.setExpire(response.getValue("expire"));
				result.setAutodeduct(Integer.parseInt(response.getValue("autodeduct")));
				result.setRemind(Integer.parseInt(response.getValue("remind")));
				result.setIsyear(Boolean.parseBoolean(response.getValue("isyear")));
				result.setMonth_expire(response.getValue("month_expire"));
				result.setVas_type(Integer.parseInt(response.getValue("vas_type")));
			}
		}
		return result;
	}
	/**
	 * Command 5 with the full profile from RegistUserRequest. Only username, usertype 0 to 2 and
	 * md5psw are checked; every other field is sent exactly as its getter returns it. registertype
	 * and registerapplyid become text by appending an empty string.
	 */
	public Result registUser(RegistUserRequest registUserRequest) throws IOException {
		if(registUserRequest == null) return errorResult;
		String username = registUserRequest.getUsername();
		int usertype = registUserRequest.getUsertype();
		String md5psw = registUserRequest.getMd5psw();
		if(isEmpty(username) || usertype < 0 || usertype > 2 || isEmpty(md5psw)) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(5);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("md5psw", md5psw);
		request.setParam("birthday", registUserRequest.getBirthday());
		request.setParam("city", registUserRequest.getCity());
		request.setParam("country", registUserRequest.getCountry());
		request.setParam("idcardno", registUserRequest.getIdcardno());
		request.setParam("mail", registUserRequest.getMail());
		request.setParam("mobile", registUserRequest.getMobile());
		request.setParam("msn", registUserRequest.getMsn());
		request.setParam("truename", registUserRequest.getTruename());
		request.setParam("nickname", registUserRequest.getNickname());
		request.setParam("pswgetbackques", registUserRequest.getPswgetbackques());
		request.setParam("pswgetbackans", registUserRequest.getPswgetbackans());
		request.setParam("province", registUserRequest.getProvince());
		request.setParam("qq", registUserRequest.getQq());
		request.setParam("sex", registUserRequest.getSex());
		request.setParam("telphone", registUserRequest.getTelphone());
		request.setParam("zipcode", registUserRequest.getZipcode());
		request.setParam("address", registUserRequest.getAddress());
		request.setParam("maxres", registUserRequest.getMaxres());
		request.setParam("lastvisittime", registUserRequest.getLastvisittime());
		request.setParam("isfillbaseinfor", registUserRequest.getIsfillbaseinfor());
		request.setParam("downtype", registUserRequest.getDowntype());
		request.setParam("upgradetype", registUserRequest.getUpgradetype());
		request.setParam("isgoodnum", registUserRequest.getIsgoodnum());
		request.setParam("roleid", registUserRequest.getRoleid());
		request.setParam("state", registUserRequest.getState());
		request.setParam("answer1", registUserRequest.getAnswer1());
		request.setParam("answer2", registUserRequest.getAnswer2());
		request.setParam("answer3", registUserRequest.getAnswer3());
		request.setParam("question1", registUserRequest.getQuestion1());
		request.setParam("question2", registUserRequest.getQuestion2());
		request.setParam("question3", registUserRequest.getQuestion3());
		request.setParam("mail_status", registUserRequest.getMail_status());
		request.setParam("registertype", registUserRequest.getRegistertype() + "");
		request.setParam("registerapplyid", registUserRequest.getRegisterapplyid() + "");
		request.setParam("registerip", registUserRequest.getRegisterip());
		request.setParam("verifycode", registUserRequest.getVerifycode());
		request.setParam("verifykey", registUserRequest.getVerifykey());
		request.setParam("verifytype", registUserRequest.getVerifytype());
		request.setParam("gameid", registUserRequest.getGameid());
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * Also command 5, but stricter than registUser: usertype must be 0 or 2, so 1 is refused, and
	 * registerip, nickname and gameid must all be non-blank. Every refusal returns the shared
	 * errorRegisterResult.
	 */
	public RegisterResult register(RegisterRequest registerRequest) throws IOException {
		if(registerRequest == null) return errorRegisterResult;
		String username = registerRequest.getUsername();
		int usertype = registerRequest.getUsertype();
		String md5psw = registerRequest.getMd5psw();
		if(isEmpty(username) || (usertype != 0 && usertype != 2) || isEmpty(md5psw)) return errorRegisterResult;
		if(isEmpty(registerRequest.getRegisterip())) return errorRegisterResult;
		if(isEmpty(registerRequest.getNickname())) return errorRegisterResult;
		if(isEmpty(registerRequest.getGameid())) return errorRegisterResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(5);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("md5psw", md5psw);
		request.setParam("psw2", registerRequest.getPsw2() + "");
		request.setParam("idcardno", registerRequest.getIdcardno());
		request.setParam("truename", registerRequest.getTruename());
		request.setParam("nickname", registerRequest.getNickname());
		request.setParam("registerapplyid", registerRequest.getRegisterapplyid() + "");
		request.setParam("registerip", registerRequest.getRegisterip());
		request.setParam("verifycode", registerRequest.getVerifycode());
		request.setParam("verifykey", registerRequest.getVerifykey());
		request.setParam("verifytype", registerRequest.getVerifytype());
		request.setParam("gameid", registerRequest.getGameid());
		ServerResponse response = sendRequest(request);
		RegisterResult result = new RegisterResult();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			// This tests the copied result rather than the response, which holds the same code
			// here. usernewno is parsed with no guard, so on SUCCESS it must be present.
			if(result.getResult() == SUCCESS) {
				result.setUsernewno(Long.parseLong(response.getValue("usernewno")));
			}
		}
		return result;
	}
	/**
	 * Command 36. The userid argument is sent under the parameter name username, and nametype is
	 * sent with no range check.
	 */
	public Result bindUser(String userid, int usertype, String name, int nametype) throws IOException {
		if(isEmpty(userid) || usertype < 0 || usertype > 2 || isEmpty(name)) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(36);
		request.setParam("username", userid);
		request.setParam("usertype", usertype + "");
		request.setParam("name", name);
		request.setParam("nametype", nametype + "");
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * Command 37; it uses the same parameter naming as bindUser and sends no name.
	 */
	public Result unbindUser(String userid, int usertype, int nametype) throws IOException {
		if(isEmpty(userid) || usertype < 0 || usertype > 2) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(37);
		request.setParam("username", userid);
		request.setParam("usertype", usertype + "");
		request.setParam("nametype", nametype + "");
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * 从指定游戏订单的黑名单里中清出游戏账号
	 *
	 * @param username 用户名，用户唯一标识
	 * @param usertype 用户名类型
	 * @param gameid   游戏订单号
	 * @param operator 操作人
	 * @return Result执行结果
	 */
	public Result removeBlackList(String username, int usertype, String gameid, String operator) throws IOException {
		// Command 9, the counterpart of addBlackList with identical argument checks.
		if(isEmpty(username) || usertype < 0 || usertype > 2 || gameid == null || operator == null) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(9);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("gameid", gameid);
		request.setParam("operator", operator);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * 删除游戏账号的缓存
	 *
	 * @param username 用户名，用户唯一标识
	 * @param usertype 用户名类型
	 * @return Result执行结果
	 */
	public Result removeCache(String username, int usertype) throws IOException {
		// Command 21; only username and usertype are sent.
		if(isEmpty(username) || usertype < 0 || usertype > 2) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(21);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * 从指定游戏订单的白名单里中清出游戏账号
	 *
	 * @param username 用户名，用户唯一标识
	 * @param usertype 用户名类型
	 * @param gameid   游戏订单号
	 * @param operator 操作人
	 * @return Result执行结果
	 */
	public Result removeWhiteList(String username, int usertype, String gameid, String operator) throws IOException {
		// Command 15, the counterpart of addWhiteList with identical checks, including a non-blank
		// gameid.
		if(isEmpty(username) || usertype < 0 || usertype > 2 || isEmpty(gameid) || operator == null) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(15);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("gameid", gameid);
		request.setParam("operator", operator);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * Command 25. key itself is never sent; only signname is, a digest of trimmed username,
	 * usertype, month, trimmed gameid and trimmed key joined in that order. Example: username "
	 * bob ", usertype 0, month 3, gameid "g1" and key "k" are digested as "bob03g1k", while
	 * username and gameid are still sent untrimmed. Changing the order or the trimming changes the
	 * digest.
	 */
	public Result sendVip(String username, int usertype, String gameid, int month, String key) throws IOException {
		if(isEmpty(username) || usertype < 0 || usertype > 2 || month <= 0 || isEmpty(gameid) || isEmpty(key)) return errorResult;
		String signname = SecurityUtil.digest(username.trim() + usertype + month + gameid.trim() + key.trim());
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(25);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("gameid", gameid);
		request.setParam("month", month + "");
		request.setParam("signname", signname);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * Same command and digest as sendVip. The only difference is the extra parameter vastype with
	 * value "3", which the digest does not cover.
	 */
	public Result sendVipBaijin(String username, int usertype, String gameid, int month, String key) throws IOException {
		if(isEmpty(username) || usertype < 0 || usertype > 2 || month <= 0 || isEmpty(gameid) || isEmpty(key)) return errorResult;
		String signname = SecurityUtil.digest(username.trim() + usertype + month + gameid.trim() + key.trim());
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(25);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("gameid", gameid);
		request.setParam("month", month + "");
		request.setParam("vastype", "3");
		request.setParam("signname", signname);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * Command 27, with settype from 0 to 2. For settype 2 only sysid is required, so sysname, ip
	 * and command may be null or blank and are still passed to setParam. For 0 and 1, sysname must
	 * be non-null and ip and command non-blank.
	 */
	public Result setPermission(String sysid, String sysname, String ip, String command, int settype) throws IOException {
		if(isEmpty(sysid) || settype < 0 || settype > 2 ) return errorResult;
		if(settype != 2 && (sysname == null || isEmpty(ip) || isEmpty(command))) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(27);
		request.setParam("sysid", sysid);
		request.setParam("sysname", sysname);
		request.setParam("ip", ip);
		request.setParam("command", command);
		request.setParam("settype", settype + "");
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * Command 23. It sends loginstate where login sends password, and its response handling
	 * matches login, including loginType and the extendinfo flags.
	 */
	public LoginResult stateLogin(String username,String loginstate, String gameid, Map<String, String> extendinfo)
			throws IOException {
		if (isEmpty(username) || isEmpty(loginstate) || gameid == null) {
			LoginResult loginResult = new LoginResult();
			loginResult.setResult(PARAM_ERROR);
			loginResult.setErrorinfo(PARAM_ERROR_INFO);
			return loginResult;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(23);
		request.setParam("username", username);
		request.setParam("loginstate", loginstate);
		request.setParam("gameid", gameid);
		if (extendinfo != null) {
			Entry<String, String> entry;
			for (Iterator<Entry<String, String>> iter = extendinfo.entrySet()
					.iterator(); iter.hasNext();) {
				entry = iter.next();
				request.setParam(entry.getKey(), entry.getValue());
			}
		}
		ServerResponse response = sendRequest(request);
		LoginResult result = new LoginResult();
		if (response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			// As in login, UNADULT also fills in the account fields.
			if (response.getResult() == SUCCESS
					|| response.getResult() == UNADULT) {
				result.setGameinternalno(response
						.getValue("gameinternalno"));
				result.setXlinternalno(Long.parseLong(response
						.getValue("xlinternalno")));
				result.setOldusername(response.getValue("oldusername"));
				String digitusername = response.getValue("digitusername");
				if (digitusername != null) {
					result.setDigitusername(Long
							.parseLong(digitusername));
				}
				result.setBindemail(response.getValue("bindemail"));
				result.setBindphone(response.getValue("bindphone"));
				result.setBindcard(response.getValue("bindcard"));
				result.setTruename(response.getValue("truename"));
				result.setNickname(response.getValue("nickname"));
				result.setIdcardno(response.getValue("idcardno"));
				int loginType = -1;
				if (username.equalsIgnoreCase(result.getOldusername())) {
					loginType = 0;
				} else if (username.equals(result.getDigitusername()
						+ "")) {
					loginType = 1;
				} else if (username.equalsIgnoreCase(result.getBindcard())) {
					loginType = 3;
				} else if (username.equalsIgnoreCase(result.getBindemail())) {
					loginType = 4;
				} else if (username.equalsIgnoreCase(result.getBindphone())) {
					loginType = 5;
				}
				result.setLoginType(loginType);
				String stateresult = response.getValue("stateresult");
				if (stateresult != null) {
					result.setStateresult(Integer.parseInt(stateresult));
					if (result.getStateresult() == SUCCESS) {
						result.setLoginstate(response
								.getValue("loginstate"));
					}
				}
				String accountresult = response.getValue("accountresult");
				if (accountresult != null) {
					result.setAccountresult(Integer
							.parseInt(accountresult));
					if (result.getAccountresult() == SUCCESS) {
						if (extendinfo != null && Boolean.parseBoolean(extendinfo.get("level"))) {
							String account = response.getValue("account");
							if (isNotEmpty(account)) {
								result.setAccount(Integer
										.parseInt(account));
							}
							String xldegree = response.getValue("xldegree");
							if (isNotEmpty(xldegree)) {
								result.setXldegree(Integer
										.parseInt(xldegree));
							}
						}
						if (extendinfo != null && Boolean
								.parseBoolean(extendinfo.get("registtime"))) {
							result.setRegisttime(response
									.getValue("registtime"));
						}
					}
				}
				String vipresult = response.getValue("vipresult");
				if (isNotEmpty(vipresult)) {
					result.setVipresult(Integer.parseInt(vipresult));
					if (result.getVipresult() == SUCCESS) {
						if (extendinfo != null && Boolean.parseBoolean(extendinfo.get("vip"))) {
							String isuservip = response
									.getValue("isuservip");
							if (isNotEmpty(isuservip)) {
								result.setIsuservip(isuservip.equals("1"));
							}
							String uservip = response
									.getValue("uservip");
							if (isNotEmpty(uservip)) {
								result.setUservip(Integer
										.parseInt(uservip));
							}
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Command 29. The map must contain the key synrequest; every entry, that one included, becomes
	 * a request parameter, and only the result code and errorinfo are read back.
	 */
	public Result synchronize(Map<String, String> data) throws IOException {
		if(data == null || !data.containsKey("synrequest")) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(29);
		if(data != null && data.size() > 0) {
			Entry<String, String> entry;
			for(Iterator<Entry<String, String>> iter = data.entrySet().iterator(); iter.hasNext();) {
				entry = iter.next();
				request.setParam(entry.getKey(), entry.getValue());
			}
		}
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * 测试请求，直接通过短连接发送，不受连接数控制
	 */
	public Result test() throws IOException {
		// This goes straight to connection instead of sendRequest, so it skips the semaphore and
		// ignores longConnection. It is sent even when every permit is taken, and never over the
		// long connection.
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(28);
		ServerResponse response = connection.sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * 将该游戏账号从临时开放名单中移除
	 *
	 * @param username 请求的账号
	 * @param usertype 账号的类型
	 * @param gameid   游戏订单号
	 * @param operator 操作人员
	 * @return Result执行结果
	 */
	public Result turnOffTempPass(String username, int usertype, String gameid, String operator) throws IOException {
		// Command 19, the counterpart of turnOnTempPass; it sends no temppass.
		if(isEmpty(username) || usertype < 0 || usertype > 2 || gameid == null || operator == null) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(19);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("gameid", gameid);
		request.setParam("operator", operator);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * 关闭该游戏订单的白名单列表
	 *
	 * @param gameid   游戏订单号
	 * @param operator 操作人员
	 * @return Result执行结果
	 */
	public Result turnOffWhiteList(String gameid, String operator) throws IOException {
		// Command 12, the counterpart of turnOnWhiteList.
		if(isEmpty(gameid) || operator == null) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(12);
		request.setParam("gameid", gameid);
		request.setParam("operator", operator);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * Command 18. temppass must be non-blank, while gameid and operator only need to be non-null.
	 */
	public Result turnOnTempPass(String username, int usertype, String gameid, String temppass, String operator) throws IOException {
		if(isEmpty(username) || usertype < 0 || usertype > 2 || gameid == null || operator == null || isEmpty(temppass)) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(18);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("gameid", gameid);
		request.setParam("temppass", temppass);
		request.setParam("operator", operator);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * 设置该游戏订单启用白名单列表
	 *
	 * @param gameid   游戏订单号
	 * @param operator 操作人员
	 * @return Result执行结果
	 */
	public Result turnOnWhiteList(String gameid, String operator ) throws IOException {
		// Command 11; it has the same checks as turnOffWhiteList.
		if(isEmpty(gameid) || operator == null) return errorResult;
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(11);
		request.setParam("gameid", gameid);
		request.setParam("operator", operator);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * Command 4. Apart from username and usertype, only idcardno is checked: when non-blank it
	 * must pass Validator.isChinaIdCardNo. All other fields are sent as their getters return them,
	 * null included.
	 */
	public Result updateInfo(UpdateInfoRequest updateInfoRequest) throws IOException {
		if(updateInfoRequest == null) return errorResult;
		String username = updateInfoRequest.getUsername();
		int usertype = updateInfoRequest.getUsertype();
		if(isEmpty(username) || usertype < 0 || usertype > 2) return errorResult;
		String idcardno = updateInfoRequest.getIdcardno();
		if(StringUtil.isNotEmpty(idcardno) && !Validator.isChinaIdCardNo(idcardno)) {
			return errorResult;
		}
		// Validation sees the untrimmed value and trimming comes afterwards, so the text sent is
		// the trimmed form of a value that has already passed.
		if(idcardno != null) idcardno = idcardno.trim();
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(4);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("md5psw", updateInfoRequest.getMd5psw());
		request.setParam("birthday", updateInfoRequest.getBirthday());
		request.setParam("city", updateInfoRequest.getCity());
		request.setParam("country", updateInfoRequest.getCountry());
		request.setParam("idcardno", idcardno);
		request.setParam("mail", updateInfoRequest.getMail());
		request.setParam("mobile", updateInfoRequest.getMobile());
		request.setParam("msn", updateInfoRequest.getMsn());
		request.setParam("truename", updateInfoRequest.getTruename());
		request.setParam("nickname", updateInfoRequest.getNickname());
		request.setParam("pswgetbackques", updateInfoRequest.getPswgetbackques());
		request.setParam("pswgetbackans", updateInfoRequest.getPswgetbackans());
		request.setParam("province", updateInfoRequest.getProvince());
		request.setParam("qq", updateInfoRequest.getQq());
		request.setParam("sex", updateInfoRequest.getSex());
		request.setParam("telphone", updateInfoRequest.getTelphone());
		request.setParam("zipcode", updateInfoRequest.getZipcode());
		request.setParam("address", updateInfoRequest.getAddress());
		request.setParam("maxres", updateInfoRequest.getMaxres());
		request.setParam("lastvisittime", updateInfoRequest.getLastvisittime());
		request.setParam("isfillbaseinfor", updateInfoRequest.getIsfillbaseinfor());
		request.setParam("downtype", updateInfoRequest.getDowntype());
		request.setParam("upgradetype", updateInfoRequest.getUpgradetype());
		request.setParam("isgoodnum", updateInfoRequest.getIsgoodnum());
		request.setParam("roleid", updateInfoRequest.getRoleid());
		request.setParam("state", updateInfoRequest.getState());
		request.setParam("onlinetime", updateInfoRequest.getOnlinetime());
		request.setParam("dlfilenum", updateInfoRequest.getDlfilenum());
		request.setParam("dlfilebytes", updateInfoRequest.getDlfilebytes());
		request.setParam("account", updateInfoRequest.getAccount());
		request.setParam("balanceaccount", updateInfoRequest.getBalanceaccount());
		request.setParam("balancetime", updateInfoRequest.getBalancetime());
		request.setParam("unbalancetime", updateInfoRequest.getUnbalancetime());
		request.setParam("isuservip", updateInfoRequest.getIsuservip());
		request.setParam("uservip", updateInfoRequest.getUservip());
		request.setParam("savetime", updateInfoRequest.getSavetime());
		request.setParam("deadlinks", updateInfoRequest.getDeadlinks());
		request.setParam("orderaccount", updateInfoRequest.getOrderaccount());
		request.setParam("answer1", updateInfoRequest.getAnswer1());
		request.setParam("answer2", updateInfoRequest.getAnswer2());
		request.setParam("answer3", updateInfoRequest.getAnswer3());
		request.setParam("question1", updateInfoRequest.getQuestion1());
		request.setParam("question2", updateInfoRequest.getQuestion2());
		request.setParam("question3", updateInfoRequest.getQuestion3());
		request.setParam("mail_status", updateInfoRequest.getMail_status());
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	
	public Result updateExtendedInfo(UpdateExtendedInfoRequest updateExtendedInfoRequest) throws IOException {
		if(updateExtendedInfoRequest == null)
			return errorResult;
		
		String username = updateExtendedInfoRequest.getUsername();
		
		int usertype = updateExtendedInfoRequest.getUsertype();
		if(isEmpty(username) || usertype < 0 || usertype > 2)
			return errorResult;
		
		// At least one of email and mobile must be non-blank; this check uses StringUtil.isEmpty
		// rather than the private isEmpty.
		if(StringUtil.isEmpty(updateExtendedInfoRequest.getEmail()) && 
				StringUtil.isEmpty(updateExtendedInfoRequest.getMobile())) {
			return errorResult;
		}
		
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(45);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		// The mobile number is sent under the key mobile1, and either value may be blank as long
		// as the other is not.
		request.setParam("mobile1", updateExtendedInfoRequest.getMobile());
		request.setParam("email", updateExtendedInfoRequest.getEmail());
		
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	
	/**
	 * Command 30. Only username and usertype are checked; clientid, bindip and the three extra
	 * passwords are sent as given, null included.
	 */
	public Result updateGameUser(String username, int usertype, String clientid, String bindip, String secondpassword, String thirdpassword, String fourpassword) throws IOException {
		
		if(isEmpty(username) || usertype < 0 || usertype > 2)
			return errorResult;
		
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(30);
		request.setParam("username", username);
		request.setParam("usertype", String.valueOf(usertype));
		request.setParam("clientid", clientid);
		request.setParam("bindip", bindip);
		request.setParam("secondpassword", secondpassword);
		request.setParam("thirdpassword", thirdpassword);
		request.setParam("fourpassword",fourpassword);
		
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	
	/**
	 * 查询游戏帐号信息(二级密码信息)
	 *
	 * @param username 游戏帐号，即通行证帐号
	 * @param usertype 用户名类型，为1时username须为游戏通行证号
	 * @return Result返回结果
	 */
	public QueryGameUserResult queryGameUser(String username, int usertype) throws IOException {
		if(isEmpty(username) || usertype < 0 || usertype > 2) {
			QueryGameUserResult queryGameUserResult = new QueryGameUserResult();
			queryGameUserResult.setResult(PARAM_ERROR);
			queryGameUserResult.setErrorinfo(PARAM_ERROR_INFO);
			return queryGameUserResult;
		}
		// For usertype 1 the username must be a game internal number. Example: "123" passes,
		// "100000400000000" fails because it equals GAMEINTERNALNO_MAX, and "12a" fails the number
		// check.
		if(usertype == 1 && !isGameinternalno(username)){
			QueryGameUserResult queryGameUserResult = new QueryGameUserResult();
			queryGameUserResult.setResult(PARAM_ERROR);
			queryGameUserResult.setErrorinfo(PARAM_ERROR_INFO);
			return queryGameUserResult;
		}
		
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(31);
		request.setParam("username", username);
		request.setParam("usertype", String.valueOf(usertype));	
		ServerResponse response = sendRequest(request);
		QueryGameUserResult result = new QueryGameUserResult();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			if(response.getResult() == SUCCESS) {
				// Here xlinternalno is optional and parsed only when present.
				if(response.getValue("xlinternalno") != null){
					result.setXlinternalno(Long.parseLong(response.getValue("xlinternalno")));
				}
				result.setClientid(response.getValue("clientid"));
				result.setBindip(response.getValue("bindip"));				
				result.setBindtime(response.getValue("bindtime"));
				result.setSecondpassword(response.getValue("secondpassword"));
				result.setThirdpassword(response.getValue("thirdpassword"));
				result.setFourpassword(response.getValue("fourpassword"));
			}
		}			
		
		return result;
	}

	/**
	 * Command 32; index must be 2, 3 or 4 and is sent as text.
	 */
	public Result authSuperPass(String username, String password, int index) throws IOException {
		if(isEmpty(username) || isEmpty(password) || index < 2 || index > 4)
			return errorResult;
		
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(32);
		request.setParam("username", username);
		request.setParam("password", password);
		request.setParam("index", String.valueOf(index));
		
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	/**
	 * 查询用户详细信息
	 *
	 * @param username 游戏帐号，即通行证帐号
	 * @param usertype 用户名类型
	 * @return QueryDatailInfoResult返回结果
	 */
	public QueryDatailInfoResult queryDatailInfo(String username, int usertype) throws IOException {
		// Command 33 returns the widest profile. Only userno is parsed with no guard; usernewno,
		// account, xldegree and uservip are parsed only when non-blank, and isuservip is true only
		// for "1".
		if(isEmpty(username) || usertype < 0 || usertype > 2){
			QueryDatailInfoResult queryDatailInfoResult = new QueryDatailInfoResult();
			queryDatailInfoResult.setResult(PARAM_ERROR);
			queryDatailInfoResult.setErrorinfo(PARAM_ERROR_INFO);
			return queryDatailInfoResult;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(33);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		ServerResponse response = sendRequest(request);
		QueryDatailInfoResult result = new QueryDatailInfoResult();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			if(response.getResult() == SUCCESS) {
				result.setUserno(Long.parseLong(response.getValue("userno")));
				result.setUsrname(response.getValue("usrname"));
				String usernewno = response.getValue("usernewno");
				if(isNotEmpty(usernewno)) {
					result.setUsernewno(Long.parseLong(usernewno));
				}
				result.setRegistertype(response.getValue("registertype"));
				result.setRegisterdate(response.getValue("registerdate"));
				result.setMd5psw(response.getValue("md5psw"));
				result.setBirthday(response.getValue("birthday"));
				result.setCity(response.getValue("city"));
				result.setCountry(response.getValue("country"));
				result.setIdcardno(response.getValue("idcardno"));
				result.setMail(response.getValue("mail"));
				result.setMobile(response.getValue("mobile"));
				result.setMsn(response.getValue("msn"));
				result.setTruename(response.getValue("truename"));
				result.setNickname(response.getValue("nickname"));
				result.setPswgetbackques(response.getValue("pswgetbackques"));
				result.setPswgetbackans(response.getValue("pswgetbackans"));
				result.setProvince(response.getValue("province"));
				result.setQq(response.getValue("qq"));
				result.setSex(response.getValue("sex"));
				result.setTelphone(response.getValue("telphone"));
				result.setZipcode(response.getValue("zipcode"));
				result.setAddress(response.getValue("address"));
				result.setMaxres(response.getValue("maxres"));
				result.setLastvisittime(response.getValue("lastvisittime"));
				result.setIsfillbaseinfor(response.getValue("isfillbaseinfor"));
				result.setDowntype(response.getValue("downtype"));
				result.setUpgradetype(response.getValue("upgradetype"));
				result.setIsgoodnum(response.getValue("isgoodnum"));
				result.setRoleid(response.getValue("roleid"));
				result.setState(response.getValue("state"));
				result.setOnlinetime(response.getValue("onlinetime"));
				result.setDlfilenum(response.getValue("dlfilenum"));
				result.setDlfilebytes(response.getValue("dlfilebytes"));
				String account = response.getValue("account");
				if(isNotEmpty(account)) {
					result.setAccount(Integer.parseInt(account));
				}
				String xldegree = response.getValue("xldegree");
				if(isNotEmpty(xldegree)) {
					result.setXldegree(Integer.parseInt(xldegree));
				}
				result.setBalanceaccount(response.getValue("balanceaccount"));
				result.setBalancetime(response.getValue("balancetime"));
				result.setUnbalancetime(response.getValue("unbalancetime"));
				String isuservip = response.getValue("isuservip");
				if(isNotEmpty(isuservip)) {
					result.setIsuservip(isuservip.equals("1"));
				}
				String uservip = response.getValue("uservip");
				if(isNotEmpty(uservip)) {
					result.setUservip(Integer.parseInt(uservip));
				}
				result.setSavetime(response.getValue("savetime"));
				result.setDeadlinks(response.getValue("deadlinks"));
				result.setOrderaccount(response.getValue("orderaccount"));
				result.setAnswer1(response.getValue("answer1"));
				result.setAnswer2(response.getValue("answer2"));
				result.setAnswer3(response.getValue("answer3"));
				result.setQuestion1(response.getValue("question1"));
				result.setQuestion2(response.getValue("question2"));
				result.setQuestion3(response.getValue("question3"));
				result.setMail_status(response.getValue("mail_status"));
				result.setRegisterapplyid(response.getValue("registerapplyid"));
				result.setRegisterip(response.getValue("registerip"));
			}
		}
		return result;
	}
	/**
	 * 用密码的MD5来登录接口
	 */
	public LoginResult loginByMd5(String username, String password, String gameid, Map<String, String> extendinfo) throws IOException {
		// Command 34. It follows the same flow as login, plus one more optional block:
		// gamerinforesult and, when the extendinfo flag gamernickname is set, the game nickname.
		if(isEmpty(username) || isEmpty(password) || gameid == null){
			LoginResult loginResult = new LoginResult();
			loginResult.setResult(PARAM_ERROR);
			loginResult.setErrorinfo(PARAM_ERROR_INFO);
			return loginResult;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(34);
		request.setParam("username", username);
		request.setParam("password", password);
		request.setParam("gameid", gameid);
		
		if(extendinfo != null) {
			Entry<String, String> entry;
			for(Iterator<Entry<String, String>> iter = extendinfo.entrySet().iterator(); iter.hasNext();){
				entry = iter.next();
				request.setParam(entry.getKey(), entry.getValue());
			}
		}
		ServerResponse response = sendRequest(request);
		LoginResult result = new LoginResult();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			if(response.getResult() == SUCCESS || response.getResult() == UNADULT) {
				result.setGameinternalno(response.getValue("gameinternalno"));
				result.setXlinternalno(Long.parseLong(response.getValue("xlinternalno")));
				result.setOldusername(response.getValue("oldusername"));
				String digitusername = response.getValue("digitusername");
				if(digitusername != null) {
					result.setDigitusername(Long.parseLong(digitusername));
				}
				result.setBindemail(response.getValue("bindemail"));
				result.setBindphone(response.getValue("bindphone"));
				result.setBindcard(response.getValue("bindcard"));
				result.setTruename(response.getValue("truename"));
				result.setNickname(response.getValue("nickname"));
				result.setIdcardno(response.getValue("idcardno"));
				int loginType = -1;
				if(username.equalsIgnoreCase(result.getOldusername())){
					loginType = 0;
				}else if(username.equals(result.getDigitusername() +"")){
					loginType = 1;
				}else if(username.equalsIgnoreCase(result.getBindcard())){
					loginType = 3;
				}else if(username.equalsIgnoreCase(result.getBindemail())){
					loginType = 4;
				}else if(username.equalsIgnoreCase(result.getBindphone())){
					loginType = 5;
				}
				result.setLoginType(loginType);
				String stateresult = response.getValue("stateresult");
				if(stateresult != null) {
					result.setStateresult(Integer.parseInt(stateresult));
					if(result.getStateresult() == SUCCESS) {
						result.setLoginstate(response.getValue("loginstate"));
					}
				}
				String accountresult = response.getValue("accountresult");
				if(accountresult != null) {
					result.setAccountresult(Integer.parseInt(accountresult));
					if(result.getAccountresult() == SUCCESS) {
						if(extendinfo != null && Boolean.parseBoolean(extendinfo.get("level"))) {
							String account = response.getValue("account");
							if(isNotEmpty(account)) {
								result.setAccount(Integer.parseInt(account));
							}
							String xldegree = response.getValue("xldegree");
							if(isNotEmpty(xldegree)) {
								result.setXldegree(Integer.parseInt(xldegree));
							}
						}
						if(extendinfo != null && Boolean.parseBoolean(extendinfo.get("registtime"))) {
							result.setRegisttime(response.getValue("registtime"));
						}
					}
				}
				String vipresult = response.getValue("vipresult");
				if(isNotEmpty(vipresult)) {
					result.setVipresult(Integer.parseInt(vipresult));
					if(result.getVipresult() == SUCCESS) {
						if(extendinfo != null && Boolean.parseBoolean(extendinfo.get("vip"))) {
							String isuservip = response.getValue("isuservip");
							if(isNotEmpty(isuservip)) {
								result.setIsuservip(isuservip.equals("1"));
							}
							String uservip = response.getValue("uservip");
							if(isNotEmpty(uservip)) {
								result.setUservip(Integer.parseInt(uservip));
							}
						}
					}
				}
				// 返回游戏昵称
				String gamerinforesult = response.getValue("gamerinforesult");
				if(gamerinforesult != null) {
					result.setGamerinforesult(Integer.parseInt(gamerinforesult));
					if(result.getGamerinforesult() == SUCCESS) {
						if(extendinfo != null && Boolean.parseBoolean(extendinfo.get("gamernickname"))) {
							result.setGamernickname(response.getValue("gamernickname"));
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * 不带密码的登录接口，按usertype识别用户
	 */
	public LoginResult webLogin(String username, String gameid, Map<String, String> extendinfo, int usertype) throws IOException {
		// Command 53 logs in without a password. usertype must be 0 to 2 and is sent, and response
		// handling matches loginByMd5, game nickname block included.
		if(isEmpty(username) || gameid == null || usertype < 0 || usertype > 2){
			LoginResult loginResult = new LoginResult();
			loginResult.setResult(PARAM_ERROR);
			loginResult.setErrorinfo(PARAM_ERROR_INFO);
			return loginResult;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(53);
		request.setParam("username", username);
		request.setParam("gameid", gameid);
		request.setParam("usertype", usertype +"");
		
		if(extendinfo != null) {
			Entry<String, String> entry;
			for(Iterator<Entry<String, String>> iter = extendinfo.entrySet().iterator(); iter.hasNext();){
				entry = iter.next();
				request.setParam(entry.getKey(), entry.getValue());
			}
		}
		ServerResponse response = sendRequest(request);
		LoginResult result = new LoginResult();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			if(response.getResult() == SUCCESS || response.getResult() == UNADULT) {
				result.setGameinternalno(response.getValue("gameinternalno"));
				result.setXlinternalno(Long.parseLong(response.getValue("xlinternalno")));
				result.setOldusername(response.getValue("oldusername"));
				String digitusername = response.getValue("digitusername");
				if(digitusername != null) {
					result.setDigitusername(Long.parseLong(digitusername));
				}
				result.setBindemail(response.getValue("bindemail"));
				result.setBindphone(response.getValue("bindphone"));
				result.setBindcard(response.getValue("bindcard"));
				result.setTruename(response.getValue("truename"));
				result.setNickname(response.getValue("nickname"));
				result.setIdcardno(response.getValue("idcardno"));
				int loginType = -1;
				if(username.equalsIgnoreCase(result.getOldusername())){
					loginType = 0;
				}else if(username.equals(result.getDigitusername() +"")){
					loginType = 1;
				}else if(username.equalsIgnoreCase(result.getBindcard())){
					loginType = 3;
				}else if(username.equalsIgnoreCase(result.getBindemail())){
					loginType = 4;
				}else if(username.equalsIgnoreCase(result.getBindphone())){
					loginType = 5;
				}
				result.setLoginType(loginType);
				String stateresult = response.getValue("stateresult");
				if(stateresult != null) {
					result.setStateresult(Integer.parseInt(stateresult));
					if(result.getStateresult() == SUCCESS) {
						result.setLoginstate(response.getValue("loginstate"));
					}
				}
				String accountresult = response.getValue("accountresult");
				if(accountresult != null) {
					result.setAccountresult(Integer.parseInt(accountresult));
					if(result.getAccountresult() == SUCCESS) {
						if(extendinfo != null && Boolean.parseBoolean(extendinfo.get("level"))) {
							String account = response.getValue("account");
							if(isNotEmpty(account)) {
								result.setAccount(Integer.parseInt(account));
							}
							String xldegree = response.getValue("xldegree");
							if(isNotEmpty(xldegree)) {
								result.setXldegree(Integer.parseInt(xldegree));
							}
						}
						if(extendinfo != null && Boolean.parseBoolean(extendinfo.get("registtime"))) {
							result.setRegisttime(response.getValue("registtime"));
						}
					}
				}
				String vipresult = response.getValue("vipresult");
				if(isNotEmpty(vipresult)) {
					result.setVipresult(Integer.parseInt(vipresult));
					if(result.getVipresult() == SUCCESS) {
						if(extendinfo != null && Boolean.parseBoolean(extendinfo.get("vip"))) {
							String isuservip = response.getValue("isuservip");
							if(isNotEmpty(isuservip)) {
								result.setIsuservip(isuservip.equals("1"));
							}
							String uservip = response.getValue("uservip");
							if(isNotEmpty(uservip)) {
								result.setUservip(Integer.parseInt(uservip));
							}
						}
					}
				}
				// 返回游戏昵称
				String gamerinforesult = response.getValue("gamerinforesult");
				if(gamerinforesult != null) {
					result.setGamerinforesult(Integer.parseInt(gamerinforesult));
					if(result.getGamerinforesult() == SUCCESS) {
						if(extendinfo != null && Boolean.parseBoolean(extendinfo.get("gamernickname"))) {
							result.setGamernickname(response.getValue("gamernickname"));
						}
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * 查询用户的绑定信息
	 */
	public QueryBindInfoResult queryBindInfo(String username, int usertype) throws IOException {
		// Command 35 returns the bound email, phone and card for a user.
		if(isEmpty(username) || usertype < 0 || usertype > 2){
			QueryBindInfoResult queryBindInfoResult = new QueryBindInfoResult();
			queryBindInfoResult.setResult(PARAM_ERROR);
			queryBindInfoResult.setErrorinfo(PARAM_ERROR_INFO);
			return queryBindInfoResult;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(35);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		ServerResponse response = sendRequest(request);
		QueryBindInfoResult result = new QueryBindInfoResult();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			if(response.getResult() == SUCCESS) {
				result.setUsrname(response.getValue("usrname"));
				String usernewno = response.getValue("usernewno");
				if(isNotEmpty(usernewno)) {
					result.setUsernewno(Long.parseLong(usernewno));
				}
				// 邮箱、手机、银行卡
				result.setBindEmail(response.getValue("bindEmail"));
				// These keys are in mixed case (bindEmail, bindPhone, bindCardno), unlike the
				// lower-case bindemail keys read by the login methods.
				result.setBindPhone(response.getValue("bindPhone"));
				result.setBindCardno(response.getValue("bindCardno"));
			}
		}
		return result;
	}
	/**
	 * Command 39. period must be positive, and the count comes back as a string with no parsing.
	 */
	public QueryExceptionNumResult queryExceptionNum(long period) throws IOException {
		if(period <= 0L){
			QueryExceptionNumResult queryExceptionNumResult = new QueryExceptionNumResult();
			queryExceptionNumResult.setResult(PARAM_ERROR);
			queryExceptionNumResult.setErrorinfo(PARAM_ERROR_INFO);
			return queryExceptionNumResult;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(39);
		request.setParam("period", period + "");
		ServerResponse response = sendRequest(request);
		QueryExceptionNumResult result = new QueryExceptionNumResult();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
			if(response.getResult() == SUCCESS) {
				result.setExceptionNum(response.getValue("exceptionNum"));
			}
		}
		return result;
	}
	
	/**
	 * 向用户的邮箱发送验证邮件
	 */
	public Result sendVerifyingEmail(String username, int usertype, String email) throws IOException {
		// Command 41. The email must pass Validator.isEmail, and failure builds a new Result
		// instead of returning the shared errorResult.
		if(isEmpty(username) || usertype < 0 || usertype > 2 || !Validator.isEmail(email)){
			Result result = new Result();
			result.setResult(PARAM_ERROR);
			result.setErrorinfo(PARAM_ERROR_INFO);
			return result;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(41);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("email", email);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	
	/**
	 * 向用户的手机发送验证码
	 */
	public Result sendPhoneCode(String username, int usertype, String phone)  throws IOException {
		// Command 42; phone must pass Validator.isPhone, and failure returns a fresh Result.
		if(isEmpty(username) || usertype < 0 || usertype > 2 || !Validator.isPhone(phone)){
			Result result = new Result();
			result.setResult(PARAM_ERROR);
			result.setErrorinfo(PARAM_ERROR_INFO);
			return result;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(42);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("phone", phone);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	
	/**
	 * 验证用户的手机验证码
	 */
	public Result verifyPhoneCode(String username, int usertype, String phoneCode)  throws IOException {
		// Command 43; the code is sent under the key phonecode.
		if(isEmpty(username) || usertype < 0 || usertype > 2 || isEmpty(phoneCode)){
			Result result = new Result();
			result.setResult(PARAM_ERROR);
			result.setErrorinfo(PARAM_ERROR_INFO);
			return result;
		}
		ServerRequest request = new ServerRequest();
		request.setEncode(encode);
		request.setCommand(43);
		request.setParam("username", username);
		request.setParam("usertype", usertype + "");
		request.setParam("phonecode", phoneCode);
		ServerResponse response = sendRequest(request);
		Result result = new Result();
		if(response != null) {
			result.setResult(response.getResult());
			result.setErrorinfo(response.getValue("errorinfo"));
		}
		return result;
	}
	
	/**
	 * Central send path for every method except test. With a limit, tryAcquire does not wait: when
	 * no permit is free it returns a locally built SERVER_BUSY response at once and sends nothing.
	 * A permit that was taken is released in finally, so an IOException from the transport still
	 * frees it.
	 */
	private ServerResponse sendRequest(ServerRequest request) throws IOException {
		ServerResponse response = null;
		if(max_connection > 0) {
			if(semaphore.tryAcquire()) {
				try {
					// The transport is chosen on each call from the current value of
					// longConnection.
					if(longConnection){
						response = commonLongConnection.sendRequest(request);
					}else{
						response = connection.sendRequest(request);
					}
				} finally {
					semaphore.release();
				}
			} else {
				// The busy reply has the same shape as a server reply, so callers copy SERVER_BUSY
				// and its text into their results like any other code.
				response = new ServerResponse();
				response.setResult(SERVER_BUSY);
				response.setValue("errorinfo", SERVER_BUSY_INFO);
			}
		} else {
			if(longConnection){
				response = commonLongConnection.sendRequest(request);
			}else{
				response = connection.sendRequest(request);
			}
		}
		return response;
	}
	/**
	 * Whitespace-only strings count as empty: both "  " and null return true.
	 */
	private boolean isEmpty(String src) {
		return src == null || src.trim().length() == 0;
	}
	/**
	 * Exact negation of isEmpty: true only when the string has at least one non-whitespace
	 * character.
	 */
	private boolean isNotEmpty(String src) {
		return src != null && src.trim().length() > 0;
	}
	
	/**
	 * 判断游戏内部账号的合法性：必须为数字，且小于GAMEINTERNALNO_MAX
	 */
	private boolean isGameinternalno(String gameinternalno) {
		// The number check runs first. Any exception from parsing, for example a digit string
		// beyond the range of long such as "99999999999999999999", makes the method return false.
		try {
			if(!Validator.isNumber(gameinternalno)) {
				return false;
			}
			long userid = Long.parseLong(gameinternalno);
			if(userid >= GAMEINTERNALNO_MAX){
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	/**
	 * Returns null when the long connection was not enabled at construction.
	 */
	public CommonLongConnection getCommonLongConnection() {
		return commonLongConnection;
	}
	/**
	 * Affects only later sendRequest calls; no long connection object is created here.
	 */
	public void setLongConnection(boolean longConnection) {
		this.longConnection = longConnection;
	}
}
