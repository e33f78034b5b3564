/*
 * Holds the reply to a user-existence check: setCode parses the numeric result code, and setData,
 * when the reply carries a body, decodes it and parses it into a new UserInfo.
 */
package com.cyvolio.iface.proxy.gameuser.bean.response;

import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.util.DataParseUtil;

/**
 * 
 *检查用户是否存在
 */
public class ExistRes implements IGameUserRes {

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
        // userInfo stays null when setData saw no body, giving "result=N " with a trailing space;
        // with it, result 0 gives "result=0 " plus a second space before the user text.
        if (userInfo != null) {
            sb.append(" ");
            sb.append(userInfo.toString());
        }
        return sb.toString();
    }

    public void setCode(byte[] resCode) throws GameUserException {
        try {
            // The code bytes are decoded with the platform default charset and trimmed, so " 0\n"
            // parses to 0; null or non-numeric input fails.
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

            userInfo = new UserInfo();
            DataParseUtil.parseToBean(data, userInfo);
        } catch (Exception e) {
            throw new GameUserException(e.getMessage());
        }
    }

}
