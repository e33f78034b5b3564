/*
 * Holds a registration reply: setCode parses the result code, and setData reads only the userno
 * property from the decoded body.
 */
package com.cyvolio.iface.proxy.gameuser.bean.response;

import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.util.DataParseUtil;

/**
 * 
 *注册用户接口
 */
public class RegistRes implements IGameUserRes {
    private int    result;                    // 返回结果码

    private String userno;                    // 用户名，一般为6-15位数字或者email

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getUserno() {
        return userno;
    }

    public void setUserno(String userno) {
        this.userno = userno;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("result=").append(result).append(" ");
        // userno is null when no body arrived, which prints as "userno=null".
        sb.append("userno=").append(userno);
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
            if (resData == null || resData.length <= 0) {
                return;
            }
            String data = new String(resData, encode);

            // Only the userno property is taken from the body; any other properties are ignored,
            // and an unknown charset name fails before this line and is wrapped as
            // GameUserException.
            userno = DataParseUtil.getProperty(data, "userno");
        } catch (Exception e) {
            throw new GameUserException(e.getMessage());
        }
    }

}
