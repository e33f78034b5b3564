/*
 * Holds the reply to a game user information query: setCode turns the code bytes into the int
 * result, and setData decodes any body into a fresh UserInfo.
 */
package com.cyvolio.iface.proxy.gameuser.bean.response;

import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.util.DataParseUtil;

/**
 * 
 *获取游戏用户信息
 */
public class QueryGameInfoRes implements IGameUserRes {

    private int result;

    private UserInfo userInfo;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("result=").append(result).append(" ");
        if (userInfo != null) {
            sb.append(" ");
            sb.append(userInfo.toString());
        }
        return sb.toString();
    }

    public void setCode(byte[] resCode) throws GameUserException {
        try {
            // Decoding uses the platform default charset and trim() strips surrounding whitespace;
            // a null array, letters or a value beyond int range all end as GameUserException with
            // only the message kept.
            result = Integer.parseInt((new String(resCode)).trim());
        } catch (Exception e) {
            throw new GameUserException(e.getMessage());
        }
    }

    public void setData(byte[] resData, String encode) throws GameUserException {
        try {
            if (resData == null || resData.length <= 0) {
                return;
            }
            String data = new String(resData, encode);

            // Each non-empty call replaces userInfo with a new object, so fields from an earlier
            // parse never carry over.
            userInfo = new UserInfo();
            DataParseUtil.parseToBean(data, userInfo);
        } catch (Exception e) {
            throw new GameUserException(e.getMessage());
        }
    }

}
