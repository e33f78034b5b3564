/*
 * Integer result codes that a server reply uses to report the outcome of a request. SUCCESS is 1,
 * and the other values name specific outcomes, grouped into numeric blocks: general codes 2 to 22,
 * then 98 and 99, then blocks under the XL, VIP, SV, LS, EV and PV prefixes starting at 101, 141,
 * 161, 181, 201 and 220. Each prefixed block has its own UNKNOW_ERROR and CONNECT_ERROR codes, so
 * detecting any connection failure means checking every such code, not one.
 */
package com.cyvolio.iface.proxy.user3;

/**
 * 返回结果常量定义
 *
 */
public class ResultContants {
	
    /**
     * A success check must compare with this exact value. EXIST_WHITELIST, WHITELIST_ENABLED and
     * similar codes are separate values, not variants of success.
     */
    public static final int SUCCESS                       = 1;     //成功
    
    public static final int PARAM_ERROR                   = 2;     //参数错误
    
    public static final int USER_NOT_EXIST                = 3;     //用户不存在
    
    public static final int PASS_ERROR                    = 4;     //密码不正确
    
    public static final int TEMP_PASS_ERROR               = 5;     //临时密码错误
    
    /**
     * EXIST_ALL_BLACKLIST (6) and EXIST_BLACKLIST (7) are distinct, and the negative answer
     * NOT_EXIST_BLACKLIST is 12. Code that maps blacklist answers must therefore handle three
     * values, not a yes/no pair.
     */
    public static final int EXIST_ALL_BLACKLIST           = 6;     //存在全局黑名单
    
    public static final int EXIST_BLACKLIST               = 7;     //存在矿池用户黑名单
    
    public static final int UNADULT                       = 8;     //未成年用户
    
    public static final int NOT_EXIST_WHITELIST           = 9;     //不存在白名单
    
    /**
     * USER_EXIST (10) and XL_USER_EXIST (101) have matching names and descriptions under different
     * values, as do USER_NOT_EXIST (3), XL_USER_NOT_EXIST (104) and SV_USER_NOT_EXIST (165). A
     * test for an existing or missing user must compare against each member of its set.
     */
    public static final int USER_EXIST                    = 10;    //用户已存在
    
    public static final int USER_INFO_ERROR               = 11;    //账户信息与旧账户信息不匹配
    
    public static final int NOT_EXIST_BLACKLIST           = 12;    //不存在矿池用户黑名单
    
    public static final int EXIST_WHITELIST               = 13;    //白名单已存在
    
    public static final int WHITELIST_ENABLED             = 14;    //白名单已开启
    
    public static final int WHITELIST_DISABLED            = 15;    //白名单已关闭
    
    public static final int NOT_EXIST_TEMP_PASS           = 16;    //没有进行临时密码验证
    
    public static final int FORBID                        = 17;    //帐号被禁用
    
    public static final int SERVICE_BUSY                  = 18;    //服务器正忙请稍后
    
    public static final int DB_ERROR                      = 19;    //数据库错误
    
    public static final int CACHE_ERROR                   = 20;    //缓存错误
    
    public static final int ID_PARSE_ERROR                = 21;    //ID解析错误
    
    public static final int INVALID_USER                  = 22;    //无效用户名(空或者与别人已有的用户名相同)
    
    /**
     * 98 and 99 sit apart from the general block 2 to 22, so a range test such as result <= 22
     * does not catch them.
     */
    public static final int SERVER_NOT_EXIST              = 98;    //服务器不存在
    
    public static final int SYS_ERROR                     = 99;    //系统错误
    
    /**
     * XL codes fill 101 to 119 without a gap. XL_PARAM_ERROR (103) and XL_DB_ERROR (114) differ
     * from the general PARAM_ERROR (2) and DB_ERROR (19), so the block a reply comes from decides
     * which constant to compare with.
     */
    public static final int XL_USER_EXIST                 = 101;   //用户已存在
    
    public static final int XL_PARSE_FAIL                 = 102;   //解析UserId失败
    
    public static final int XL_PARAM_ERROR                = 103;   //接口参数错误
    
    public static final int XL_USER_NOT_EXIST             = 104;   //用户不存在
    
    public static final int XL_USER_BINDED                = 105;   //用户已绑定其他账户
    
    public static final int XL_USER_USED                  = 106;   //用户已被其他用户绑定
    
    public static final int XL_USER_UNBINDED              = 107;   //用户未绑定其他账户
    
    public static final int XL_FORBID_BIND                = 108;   //禁止绑定
    
    public static final int XL_USER_TYPE_UNMATCH          = 109;   //用户类型不匹配
    
    public static final int XL_PASS_FORMAT_ERROR          = 110;   //密码格式错误
    
    public static final int XL_OLD_PASS_ERROR             = 111;   //修改密码错误密码错误
    
    public static final int XL_USERTYPE_UNSUPPORT         = 112;   //用户类型未支持
    
    public static final int XL_INNER_ERROR                = 113;   //内部错误
    
    public static final int XL_DB_ERROR                   = 114;   //数据库异常
    
    public static final int XL_COMMAND_FORBID             = 115;   //当前接口不支持
    
    public static final int XL_UNKNOW_ERROR               = 116;   //位置错误
    
    public static final int XL_CONNECT_ERROR              = 117;   //迅雷连接错误
    
    public static final int XL_IP_EXCEPTION               = 118;   //迅雷IP异常
    
    public static final int XL_VERIFYCODE_ERROR           = 119;   //验证码错误
    
    /**
     * The VIP block holds only 141 and 142, both error codes.
     */
    public static final int VIP_UNKNOW_ERROR              = 141;   //VIP服务未知错误
    
    public static final int VIP_CONNECT_ERROR             = 142;   //VIP服务连接错误
    
    /**
     * SV codes fill 161 to 168, again with a separate SV_USER_NOT_EXIST and SV_DB_ERROR alongside
     * the general and XL ones.
     */
    public static final int SV_FAIL                       = 161;   //安全验证失败
    
    public static final int SV_PARAM_ERROR                = 162;   //安全验证参数错误
    
    public static final int SV_IP_INVALID                 = 163;   //变换IP进行安全验证
    
    public static final int SV_REQUEST_INVALID            = 164;   //安全验证需要等待
    
    public static final int SV_USER_NOT_EXIST             = 165;   //用户不存在
    
    public static final int SV_DB_ERROR                   = 166;   //数据库异常
    
    public static final int SV_UNKNOW_ERROR               = 167;   //位置错误
    
    public static final int SV_CONNECT_ERROR              = 168;   //安全验证连接错误
    
    /**
     * The LS block holds only 181 and 182.
     */
    public static final int LS_UNKNOW_ERROR               = 181;   //短时登记查询未知错误
    
    public static final int LS_CONNECT_ERROR              = 182;   //短时登记查询连接错误
    
    /**
     * EV codes fill 201 to 207, ending with the unknown and connect pair at 206 and 207.
     */
    public static final int EV_SEND_EMAIL_FAIL            = 201;   //邮件发送失败
    
    public static final int EV_PARAM_ERROR                = 202;   //邮箱校验参数错误
    
    public static final int EV_SAFE_CODE_VERIFY_FAIL      = 203;   //安全代码认证失败
    
    public static final int EV_GET_USERINFO_FAIL          = 204;   //获取邮件用户信息失败
    
    public static final int EV_EMAIL_ACTIVATION_ERROR     = 205;   //邮箱未激活
    
    public static final int EV_UNKNOW_ERROR               = 206;   //邮件服务位置错误
    
    public static final int EV_CONNECT_ERROR              = 207;   //邮件服务连接错误
    
    /**
     * The PV block starts at 220, not right after the EV block's 207. It runs through 238 without
     * a gap, with PV_PHONE_CODE_ERROR (238) placed after the unknown and connect codes (236, 237).
     */
    public static final int PV_OPERATION_FREQUENT         = 220;   //操作过于频繁
    
    public static final int PV_PARAM_ERROR                = 221;   //手机验证参数错误
    
    public static final int PV_DB_ERROR                   = 222;   //手机验证数据库错误
    
    public static final int PV_REDIS_STORAGE_FAIL         = 223;   //手机验证缓存失败
    
    public static final int PV_REGISTER_GATEWAY_EXCEPTION = 224;   //注册网关异常
    
    public static final int PV_USER_GATEWAY_EXCEPTION     = 225;   //用户网关异常
    
    public static final int PV_OTHER_GATEWAY_EXCEPTION    = 226;   //其他网关异常
    
    public static final int PV_SMS_SERVER_EXCEPTION       = 227;   //短信服务异常
    
    public static final int PV_MAIL_SERVER_EXCEPTION      = 228;   //邮箱服务异常
    
    public static final int PV_PHONE_NUMBER_FORMER_ERROR  = 229;   //手机号码未格式化
    
    public static final int PV_SMS_VERIFY_LIMIT           = 230;   //短信验证太过频繁
    
    public static final int PV_SEND_SMS_FAIL              = 231;   //短信发送失败
    
    public static final int PV_CONTENT_DIFFER             = 232;   //内容不匹配
    
    /**
     * PV_PHONE_CODE_EXPIRED (233) and PV_PHONE_CODE_EXPIRED_2 (234) are different codes whose
     * names differ only by the suffix, so compare by constant, not by name prefix.
     */
    public static final int PV_PHONE_CODE_EXPIRED         = 233;   //手机验证码未生成
    
    public static final int PV_PHONE_CODE_EXPIRED_2       = 234;   //手机验证码失效
    
    public static final int PV_PHONE_BOUND                = 235;   //手机已绑定
    
    public static final int PV_UNKNOW_ERROR               = 236;   //手机服务位置错误
    
    public static final int PV_CONNECT_ERROR              = 237;   //手机服务连接错误
    
    public static final int PV_PHONE_CODE_ERROR           = 238;   //手机验证码错误
}
