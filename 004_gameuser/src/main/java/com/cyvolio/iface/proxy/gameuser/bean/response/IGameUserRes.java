/*
 * Contract for reply beans: setCode receives the raw result-code bytes, and setData receives the
 * body plus the charset name used to decode it.
 */
package com.cyvolio.iface.proxy.gameuser.bean.response;

import com.cyvolio.iface.proxy.gameuser.GameUserException;

public interface IGameUserRes {
    public void setCode(byte[] resCode) throws GameUserException;

    public void setData(byte[] resData, String encode) throws GameUserException;
}
