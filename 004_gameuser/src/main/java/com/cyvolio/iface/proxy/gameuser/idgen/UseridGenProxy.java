/*
 * Obtains new unique user ids from a remote generator through one shared GameUserService. The
 * single instance is created when the class loads, from the settings in UseridGenContants, and
 * every call reuses it. generateGameInternalno wraps genUserid with a length check and up to three
 * attempts.
 */
package com.cyvolio.iface.proxy.gameuser.idgen;

import com.cyvolio.iface.proxy.gameuser.GameUserService;
import com.cyvolio.iface.proxy.gameuser.bean.response.CommonGameUserRes;
import com.cyvolio.iface.util.StringUtil;

/**
 * 用户唯一标识ID生成代理类
 * 
 */
public class UseridGenProxy {
    private static UseridGenProxy instance = new UseridGenProxy();
    private String                ip;
    private int                   port;
    private int                   timeout;
    private GameUserService       gameUserService;

    public static UseridGenProxy getInstance() {
        return instance;
    }

    /**
     * GameUserService receives the charset and connection limit once here, while ip, port and
     * timeout are passed on each service call.
     */
    private UseridGenProxy(String ip, int port, int timeout, String encode, int max_connection) {
        this.ip = ip;
        this.port = port;
        this.timeout = timeout;
        this.gameUserService = new GameUserService(encode, max_connection);
    }

    private UseridGenProxy() {
        this(UseridGenContants.ip, UseridGenContants.port, UseridGenContants.timeout,
            UseridGenContants.encode, UseridGenContants.max_connection);
    }

    /**
     * 生成用户唯一标识
     * 
     * @return 用户唯一标识
     * @throws Exception
     *             调用异常
     */
    public String genUserid() throws Exception {
        IdGenReq idGenReq = new IdGenReq();
        CommonGameUserRes idGenRes = new CommonGameUserRes();
        gameUserService.service(this.ip, this.port, this.timeout, idGenReq, idGenRes);
        // Only code 0 counts as success; any other code throws and its data is discarded.
        if (idGenRes.getCode() == 0) {
            return idGenRes.getData();
        }
        throw new IllegalStateException("remote response data error.");
    }

    /**
     * 生成用户唯一标识ID
     * 
     * @return 14位或者15位用户唯一标识ID
     * @throws Exception
     *             远程服务验证接口调用异常
     * 
     */
    public String generateGameInternalno() throws Exception {
        String uid = null;
        int i = 0;
        for (; i < 3; i++) {
            try {
                uid = genUserid();
                // A null or empty id, or one whose length is neither 14 nor 15, counts as a failed
                // attempt; isNotEmpty is checked first, so a null uid never reaches length().
                if (!StringUtil.isNotEmpty(uid) || uid.length() != 15 && uid.length() != 14) {
                    throw new IllegalStateException("generated gameinternalno is error.");
                }
                return uid;
            } catch (Exception e) {
                // Attempts 0 and 1 swallow the failure and retry; attempt 2 rethrows with only the
                // last message. Example: two 13-character ids followed by a 15-character one
                // returns the third.
                if (i == 2) {
                    throw new IllegalStateException(e.getMessage());
                }
            }
        }
        return uid;
    }
}
