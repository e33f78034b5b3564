package com.cyvolio.iface.proxy.account;

/**
 * Result codes returned by the account server. Only 500 and 501 trigger failover to the backup.
 */
public class AccountResCodeContants {
    public final static int SUCCESS = 200;
    public final static int ACCOUNT_EXIST = 300; 	//0x12c 账号已存在
    public final static int PARSE_ERR = 401;
    public final static int  PARAM_ERR = 403; 		//0x193 请求参数错误
    public final static int ACCOUNT_NOT_EXIST = 404;//0x194 账号不存在
    public final static int ACCOUNT_BINDED = 405; 	//0x195 账号已经绑定过 
    public final static int ACCOUNT_USED = 406; 	//0x196 账号已经被使用 
    public final static int ACCOUNT_UNBIND = 407; 	//0x197 账号没有绑定过
    public final static int ACCOUNT_DISABLE_BIND = 408; 	//账号不能绑定
    public final static int ACCOUNT_NOT_MATCH_TYPE = 410; //账号类型不匹配
    public final static int PASS_FORMAT_ERR = 411;   //密码 改前字符串不匹配
    public final static int OLD_PASS_ERR = 412;  		//迅雷号旧密码错误
    public final static int NOT_SUPPORT_TYPE = 413; 		//不支持的账号类型
    
    /**
     * Only this code and DATABASE_ERR count as retryable in AccountProxy.
     */
    public final static int INTERANL_ERR = 500; 		//0x1f4 系统错误
    public final static int DATABASE_ERR = 501; 		//0x1f5 数据库错误
    public final static int FORBID_CMD = 505; 			//0x1f9 不允许的命令

}
