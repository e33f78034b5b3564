/*
 * Holds the reply to a user type query: the result code from setCode and a single integer usertype
 * read from the body by setData.
 */
package com.cyvolio.iface.proxy.gameuser.bean.response;

import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.util.DataParseUtil;

/**
 * 获取用户类型
 */
public class QueryUserTypeRes implements IGameUserRes {

    private int result;

    private int usertype;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("result=").append(result).append(" ");
        // Both values are ints, so an unset usertype prints as 0, e.g. "result=0 usertype=0" when
        // the body was empty.
        sb.append("usertype=").append(usertype);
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

            // Integer.parseInt does not trim, so a value such as " 2" or a non-numeric value fails
            // here and is rethrown as GameUserException; usertype then keeps its previous value.
            usertype = Integer.parseInt(DataParseUtil.getProperty(data, "usertype"));
        } catch (Exception e) {
            throw new GameUserException(e.getMessage());
        }
    }

}
