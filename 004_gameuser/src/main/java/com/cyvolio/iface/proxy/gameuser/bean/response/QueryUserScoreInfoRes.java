/*
 * Holds the reply to a lookup of a user by user number: setCode parses the result code, and
 * setData decodes the body and has DataParseUtil.parseToBean fill this object's own fields rather
 * than a separate bean. The descriptive fields are kept as the raw strings from the reply, so
 * numeric values such as onlinetime or dlfilebytes, and the savetime timestamp, must be converted
 * by the caller before use.
 */
package com.cyvolio.iface.proxy.gameuser.bean.response;

import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.util.BeanParseUtil;
import com.cyvolio.iface.util.DataParseUtil;

/**
 * 
 *根据用户号码获取用户信息
 */
public class QueryUserScoreInfoRes implements IGameUserRes {
    private int             result;                    // 返回结果码
    private String          userno;                    // 用户名，一般为6-15位数字或者email
    private String          onlinetime;                // 单次最大在线时间为，单位为小时
    private String          dlfilenum;                 // 单次最大同时下载文件数
    private String          dlfilebytes;               // 可同时下载的文件大小，单位为MB
    private String          account;                   // 对应的预入帐号
    private String          isuservip;                 // 用户vip标志，1为vip 0为非vip
    private String          uservip;                   // vip用户等级，0由0-9，等级越高，速度越快
    private String          savetime;                  // 帐号注册时间，格式为YYYY-MM-DD HH:MM:SS
    private String          deadlinks;                 // 死链接，无法下载的链路
    private String          orderaccount;              // 挂接帐号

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

    public String getOnlinetime() {
        return onlinetime;
    }

    public void setOnlinetime(String onlinetime) {
        this.onlinetime = onlinetime;
    }

    public String getDlfilenum() {
        return dlfilenum;
    }

    public void setDlfilenum(String dlfilenum) {
        this.dlfilenum = dlfilenum;
    }

    public String getDlfilebytes() {
        return dlfilebytes;
    }

    public void setDlfilebytes(String dlfilebytes) {
        this.dlfilebytes = dlfilebytes;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getIsuservip() {
        return isuservip;
    }

    public void setIsuservip(String isuservip) {
        this.isuservip = isuservip;
    }

    public String getUservip() {
        return uservip;
    }

    public void setUservip(String uservip) {
        this.uservip = uservip;
    }

    public String getSavetime() {
        return savetime;
    }

    public void setSavetime(String savetime) {
        this.savetime = savetime;
    }

    public String getDeadlinks() {
        return deadlinks;
    }

    public void setDeadlinks(String deadlinks) {
        this.deadlinks = deadlinks;
    }

    public String getOrderaccount() {
        return orderaccount;
    }

    public void setOrderaccount(String orderaccount) {
        this.orderaccount = orderaccount;
    }

    @Override
    public String toString() {
        // Formatting is delegated to BeanParseUtil.toString, with '=' and ' ' passed as the two
        // separator characters.
        return BeanParseUtil.toString(this, '=', ' ');
    }

    public void setCode(byte[] resCode) throws GameUserException {
        try {
            // The code bytes are decoded with the platform default charset, not the encode
            // argument used for the body, then trimmed; any failure, including a null array,
            // becomes GameUserException with only the message kept.
            result = Integer.parseInt((new String(resCode)).trim());
        } catch (Exception e) {
            throw new GameUserException(e.getMessage());
        }
    }

    public void setData(byte[] resData, String encode) throws GameUserException {
        try {
            // With no body every string field stays at its current value, null on a new instance,
            // and result keeps whatever setCode stored.
            if (resData == null || resData.length <= 0) {
                return;
            }
            String data = new String(resData, encode);
            // Passing this means parsed values land directly on these fields; nothing is cleared
            // here before the parse, so a repeated call writes onto the same object.
            DataParseUtil.parseToBean(data, this);
        } catch (Exception e) {
            throw new GameUserException(e.getMessage());
        }
    }

}
