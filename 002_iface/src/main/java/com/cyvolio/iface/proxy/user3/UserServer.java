package com.cyvolio.iface.proxy.user3;

import com.cyvolio.frame.netty.common.CommonConnection;
import com.cyvolio.frame.netty.common.EncodeSet;
import com.cyvolio.frame.netty.common.ServerRequest;
import com.cyvolio.frame.netty.common.ServerResponse;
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
import com.cyvolio.iface.util.SecurityUtil;
import com.cyvolio.iface.util.StringUtil;
import com.cyvolio.iface.util.Validator;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Semaphore;

/**
 * 用户系统服务器连接处理
 */
public class UserServer {
    /**
     * Replies are compared against these codes. SUCCESS and UNADULT come from the server, while
     * PARAM_ERROR and SERVER_BUSY are also produced locally.
     */
    public static final int SUCCESS = 1; // 执行成功
    public static final int UNADULT = 8; // 未成人或年龄未填
    public static final int PARAM_ERROR = 2; // 参数格式错误
    public static final String PARAM_ERROR_INFO = "参数错误";

    /**
     * This code is produced only locally, by sendRequest, when no connection permit is free.
     */
    public static final int SERVER_BUSY = 18; // 连接数过多
    public static final String SERVER_BUSY_INFO = "连接数过多";

    public static final String DEFAULT_ENCODE = "GBK"; //缺省编码GBK

    private static final int TABLE_SIZE = 500; //总表数
    private static final long OLD_XLINTERNALNO_MAX = (long) 1E14; //旧唯一会员号最大范围1E14
    private static final int OLD_XLINTERNALNO_TABLE_NUM = 100; //旧唯一会员号一个池默认100分表
    private static final int OLD_XLINTERNALNO_DIV_NUM = 1000000; //旧唯一会员号按范围除
    /**
     * This is the exclusive upper bound that isGameinternalno uses for numeric game pass numbers.
     */
    private static final long GAMEINTERNALNO_MAX = 100000400000000L; //游戏通行证会员号范围最大值
    private CommonConnection connection;
    private Result errorResult;
    private byte encode;
    private int max_connection; //最大连接数
    private Semaphore semaphore; //连接控制用
    private String ip;
    private boolean longConnection = false;
    private CommonLongConnection commonLongConnection;

    public UserServer(String ip, int port, int timeout) {
        // The defaults are GBK encoding and a max_connection of 0, which means no limit on
        // concurrent requests.
        this(ip, port, timeout, DEFAULT_ENCODE, 0);
    }

    public UserServer(String ip, int port, int timeout, String encode, int max_connection) {
        this.ip = ip;
        connection = new CommonConnection(ip, port, timeout);
        // The encoding name is turned into an index by EncodeSet and stored as a byte. Every
        // request carries this byte, so the server decodes parameters with the same encoding.
        this.encode = (byte) EncodeSet.encodeIndex(encode);
        this.max_connection = max_connection;
        // A limit of 0 or below means unlimited, and semaphore stays null. For example,
        // max_connection = 5 allows five concurrent requests, and the sixth gets SERVER_BUSY.
        if (max_connection > 0) semaphore = new Semaphore(max_connection);
        // Whether a long connection exists is decided only here, from the static
        // UserProxy.long_connection at construction time. Changing that flag later does not create
        // or drop commonLongConnection on existing instances.
        if (UserProxy.long_connection) {
            longConnection = true;
            // The long connection gets the same ip, port, timeout, encoding name and
            // max_connection as the short one.
            commonLongConnection = new CommonLongConnection(ip, port, timeout, encode, max_connection);
        }

        // This single Result instance is returned by every method that rejects its arguments with
        // a plain Result. All such callers receive the same object, so changing its fields would
        // change what later rejected calls return.
        errorResult = new Result();
        errorResult.setResult(PARAM_ERROR);
        errorResult.setErrorinfo(PARAM_ERROR_INFO);
    }

    public String getIp() {
        return ip;
    }

    //////////////////////////////
    /// 以下为接口方法
    //////////////////////////////

    /**
     * 加入游戏账号到指定游戏订单的黑名单。
     *
     * @param username 用户名，用户唯一标识
     * @param usertype 用户名类型
     * @param gameid   游戏订单号
     * @param operator 操作人
     * @return Result执行结果
     */
    public Result addBlackList(String username, int usertype, String gameid, String operator) throws IOException {
        // gameid only has to be non-null here, so an empty game id is accepted. operator may be
        // blank too. The white-list methods require a non-blank gameid.
        if (isEmpty(username) || usertype < 0 || usertype > 2 || gameid == null || operator == null) return errorResult;

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(8);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");
        request.setParam("gameid", gameid);
        request.setParam("operator", operator);

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        // A null response from the connection leaves a fresh Result with its default fields.
        // SERVER_BUSY arrives as a non-null response.
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
        }
        return result;
    }

    /**
     * 查询指定游戏订单的黑名单
     *
     * @param gameid 游戏订单号
     * @param page   第n页
     * @param limit  每页条数
     * @return QueryBlackListResult执行结果
     */
    public QueryBlackListResult queryBlackList(String gameid, int page, int limit) throws IOException {
        // page starts at 1, and limit is 1 to 100 entries per page.
        if (isEmpty(gameid) || page <= 0 || limit <= 0 || limit > 100) {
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
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
            if (response.getResult() == SUCCESS) {
                String blackList = response.getValue("blackList");
                // An empty or missing list on SUCCESS leaves the result with no names, and is not
                // treated as an error.
                if (isNotEmpty(blackList)) {
                    // The list is comma separated and entries are added as they are, without
                    // trimming. String.split drops trailing empty pieces, so "a,b," yields two
                    // names.
                    String[] temps = blackList.split(",");
                    for (String blackListName : temps) {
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
        // Unlike the black-list methods, gameid must be non-blank here, while operator only has to
        // be non-null.
        if (isEmpty(username) || usertype < 0 || usertype > 2 || isEmpty(gameid) || operator == null) {
            return errorResult;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(14);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");
        request.setParam("gameid", gameid);
        request.setParam("operator", operator);

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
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
        if (isEmpty(gameid) || operator == null) {
            return errorResult;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(16);
        request.setParam("gameid", gameid);
        request.setParam("operator", operator);

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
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
        // gameid may be empty but not null, and usertype must be 0, 1 or 2, as in all the
        // username-based commands.
        if (isEmpty(username) || usertype < 0 || usertype > 2 || gameid == null) return errorResult;

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(10);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");
        request.setParam("gameid", gameid);

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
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
        // Same argument rules as existBlackList: gameid may be empty but not null.
        if (isEmpty(username) || usertype < 0 || usertype > 2 || gameid == null) return errorResult;

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(20);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");
        request.setParam("gameid", gameid);

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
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
        // A rejected call gets a new result object here, not the shared errorResult.
        if (isEmpty(username) || usertype < 0 || usertype > 2) {
            ExistUserResult result = new ExistUserResult();
            result.setResult(PARAM_ERROR);
            result.setErrorinfo(PARAM_ERROR_INFO);
            return result;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(6);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");

        ServerResponse response = sendRequest(request);
        ExistUserResult result = new ExistUserResult();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
            // status is filled only on SUCCESS. Other codes carry only result and errorinfo.
            if (response.getResult() == SUCCESS) result.setStatus(response.getValue("status"));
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
        // gameid must be non-blank, matching the other white-list commands.
        if (isEmpty(username) || usertype < 0 || usertype > 2 || isEmpty(gameid)) {
            return errorResult;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(17);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");
        request.setParam("gameid", gameid);

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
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
        // Only the game id is checked. The on or off state comes back through the result code.
        if (isEmpty(gameid)) return errorResult;

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(13);
        request.setParam("gameid", gameid);

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
        }
        return result;
    }

    /**
     * 登录验证
     *
     * @param username   用户名，用户唯一标识
     * @param password   密码
     * @param gameid     游戏订单号
     * @param extendinfo 扩展信息，全部作为参数发送；其中：
     *                   level       是否返回账号信息（XLDEGREE和ACCOUNT）(true是,false否)
     *                   registtime  是否返回注册时间(true是,false否)
     *                   vip         是否返回vip的信息(true是,false否)
     * @return LoginResult执行结果
     */
    public LoginResult login(String username, String password, String gameid, Map<String, String> extendinfo) throws IOException {
        // The password must be non-blank, while gameid may be empty but not null.
        if (isEmpty(username) || isEmpty(password) || gameid == null) {
            LoginResult result = new LoginResult();
            result.setResult(PARAM_ERROR);
            result.setErrorinfo(PARAM_ERROR_INFO);
            return result;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(7);
        request.setParam("username", username);
        request.setParam("password", password);
        request.setParam("gameid", gameid);
        if (extendinfo != null) {
            // All caller entries are sent as extra parameters after username, password and gameid.
            // Keys with those names can therefore also be set from this map.
            for (Map.Entry<String, String> entry : extendinfo.entrySet()) {
                request.setParam(entry.getKey(), entry.getValue());
            }
        }

        ServerResponse response = sendRequest(request);
        LoginResult result = new LoginResult();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
            // An underage result (UNADULT, 8) still counts as a login and fills the same fields as
            // SUCCESS. Callers must check getResult to tell the two apart.
            if (response.getResult() == SUCCESS || response.getResult() == UNADULT) {
                //1.返回id处理 2.登录类型处理
                result.setGameinternalno(response.getValue("gameinternalno"));
                // Unlike digitusername, this value is parsed without a null check. A SUCCESS or
                // UNADULT reply must therefore carry a numeric xlinternalno, or Long.parseLong
                // throws NumberFormatException out of this method.
                result.setXlinternalno(Long.parseLong(response.getValue("xlinternalno")));
                result.setOldusername(response.getValue("oldusername"));
                String digitusername = response.getValue("digitusername");
                if (digitusername != null) result.setDigitusername(Long.parseLong(digitusername));
                result.setBindemail(response.getValue("bindemail"));
                result.setBindphone(response.getValue("bindphone"));
                result.setBindcard(response.getValue("bindcard"));
                result.setTruename(response.getValue("truename"));
                result.setNickname(response.getValue("nickname"));
                result.setIdcardno(response.getValue("idcardno"));
                int loginType = -1;
                // Login type is the first identifier the given username matches, checked in this
                // order: old username, digit username, bound ID card, bound email, bound phone.
                // Every check except the digit one ignores case. The value 2 is never assigned
                // here, and -1 means none matched.
                if (username.equalsIgnoreCase(result.getOldusername())) {
                    loginType = 0;
                } else if (username.equals(result.getDigitusername() + "")) {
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
                    // The login state code is copied only when the server reports stateresult as
                    // SUCCESS. Otherwise only the numeric stateresult is kept.
                    if (result.getStateresult() == SUCCESS)
                        result.setLoginstate(response.getValue("loginstate"));
                }
                String accountresult = response.getValue("accountresult");
                if (accountresult != null) {
                    result.setAccountresult(Integer.parseInt(accountresult));
                    // account, xldegree and registtime are read only when the server also reports
                    // accountresult as SUCCESS, even if the caller asked for them.
                    if (result.getAccountresult() == SUCCESS) {
                        // The level, registtime and vip flags are also forwarded to the server as
                        // ordinary parameters in the loop above. Boolean.parseBoolean treats only
                        // "true", in any case, as on, so "1" or "yes" leaves these fields unset.
                        if (extendinfo != null && Boolean.parseBoolean(extendinfo.get("level"))) {
                            String account = response.getValue("account");
                            if (isNotEmpty(account)) result.setAccount(Integer.parseInt(account));
                            String xldegree = response.getValue("xldegree");
                            if (isNotEmpty(xldegree)) result.setXldegree(Integer.parseInt(xldegree));
                        }
                        if (extendinfo != null && Boolean.parseBoolean(extendinfo.get("registtime")))
                            result.setRegisttime(response.getValue("registtime"));
                    }
                }
                String vipresult = response.getValue("vipresult");
                // vipresult must be non-blank before it is parsed. stateresult and accountresult
                // above are only checked for null.
                if (isNotEmpty(vipresult)) {
                    result.setVipresult(Integer.parseInt(vipresult));
                    if (result.getVipresult() == SUCCESS && extendinfo != null && Boolean.parseBoolean(extendinfo.get("vip"))) {
                        String isuservip = response.getValue("isuservip");
                        // Only the exact text "1" means VIP. Any other non-blank value gives
                        // false.
                        if (isNotEmpty(isuservip)) result.setIsuservip(isuservip.equals("1"));
                        String uservip = response.getValue("uservip");
                        if (isNotEmpty(uservip)) result.setUservip(Integer.parseInt(uservip));
                    }
                }
            }
        }
        return result;
    }

    /**
     * 游戏通行证id解析
     *
     * @param id   gameinternelno或者xlinternelno
     * @param type id类型，取值0或1
     * @return ParseIdResult执行结果
     */
    public ParseIdResult parseId(String id, int type) throws IOException {
        // type is 0 or 1, selecting which of the two kinds of id is being parsed.
        if (isEmpty(id) || type < 0 || type > 1) {
            ParseIdResult result = new ParseIdResult();
            result.setResult(PARAM_ERROR);
            result.setErrorinfo(PARAM_ERROR_INFO);
            return result;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(26);
        request.setParam("id", id);
        request.setParam("type", type + "");

        ServerResponse response = sendRequest(request);
        ParseIdResult result = new ParseIdResult();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
            if (response.getResult() == SUCCESS) {
                // On SUCCESS the whole reply map becomes the id map, and errorinfo is removed so
                // that only the returned id fields remain.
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
        if (isEmpty(username) || usertype < 0 || usertype > 2) {
            QueryBaseInfoResult result = new QueryBaseInfoResult();
            result.setResult(PARAM_ERROR);
            result.setErrorinfo(PARAM_ERROR_INFO);
            return result;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(1);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");

        ServerResponse response = sendRequest(request);
        QueryBaseInfoResult result = new QueryBaseInfoResult();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
            if (response.getResult() == SUCCESS) {
                // userno is required on SUCCESS. usernewno may be absent, and it is only
                // null-checked, so an empty string would fail to parse.
                result.setUserno(Long.parseLong(response.getValue("userno")));
                result.setUsrname(response.getValue("usrname"));
                String usernewno = response.getValue("usernewno");// 可能为空
                if (usernewno != null) result.setUsernewno(Long.parseLong(usernewno));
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
        if (isEmpty(username) || usertype < 0 || usertype > 2) {
            QueryGameUserInfoResult result = new QueryGameUserInfoResult();
            result.setResult(PARAM_ERROR);
            result.setErrorinfo(PARAM_ERROR_INFO);
            return result;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        // 0x16 is 22, one above removeCache (21) and one below stateLogin (0x17, 23).
        request.setCommand(0x16);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");

        ServerResponse response = sendRequest(request);
        QueryGameUserInfoResult result = new QueryGameUserInfoResult();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
            if (response.getResult() == SUCCESS) {
                result.setGameinternalno(response.getValue("gameinternalno"));
                // xlinternalno is required on SUCCESS, and digitusername is parsed only when
                // present.
                result.setXlinternalno(Long.parseLong(response.getValue("xlinternalno")));
                result.setOldusername(response.getValue("oldusername"));
                String digitusername = response.getValue("digitusername");
                if (digitusername != null) result.setDigitusername(Long.parseLong(digitusername));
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
     * 根据用户名查询安全信息
     */
    public QuerySafeInfoResult querySafeInfo(String username, int usertype) throws IOException {
        if (isEmpty(username) || usertype < 0 || usertype > 2) {
            QuerySafeInfoResult result = new QuerySafeInfoResult();
            result.setResult(PARAM_ERROR);
            result.setErrorinfo(PARAM_ERROR_INFO);
            return result;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(2);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");

        ServerResponse response = sendRequest(request);
        QuerySafeInfoResult result = new QuerySafeInfoResult();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
            if (response.getResult() == SUCCESS) {
                // userno must be present and numeric on SUCCESS. The other safety fields are
                // copied as text and may be null.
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
        if (isEmpty(username) || usertype < 0 || usertype > 2) {
            QueryScoreInfoResult result = new QueryScoreInfoResult();
            result.setResult(PARAM_ERROR);
            result.setErrorinfo(PARAM_ERROR_INFO);
            return result;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(3);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");

        ServerResponse response = sendRequest(request);
        QueryScoreInfoResult result = new QueryScoreInfoResult();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
            if (response.getResult() == SUCCESS) {
                // userno is required, while account, xldegree and uservip are parsed only when
                // non-blank, so missing values keep the result's defaults.
                result.setUserno(Long.parseLong(response.getValue("userno")));
                result.setOnlinetime(response.getValue("onlinetime"));
                result.setDlfilenum(response.getValue("dlfilenum"));
                result.setDlfilebytes(response.getValue("dlfilebytes"));
                String account = response.getValue("account");
                if (isNotEmpty(account)) result.setAccount(Integer.parseInt(account));
                String xldegree = response.getValue("xldegree");
                if (isNotEmpty(xldegree)) result.setXldegree(Integer.parseInt(xldegree));
                String isuservip = response.getValue("isuservip");
                if (isNotEmpty(isuservip)) result.setIsuservip(isuservip.equals("1"));
                String uservip = response.getValue("uservip");
                if (isNotEmpty(uservip)) result.setUservip(Integer.parseInt(uservip));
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
        if (isEmpty(username) || usertype < 0 || usertype > 2) {
            QueryVipInfoResult result = new QueryVipInfoResult();
            result.setResult(PARAM_ERROR);
            result.setErrorinfo(PARAM_ERROR_INFO);
            return result;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        // 0x18 is 24, between stateLogin (23) and sendVip (25).
        request.setCommand(0x18);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");

        ServerResponse response = sendRequest(request);
        QueryVipInfoResult result = new QueryVipInfoResult();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
            if (response.getResult() == SUCCESS) {
                // Every numeric field here is parsed without a presence check. A SUCCESS reply
                // missing any of userid, uservas, level, grow, payid, daily, autodeduct or remind
                // makes this method throw NumberFormatException.
                result.setUserid(Long.parseLong(response.getValue("userid")));
                // isvip is parsed with Boolean.parseBoolean, so only "true" in any case counts.
                // Elsewhere isuservip uses "1".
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
            }
        }
        return result;
    }

    /**
     * 注册用户
     */
    public Result registUser(RegistUserRequest registUserRequest) throws IOException {
        // A null request returns the shared errorResult.
        if (registUserRequest == null) return errorResult;
        String username = registUserRequest.getUsername();
        int usertype = registUserRequest.getUsertype();
        String md5psw = registUserRequest.getMd5psw();
        // Only username, usertype and md5psw are checked. All other registration fields are passed
        // as the request object returns them.
        if (isEmpty(username) || usertype < 0 || usertype > 2 || isEmpty(md5psw)) {
            return errorResult;
        }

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

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
        }
        return result;
    }

    /**
     * 绑定用户名和手机号，邮箱或身份证号码
     *
     * @param userid   用户名
     * @param usertype 用户名类型
     * @param name     手机号，邮箱，或者身份证号码，和名称类型对应
     * @param nametype 绑定名称类型
     * @return result执行结果
     */
    public Result bindUser(String userid, int usertype, String name, int nametype) throws IOException {
        // nametype is not range-checked and is sent as given. name must be non-blank.
        if (isEmpty(userid) || usertype < 0 || usertype > 2 || isEmpty(name)) {
            return errorResult;
        }
        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(36);
        request.setParam("username", userid);
        request.setParam("usertype", usertype + "");
        request.setParam("name", name);
        request.setParam("nametype", nametype + "");

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
        }
        return result;
    }

    /**
     * 解绑用户名和手机号，邮箱或身份证号码
     *
     * @param userid   用户名
     * @param usertype 用户名类型
     * @param nametype 解绑名称类型
     * @return result执行结果
     */
    public Result unbindUser(String userid, int usertype, int nametype) throws IOException {
        // nametype is passed as given, without a range check.
        if (isEmpty(userid) || usertype < 0 || usertype > 2) {
            return errorResult;
        }
        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(37);
        request.setParam("username", userid);
        request.setParam("usertype", usertype + "");
        request.setParam("nametype", nametype + "");

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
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
        // Same rules as addBlackList: gameid and operator may be empty but not null.
        if (isEmpty(username) || usertype < 0 || usertype > 2 || gameid == null || operator == null) {
            return errorResult;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(9);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");
        request.setParam("gameid", gameid);
        request.setParam("operator", operator);

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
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
        // Only username and usertype are needed to remove the cached account.
        if (isEmpty(username) || usertype < 0 || usertype > 2) {
            return errorResult;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(21);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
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
        // gameid must be non-blank, and operator only non-null.
        if (isEmpty(username) || usertype < 0 || usertype > 2 || isEmpty(gameid) || operator == null) {
            return errorResult;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(15);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");
        request.setParam("gameid", gameid);
        request.setParam("operator", operator);

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
        }
        return result;
    }

    /**
     * 实时开通VIP，要签名验证。
     * 签名为用户名、用户名类型、月数、游戏订单号、密钥依次拼接后的摘要。
     *
     * @param username 用户名，用户唯一标识
     * @param usertype 用户名类型
     * @param gameid   游戏订单号
     * @param month    月份
     * @param key      密钥
     * @return Result执行结果
     * @throws IOException
     */
    public Result sendVip(String username, int usertype, String gameid, int month, String key) throws IOException {
        // month must be at least 1, and gameid and key must be non-blank because they take part in
        // the signature.
        if (isEmpty(username) || usertype < 0 || usertype > 2 || month <= 0 || isEmpty(gameid) || isEmpty(key)) {
            return errorResult;
        }

        // The signature is the digest of the trimmed username, usertype, month, trimmed gameid and
        // trimmed key, joined with no separator. For example, "abc", 1, 3, "g1", "k" digest
        // "abc13g1k". The key itself is never sent.
        String signname = SecurityUtil.digest(username.trim() + usertype + month + gameid.trim() + key.trim());

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(25);
        // username and gameid are sent untrimmed, while the signature was built from their trimmed
        // forms. The server has to trim the same way for the signatures to agree.
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");
        request.setParam("gameid", gameid);
        request.setParam("month", month + "");
        request.setParam("signname", signname);

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
        }
        return result;
    }

    /**
     * 设置权限控制
     *
     * @param sysid   系统id
     * @param sysname 后台的sys名称
     * @param ip      服务器的ip
     * @param command 服务器的命令
     * @param settype 0 追加，1 删除，2 删除所有
     * @return Result执行结果
     */
    public Result setPermission(String sysid, String sysname, String ip, String command, int settype) throws IOException {
        if (isEmpty(sysid) || settype < 0 || settype > 2) return errorResult;
        // settype 2 deletes everything for sysid, so sysname, ip and command are required only for
        // add (0) and delete (1). sysname may be blank but not null, while ip and command must be
        // non-blank.
        if (settype != 2 && (sysname == null || isEmpty(ip) || isEmpty(command))) return errorResult;

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(27);
        request.setParam("sysid", sysid);
        request.setParam("sysname", sysname);
        // This ip is the permission target passed by the caller, not the server address held in
        // the field of the same name.
        request.setParam("ip", ip);
        request.setParam("command", command);
        request.setParam("settype", settype + "");

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
        }
        return result;
    }

    /**
     * 通过登录标识码登录
     *
     * @param username   用户名，用户唯一标识
     * @param loginstate 登录标识码
     * @param gameid     游戏订单号
     * @param extendinfo 扩展信息，全部作为参数发送；其中：
     *                   level       是否返回账号信息（XLDEGREE和ACCOUNT）(true是,false否)
     *                   registtime  是否返回注册时间(true是,false否)
     *                   vip         是否返回vip的信息(true是,false否)
     * @return LoginResult执行结果
     */
    public LoginResult stateLogin(String username, String loginstate, String gameid, Map<String, String> extendinfo) throws IOException {
        if (isEmpty(username) || isEmpty(loginstate) || gameid == null) {
            LoginResult result = new LoginResult();
            result.setResult(PARAM_ERROR);
            result.setErrorinfo(PARAM_ERROR_INFO);
            return result;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(0x17);
        request.setParam("username", username);
        request.setParam("loginstate", loginstate);
        request.setParam("gameid", gameid);
        if (extendinfo != null) {
            // Same as login: every extendinfo entry is forwarded to the server as a parameter.
            for (Map.Entry<String, String> entry : extendinfo.entrySet()) {
                request.setParam(entry.getKey(), entry.getValue());
            }
        }

        ServerResponse response = sendRequest(request);
        LoginResult result = new LoginResult();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
            // Same handling as login: UNADULT is treated like SUCCESS, and xlinternalno must be
            // present and numeric.
            if (response.getResult() == SUCCESS || response.getResult() == UNADULT) {
                //1.返回id处理 2.登录类型处理
                result.setGameinternalno(response.getValue("gameinternalno"));
                result.setXlinternalno(Long.parseLong(response.getValue("xlinternalno")));
                result.setOldusername(response.getValue("oldusername"));
                String digitusername = response.getValue("digitusername");
                if (digitusername != null) result.setDigitusername(Long.parseLong(digitusername));
                result.setBindemail(response.getValue("bindemail"));
                result.setBindphone(response.getValue("bindphone"));
                result.setBindcard(response.getValue("bindcard"));
                result.setTruename(response.getValue("truename"));
                result.setNickname(response.getValue("nickname"));
                result.setIdcardno(response.getValue("idcardno"));
                int loginType = -1;
                // Same first-match order as login: old username 0, digit username 1, ID card 3,
                // email 4, phone 5, otherwise -1.
                if (username.equalsIgnoreCase(result.getOldusername())) {
                    loginType = 0;
                } else if (username.equals(result.getDigitusername() + "")) {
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
                    if (result.getStateresult() == SUCCESS)
                        result.setLoginstate(response.getValue("loginstate"));
                }
                String accountresult = response.getValue("accountresult");
                if (accountresult != null) {
                    result.setAccountresult(Integer.parseInt(accountresult));
                    if (result.getAccountresult() == SUCCESS) {
                        if (extendinfo != null && Boolean.parseBoolean(extendinfo.get("level"))) {
                            String account = response.getValue("account");
                            if (isNotEmpty(account)) result.setAccount(Integer.parseInt(account));
                            String xldegree = response.getValue("xldegree");
                            if (isNotEmpty(xldegree)) result.setXldegree(Integer.parseInt(xldegree));
                        }
                        if (extendinfo != null && Boolean.parseBoolean(extendinfo.get("registtime")))
                            result.setRegisttime(response.getValue("registtime"));
                    }
                }
                String vipresult = response.getValue("vipresult");
                if (isNotEmpty(vipresult)) {
                    result.setVipresult(Integer.parseInt(vipresult));
                    // VIP fields are filled only when vipresult is SUCCESS and the caller set
                    // vip=true in extendinfo.
                    if (result.getVipresult() == SUCCESS && extendinfo != null && Boolean.parseBoolean(extendinfo.get("vip"))) {
                        String isuservip = response.getValue("isuservip");
                        if (isNotEmpty(isuservip)) result.setIsuservip(isuservip.equals("1"));
                        String uservip = response.getValue("uservip");
                        if (isNotEmpty(uservip)) result.setUservip(Integer.parseInt(uservip));
                    }
                }
            }
        }
        return result;
    }

    /**
     * 同步信息
     *
     * @param data 同步信息，必须含有synrequest
     * @return Result执行结果
     */
    public Result synchronize(Map<String, String> data) throws IOException {
        // synrequest must be one of the keys. Every entry, synrequest included, is forwarded
        // unchanged as a request parameter.
        if (data == null || !data.containsKey("synrequest")) return errorResult;

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        // 0x1D is 29, next to test (0x1C, 28) and updateGameUser (0x1E, 30).
        request.setCommand(0x1D);
        // data is already known to be non-null here, and it has at least the synrequest entry.
        if (data != null && data.size() > 0) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                request.setParam(entry.getKey(), entry.getValue());
            }
        }

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
        }
        return result;
    }

    /**
     * 测试请求，直接通过短连接发送，不受连接数控制
     */
    public Result test() throws IOException {
        // No arguments are needed, and a null response leaves a fresh Result with default values.
        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(0x1C);

        // test goes straight to the short connection, so it is neither limited by the semaphore
        // nor routed through the long connection. It can run even when sendRequest would report
        // SERVER_BUSY.
        ServerResponse response = connection.sendRequest(request);
        Result result = new Result();
        if (response != null) {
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
        // gameid and operator may be empty but not null, matching turnOnTempPass.
        if (isEmpty(username) || usertype < 0 || usertype > 2 || gameid == null || operator == null) {
            return errorResult;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(19);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");
        request.setParam("gameid", gameid);
        request.setParam("operator", operator);

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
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
        // operator may be empty but must be non-null.
        if (isEmpty(gameid) || operator == null) return errorResult;

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(12);
        request.setParam("gameid", gameid);
        request.setParam("operator", operator);

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
        }
        return result;
    }

    /**
     * 设置该游戏账号在临时开放名单列表中
     *
     * @param username 请求的账号
     * @param usertype 账号的类型
     * @param gameid   游戏订单号
     * @param temppass 临时通行码
     * @param operator 操作人员
     * @return Result执行结果
     */
    public Result turnOnTempPass(String username, int usertype, String gameid, String temppass, String operator) throws IOException {
        // temppass must be non-blank, and gameid and operator only non-null.
        if (isEmpty(username) || usertype < 0 || usertype > 2 || gameid == null || operator == null || isEmpty(temppass)) {
            return errorResult;
        }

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
        if (response != null) {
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
    public Result turnOnWhiteList(String gameid, String operator) throws IOException {
        // Same checks as turnOffWhiteList.
        if (isEmpty(gameid) || operator == null) return errorResult;

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(11);
        request.setParam("gameid", gameid);
        request.setParam("operator", operator);

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
        }
        return result;
    }


    /**
     * 更新用户基本信息、安全信息、积分信息等
     *
     * @param updateInfoRequest 具体内容 {@link UpdateInfoRequest 具体内容参照此处}
     * @return Result执行结果
     */
    public Result updateInfo(UpdateInfoRequest updateInfoRequest) throws IOException {
        if (updateInfoRequest == null) return errorResult;

        String username = updateInfoRequest.getUsername();
        int usertype = updateInfoRequest.getUsertype();
        if (isEmpty(username) || usertype < 0 || usertype > 2) {
            return errorResult;
        }
        String idcardno = updateInfoRequest.getIdcardno();
        // The ID card number is checked only when it is non-blank. A null or blank value skips
        // validation and is still sent.
        if (StringUtil.isNotEmpty(idcardno) && !Validator.isChinaIdCardNo(idcardno)) {
            return errorResult;
        }
        // Trimming happens after validation, so the server receives the trimmed form. A value that
        // is only whitespace is sent as "".
        if (idcardno != null) {
            idcardno = idcardno.trim();
        }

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
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
        }
        return result;
    }


    /**
     * 更新游戏帐号的clientid、绑定ip及多层密码
     *
     * @param username       游戏帐号，即通行证帐号
     * @param usertype       用户名类型
     * @param clientid       客户端id
     * @param bindip         用户绑定的ip
     * @param secondpassword 第二层密码，使用md5加密
     * @param thirdpassword  第三层密码，使用md5加密
     * @param fourpassword   第四层密码，使用md5加密
     * @return Result执行结果
     */
    public Result updateGameUser(String username, int usertype, String clientid, String bindip, String secondpassword, String thirdpassword, String fourpassword) throws IOException {
        // Only username and usertype are checked. clientid, bindip and the three passwords are
        // sent as given, including null.
        if (isEmpty(username) || usertype < 0 || usertype > 2) {
            return errorResult;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        // 0x1E is 30. usertype is sent in decimal text, the same as usertype + "".
        request.setCommand(0x1E);
        request.setParam("username", username);
        request.setParam("usertype", String.valueOf(usertype));
        request.setParam("clientid", clientid);
        request.setParam("bindip", bindip);
        request.setParam("secondpassword", secondpassword);
        request.setParam("thirdpassword", thirdpassword);
        request.setParam("fourpassword", fourpassword);


        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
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
        if (isEmpty(username) || usertype < 0 || usertype > 2) {
            QueryGameUserResult queryGameUserResult = new QueryGameUserResult();
            queryGameUserResult.setResult(PARAM_ERROR);
            queryGameUserResult.setErrorinfo(PARAM_ERROR_INFO);
            return queryGameUserResult;
        }
        //usertype为1时需为合法的游戏通行证号
        if (usertype == 1 && !isGameinternalno(username)) {
            QueryGameUserResult queryGameUserResult = new QueryGameUserResult();
            queryGameUserResult.setResult(PARAM_ERROR);
            queryGameUserResult.setErrorinfo(PARAM_ERROR_INFO);
            return queryGameUserResult;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        // 0x1F is 31, one above updateGameUser.
        request.setCommand(0x1F);
        request.setParam("username", username);
        request.setParam("usertype", String.valueOf(usertype));

        ServerResponse response = sendRequest(request);
        QueryGameUserResult result = new QueryGameUserResult();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
            if (response.getResult() == SUCCESS) {
                // xlinternalno is optional in this reply and left unset when absent. Login and
                // queryGameUserInfo instead parse it unconditionally.
                if (response.getValue("xlinternalno") != null) {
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
     * 验证多层密码
     *
     * @param username 游戏帐号，即通行证帐号
     * @param password 对应层的密码，使用md5加密
     * @param index    密码类型：2表示第二层密码，3表示第三层密码,4表示第四层密码
     * @return Result返回结果
     */
    public Result authSuperPass(String username, String password, int index) throws IOException {
        // index selects the password layer and must be 2, 3 or 4. For example, 3 checks the
        // third-layer password.
        if (isEmpty(username) || isEmpty(password) || index < 2 || index > 4) {
            return errorResult;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        // 0x20 is 32, and queryDatailInfo uses 33.
        request.setCommand(0x20);
        request.setParam("username", username);
        request.setParam("password", password);
        request.setParam("index", String.valueOf(index));


        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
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
        if (isEmpty(username) || usertype < 0 || usertype > 2) {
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
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
            if (response.getResult() == SUCCESS) {
                // userno is required, while usernewno, account, xldegree and uservip are parsed
                // only when non-blank.
                result.setUserno(Long.parseLong(response.getValue("userno")));
                result.setUsrname(response.getValue("usrname"));
                String usernewno = response.getValue("usernewno");
                if (isNotEmpty(usernewno)) result.setUsernewno(Long.parseLong(usernewno));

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
                if (isNotEmpty(account)) result.setAccount(Integer.parseInt(account));

                String xldegree = response.getValue("xldegree");
                if (isNotEmpty(xldegree)) result.setXldegree(Integer.parseInt(xldegree));
                result.setBalanceaccount(response.getValue("balanceaccount"));
                result.setBalancetime(response.getValue("balancetime"));
                result.setUnbalancetime(response.getValue("unbalancetime"));
                String isuservip = response.getValue("isuservip");
                // As in login, only "1" makes isuservip true.
                if (isNotEmpty(isuservip)) result.setIsuservip(isuservip.equals("1"));

                String uservip = response.getValue("uservip");
                if (isNotEmpty(uservip)) result.setUservip(Integer.parseInt(uservip));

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
            }
        }
        return result;
    }

    /**
     * MD5加密登录验证
     *
     * @param username   游戏帐号，即通行证帐号
     * @param password   密码MD5加密后的值
     * @param gameid     游戏订单号
     * @param extendinfo 扩展信息，全部作为参数发送；其中：
     *                   level       是否返回账号信息（XLDEGREE和ACCOUNT）(true是,false否)
     *                   registtime  是否返回注册时间(true是,false否)
     *                   vip         是否返回vip的信息(true是,false否)
     * @return LoginResult执行结果
     */
    public LoginResult loginByMd5(String username, String password, String gameid, Map<String, String> extendinfo) throws IOException {
        // The same checks as login. The password here is expected to be already MD5 digested, but
        // its length and format are not checked.
        if (isEmpty(username) || isEmpty(password) || gameid == null) {
            LoginResult loginResult = new LoginResult();
            loginResult.setResult(PARAM_ERROR);
            loginResult.setErrorinfo(PARAM_ERROR_INFO);
            return loginResult;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        // 0x22 is 34, distinct from the plain-text login command 7.
        request.setCommand(0x22);
        request.setParam("username", username);
        request.setParam("password", password);
        request.setParam("gameid", gameid);
        if (extendinfo != null) {
            for (Map.Entry<String, String> entry : extendinfo.entrySet()) {
                request.setParam(entry.getKey(), entry.getValue());
            }
        }

        ServerResponse response = sendRequest(request);
        LoginResult result = new LoginResult();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
            // Same handling as login: UNADULT also fills the id and bind fields, and xlinternalno
            // is required.
            if (response.getResult() == SUCCESS || response.getResult() == UNADULT) {
                //1.返回id处理 2.登录类型处理
                result.setGameinternalno(response.getValue("gameinternalno"));
                result.setXlinternalno(Long.parseLong(response.getValue("xlinternalno")));
                result.setOldusername(response.getValue("oldusername"));
                String digitusername = response.getValue("digitusername");
                if (digitusername != null) result.setDigitusername(Long.parseLong(digitusername));
                result.setBindemail(response.getValue("bindemail"));
                result.setBindphone(response.getValue("bindphone"));
                result.setBindcard(response.getValue("bindcard"));
                result.setTruename(response.getValue("truename"));
                result.setNickname(response.getValue("nickname"));
                result.setIdcardno(response.getValue("idcardno"));
                int loginType = -1;
                // Same first-match order for the login type as in login and stateLogin.
                if (username.equalsIgnoreCase(result.getOldusername())) {
                    loginType = 0;
                } else if (username.equals(result.getDigitusername() + "")) {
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
                    if (result.getStateresult() == SUCCESS)
                        result.setLoginstate(response.getValue("loginstate"));
                }
                String accountresult = response.getValue("accountresult");
                if (accountresult != null) {
                    result.setAccountresult(Integer.parseInt(accountresult));
                    if (result.getAccountresult() == SUCCESS) {
                        if (extendinfo != null && Boolean.parseBoolean(extendinfo.get("level"))) {
                            String account = response.getValue("account");
                            if (isNotEmpty(account)) result.setAccount(Integer.parseInt(account));
                            String xldegree = response.getValue("xldegree");
                            if (isNotEmpty(xldegree)) result.setXldegree(Integer.parseInt(xldegree));
                        }
                        if (extendinfo != null && Boolean.parseBoolean(extendinfo.get("registtime")))
                            result.setRegisttime(response.getValue("registtime"));
                    }
                }
                String vipresult = response.getValue("vipresult");
                if (isNotEmpty(vipresult)) {
                    result.setVipresult(Integer.parseInt(vipresult));
                    // VIP details are returned only when the server reports vipresult as SUCCESS
                    // and extendinfo asks for vip.
                    if (result.getVipresult() == SUCCESS && extendinfo != null && Boolean.parseBoolean(extendinfo.get("vip"))) {
                        String isuservip = response.getValue("isuservip");
                        if (isNotEmpty(isuservip)) result.setIsuservip(isuservip.equals("1"));
                        String uservip = response.getValue("uservip");
                        if (isNotEmpty(uservip)) result.setUservip(Integer.parseInt(uservip));
                    }
                }
            }
        }
        return result;
    }

    /**
     * 查询用户绑定信息
     *
     * @param username 游戏帐号，即通行证帐号
     * @param usertype 用户名类型
     * @return QueryBindInfoResult返回结果
     */
    public QueryBindInfoResult queryBindInfo(String username, int usertype) throws IOException {
        if (isEmpty(username) || usertype < 0 || usertype > 2) {
            QueryBindInfoResult result = new QueryBindInfoResult();
            result.setResult(PARAM_ERROR);
            result.setErrorinfo(PARAM_ERROR_INFO);
            return result;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        // 0x23 is 35, while bindUser and unbindUser use 36 and 37.
        request.setCommand(0x23);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");

        ServerResponse response = sendRequest(request);
        QueryBindInfoResult result = new QueryBindInfoResult();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
            if (response.getResult() == SUCCESS) {
                result.setUsrname(response.getValue("usrname"));
                String usernewno = response.getValue("usernewno");
                // usernewno is parsed only when non-blank, and the three bind fields are copied as
                // given. The reply keys are read in camel case here, unlike the lower-case keys
                // used by other commands.
                if (isNotEmpty(usernewno)) result.setUsernewno(Long.parseLong(usernewno));
                result.setBindEmail(response.getValue("bindEmail"));
                result.setBindPhone(response.getValue("bindPhone"));
                result.setBindCardno(response.getValue("bindCardno"));
            }
        }
        return result;
    }

    /**
     * 查询异常账号数量
     *
     * @param period 一个时间段的天数，单位为天
     * @return QueryExceptionNumResult执行结果
     */
    public QueryExceptionNumResult queryExceptionNum(long period) throws IOException {
        // period counts days and must be at least 1.
        if (period <= 0) {
            QueryExceptionNumResult queryExceptionNumResult = new QueryExceptionNumResult();
            queryExceptionNumResult.setResult(PARAM_ERROR);
            queryExceptionNumResult.setErrorinfo(PARAM_ERROR_INFO);
            return queryExceptionNumResult;
        }
        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        // 0x27 is 39, one above queryBlackList (38).
        request.setCommand(0x27);
        request.setParam("period", period + "");

        ServerResponse response = sendRequest(request);
        QueryExceptionNumResult result = new QueryExceptionNumResult();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
            if (response.getResult() == SUCCESS) {
                // The count is kept as the server's text and not parsed.
                result.setExceptionNum(response.getValue("exceptionNum"));
            }
        }
        return result;
    }

    /**
     * 发送验证邮件
     *
     * @param username 游戏用户名
     * @param usertype 用户名类型
     * @param email    发送邮件的账号
     * @return Result执行结果
     */
    public Result sendVerifyingEmail(String username, int usertype, String email) throws IOException {
        // The email must pass Validator.isEmail. A bad address is rejected locally with a new
        // PARAM_ERROR result.
        if (isEmpty(username) || usertype < 0 || usertype > 2 || !Validator.isEmail(email)) {
            Result result = new Result();
            result.setResult(PARAM_ERROR);
            result.setErrorinfo(PARAM_ERROR_INFO);
            return result;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        // 0x29 is 41, and the two phone commands follow as 0x2a (42) and 0x2b (43).
        request.setCommand(0x29);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");
        request.setParam("email", email);

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
        }
        return result;
    }

    /**
     * 发送手机验证码
     *
     * @param username 游戏用户名
     * @param usertype 用户名类型
     * @param phone    手机号
     * @return Result执行结果
     */
    public Result sendPhoneCode(String username, int usertype, String phone) throws IOException {
        // The phone number must pass Validator.isPhone before anything is sent.
        if (isEmpty(username) || usertype < 0 || usertype > 2 || !Validator.isPhone(phone)) {
            Result result = new Result();
            result.setResult(PARAM_ERROR);
            result.setErrorinfo(PARAM_ERROR_INFO);
            return result;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(0x2a);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");
        request.setParam("phone", phone);

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
        }
        return result;
    }

    /**
     * 校验手机验证码
     *
     * @param username  游戏用户名
     * @param usertype  用户名类型
     * @param phoneCode 手机验证码
     * @return Result执行结果
     */
    public Result verifyPhoneCode(String username, int usertype, String phoneCode) throws IOException {
        // The code only has to be non-blank. Checking it is left to the server.
        if (isEmpty(username) || usertype < 0 || usertype > 2 || isEmpty(phoneCode)) {
            Result result = new Result();
            result.setResult(PARAM_ERROR);
            result.setErrorinfo(PARAM_ERROR_INFO);
            return result;
        }

        ServerRequest request = new ServerRequest();
        request.setEncode(encode);
        request.setCommand(0x2b);
        request.setParam("username", username);
        request.setParam("usertype", usertype + "");
        // The parameter key is the lower-case "phonecode", even though the Java argument is
        // phoneCode.
        request.setParam("phonecode", phoneCode);

        ServerResponse response = sendRequest(request);
        Result result = new Result();
        if (response != null) {
            result.setResult(response.getResult());
            result.setErrorinfo(response.getValue("errorinfo"));
        }
        return result;
    }

    // 连接数已满时不发送请求，直接返回SERVER_BUSY的结果
    private ServerResponse sendRequest(ServerRequest request) throws IOException {
        // Every server call except test() goes through here, so this is the one place that
        // enforces the connection limit. When max_connection is 0 or less, the semaphore is never
        // created. The max_connection check must therefore stay ahead of any use of semaphore.
        ServerResponse response = null;
        if (max_connection > 0) {
            // tryAcquire does not wait. When all max_connection permits are held, the caller gets
            // a SERVER_BUSY (18) result at once, and nothing is sent to the server.
            if (semaphore.tryAcquire()) {
                try {
                    // longConnection is read on every call, not fixed once, so a later
                    // setLongConnection changes the transport for all later requests on this
                    // instance.
                    if (longConnection) {
                        response = commonLongConnection.sendRequest(request);
                    } else {
                        response = connection.sendRequest(request);
                    }
                } finally {
                    semaphore.release();
                }
            } else {
                // This response is built locally, so callers cannot tell it from a real server
                // reply except by the code 18 and its errorinfo text. The command-specific fields
                // stay unset because the result is not SUCCESS.
                response = new ServerResponse();
                response.setResult(SERVER_BUSY);
                response.setValue("errorinfo", SERVER_BUSY_INFO);
            }
        } else {
            // With no limit configured, requests are sent with no throttling on the same transport
            // choice as above.
            if (longConnection) {
                response = commonLongConnection.sendRequest(request);
            } else {
                response = connection.sendRequest(request);
            }
        }
        return response;
    }

    /**
     * Whitespace-only strings count as empty. The check trims, but callers still send the original
     * untrimmed value.
     */
    private boolean isEmpty(String src) {
        return src == null || src.trim().length() == 0;
    }

    /**
     * This is the exact complement of isEmpty, and it is used before numeric parsing so that blank
     * fields are skipped.
     */
    private boolean isNotEmpty(String src) {
        return src != null && src.trim().length() > 0;
    }

    /**
     * 判断游戏通行证号是否合法
     *
     * @return 如果是返回true
     */
    private boolean isGameinternalno(String gameinternalno) {
        try {
            if (!Validator.isNumber(gameinternalno)) {
                return false;
            }
            // Digit strings too long for a long make parseLong throw, and the catch below turns
            // that into false.
            long userid = Long.parseLong(gameinternalno);
            // Only the upper bound is enforced. Any digit string below 100000400000000, including
            // 0, counts as valid.
            if (userid >= GAMEINTERNALNO_MAX) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * This returns null when long connections were off at construction.
     */
    public CommonLongConnection getCommonLongConnection() {
        return commonLongConnection;
    }

    /**
     * Turning this on only works if commonLongConnection was created in the constructor. Turning
     * it off sends later requests over the short connection.
     */
    public void setLongConnection(boolean longConnection) {
        this.longConnection = longConnection;
    }
}
