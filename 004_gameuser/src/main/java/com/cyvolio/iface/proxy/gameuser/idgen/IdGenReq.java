/*
 * Request with a fixed ten-byte command, including its trailing spaces, and no body, used to ask
 * the remote generator for a new user id; the bytes come from the platform default charset.
 */
package com.cyvolio.iface.proxy.gameuser.idgen;

import com.cyvolio.iface.proxy.gameuser.GameUserException;
import com.cyvolio.iface.proxy.gameuser.bean.request.IGameUserReq;

public class IdGenReq implements IGameUserReq {

    private byte[] cmd = "Gen_UID   ".getBytes();

    public byte[] getCmd() throws GameUserException {
        return cmd;
    }

    public byte[] getData(String encode) throws GameUserException {
        return null;
    }

}
