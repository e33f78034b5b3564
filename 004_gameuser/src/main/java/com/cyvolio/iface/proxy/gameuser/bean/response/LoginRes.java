/*
 * Holds a login reply: the numeric result code and, if the reply carried a body, the user details
 * parsed from it into a UserInfo.
 */
package com.cyvolio.iface.proxy.gameuser.bean.response;

import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.util.DataParseUtil;

/**
 * 
 *登录
 */
public class LoginRes implements IGameUserRes {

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
            result = Integer.parseInt((new String(resCode)).trim());
        } catch (Exception e) {
            throw new GameUserException(e.getMessage());
        }
    }

    public void setData(byte[] resData, String encode) throws GameUserException {
        try {
            // A null or empty body returns early, leaving userInfo as it was, which is null unless
            // setUserInfo was called.
            if (resData == null || resData.length <= 0) {
                return;
            }
            String data = new String(resData, encode);

            // The field is assigned before parsing, so if parseToBean throws, userInfo already
            // refers to the new object; that failure, or an unknown charset name, is rethrown as
            // GameUserException keeping only the message.
            userInfo = new UserInfo();
            DataParseUtil.parseToBean(data, userInfo);
        } catch (Exception e) {
            throw new GameUserException(e.getMessage());
        }
    }

}
