/*
 * Builds one registration request from fixed field values and prints the response from the
 * register proxy. Exceptions are printed, so the test passes whatever the service returns.
 */
package com.cyvolio.iface.test.register;

import com.cyvolio.iface.proxy.register.RegisterProxy;
import com.cyvolio.iface.proxy.register.RegisterReq;
import com.cyvolio.iface.proxy.register.RegisterRes;
import com.cyvolio.iface.util.SecurityUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class RegisterProxyTest {

    private static RegisterProxy registerProxy;

    @BeforeClass
    public static void setUpBeforeClass() throws Exception {

        registerProxy = RegisterProxy.getInstance();
    }

    @AfterClass
    public static void tearDownAfterClass() throws Exception {
    }

    @Test
    public void testRegister() {
        RegisterReq registerReq = new RegisterReq();
        registerReq.setM("new2");
        registerReq.setType("3");
        registerReq.setAccount("sampleaccount11");
        // digest is applied to its own output, so psw holds the digest of the digest, not the
        // plain text.
        registerReq.setPsw(SecurityUtil.digest(SecurityUtil.digest("<password>")));
        registerReq.setPsw2("50");
        registerReq.setNickname("昵称姓名");
        registerReq.setVerifycode("knsyz");
        registerReq.setVerifytype("MMA");
        // verifykey is sent together with verifycode and verifytype, and all three are fixed
        // strings.
        registerReq.setVerifykey("360B53AC734331143B255C25CF763AF9E6A95AFC20167AB8C82302954D552B76");
        registerReq.setF("1061");
        registerReq.setIp("203.0.113.82");
        registerReq.setTruename("姓名");
        try {
            RegisterRes registerRes = registerProxy.register(registerReq);
            System.out.println(registerRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
