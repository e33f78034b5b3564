/*
 * Integer command codes that name the operation a request asks the user server to perform. Each
 * constant is a plain compile-time value with no behaviour, so callers send or compare these
 * numbers directly.
 */
package com.cyvolio.iface.proxy.user3;

/**
 * 方法命令定义
 *
 */
public class CommandContants {
    
    /**
     * Codes start at 1 and mostly rise by one, but the sequence has jumps. A new command must take
     * a value not already listed, since two constants with one value could not be told apart by a
     * receiver.
     */
    public static final int QUERY_BASE_INFO_CMD = 1;       //查询账号状态信息
    
    public static final int QUERY_SAFE_INFO_CMD = 2;       //查询安全设置信息
    
    public static final int QUERY_SCORE_INFO_CMD = 3;      //查询分数信息
    
    public static final int UPDATE_INFO_CMD = 4;           //修改用户状态信息
    
    public static final int REGIST_USER_CMD = 5;           //注册游戏用户信息
    
    public static final int EXIST_USER_CMD = 6;            //判断游戏用户是否存在
    
    /**
     * LOGIN_CMD, STATE_LOGIN_CMD (23), LOGIN_BY_MD5_CMD (34) and WEB_LOGIN_CMD (53) are separate
     * codes. The login path is chosen only by which number is sent.
     */
    public static final int LOGIN_CMD = 7;                 //游戏用户登陆检查密码
    
    public static final int ADD_BLACK_LIST_CMD = 8;        //添加黑名单信息
    
    public static final int REMOVE_BLACK_LIST_CMD = 9;     //移除黑名单信息
    
    public static final int EXIST_BLACK_LIST_CMD = 10;     //判断是否存在矿池用户黑名单
    
    public static final int TURNON_WHITE_LIST_CMD = 11;    //开启白名单通道
    
    public static final int TURNOFF_WHITE_LIST_CMD = 12;   //关闭白名单通道
    
    public static final int ISTURNED_WHITE_LIST_CMD = 13;  //判断白名单通道是否开启
    
    public static final int ADD_WHITE_LIST_CMD = 14;       //添加白名单
    
    public static final int REMOVE_WHITE_LIST_CMD = 15;    //移除白名单
    
    public static final int CLEAR_WHITE_LIST_CMD = 16;     //清空白名单
    
    public static final int EXIST_WHITE_LIST_CMD = 17;     //判断是否存在白名单
    
    public static final int TURNON_TEMP_PASS_CMD = 18;     //开启临时通行证
    
    public static final int TURNOFF_TEMP_PASS_CMD = 19;    //关闭临时通行证
    
    public static final int EXIST_TEMP_PASS_CMD = 20;      //验证用户是否存在临时通行证
    
    public static final int REMOVE_CACHE_CMD = 21;         //删除单个邮箱缓存
    
    public static final int QUERY_GAME_USER_INFO_CMD = 22; //查询游戏用户信息 
    
    public static final int STATE_LOGIN_CMD = 23;          //游戏用户状态登陆
    
    public static final int QUERY_VIP_INFO_CMD = 24;       //查询VIP信息
    
    public static final int SEND_VIP_CMD = 25;             //赠送VIP经验
    
    public static final int PARSE_ID_CMD = 26;             //解析ID状态
    
    public static final int SET_PERMISSION_CMD = 27;       //设置权限
    
    public static final int TEST_CMD = 28;                 //测试
    
    public static final int SYNCHRONIZE_CMD = 29;          //同步数据
    
    public static final int UPDATE_GAME_USER_CMD = 30;     //修改游戏用户状态
    
    public static final int QUERY_GAME_USER_CMD = 31;      //查询游戏用户列表
    
    public static final int AUTH_SUPER_PASS_CMD = 32;      //验证超级密码
    
    public static final int QUERY_DATAIL_INFO_CMD = 33;    //查询详细比免密码
    
    public static final int LOGIN_BY_MD5_CMD = 34;         //Md5加密后登陆
    
    public static final int QUERY_BIND_INFO_CMD = 35;      //查询绑定信息
    
    public static final int BIND_USER_CMD = 36;            //绑定用户
    
    public static final int UN_BIND_USER_CMD = 37;         //解除绑定
    
    /**
     * QUERY_BLACKLIST_CMD (38) and EXIST_BLACK_LIST_CMD (10) are different codes, so querying
     * blacklist entries and testing for one are distinct requests.
     */
    public static final int QUERY_BLACKLIST_CMD=38;        //查询黑名单
    
    public static final int QUERY_EXCEPTION_NUM_CMD = 39;  //查黑名单异常次数
    
    public static final int SEND_VERIFYING_EMAIL_CMD = 41; //发送验证码到邮箱
    
    public static final int SEND_PHONE_CODE_CMD = 42; 	        //发送手机验证码
    
    public static final int VERIFY_PHONE_CODE_CMD = 43; 	        //验证手机验证码
    
    public static final int QUERY_GAME_USER_EXTENDED_INFO_CMD = 44; //查询游戏用户扩展信息
    
    public static final int UPDATE_GAME_USER_EXTENDED_INFO_CMD = 45; //添加或修改游戏用户扩展信息

    public static final int EXIST_GAME_USER_CMD = 46; //判断是否存在gameuser
   
	/**
	 * QUERY_GAMER_INFO_CMD (47) and QUERY_GAME_USER_INFO_CMD (22) are different codes despite the
	 * similar names, so callers must pick the exact constant.
	 */
	public static final int QUERY_GAMER_INFO_CMD        = 47;
	
	public static final int SET_NICKNAME_CMD = 48; //修改昵称
	
	/**
	 * At 53, WEB_LOGIN_CMD is the largest value, while the class defines 48 constants. A table
	 * indexed by command code therefore needs at least 54 slots, not one per constant.
	 */
	public static final int WEB_LOGIN_CMD = 53; //帐密码登录游戏
}
