/*
 * JUnit tests for the id-generation proxy. genUserid is driven by ten threads making 1000 calls
 * each. The two query tests look up a userid from an internal number, and an internal number from
 * a string id. Results are printed, and IOExceptions are caught and printed.
 */
package com.cyvolio.iface.test.user3;

import com.cyvolio.iface.proxy.user3.idgen.IdGenProxy;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class IdGenProxyTest {

    private IdGenProxy idGenProxy = IdGenProxy.getInstance();
    /**
     * Instance field, so each test method starts again from 116219615 on its own new test object.
     */
    private long xlinternalno=116219615;

    @Before
    public void setUp() throws Exception {
    }

    @After
    public void tearDown() throws Exception {
    }

    @Test
    public void testGenUserid() {
        // Moves the starting number 20000 ahead, to 116239615, before any thread starts.
        xlinternalno += 20000;
        for (int i = 0; i < 10; i++) {
            new Thread() {
                public void run() {
                    for (int i = 0; i < 1000; i++) {
                        try {
                            System.out.println(xlinternalno + "-->" + idGenProxy.genUserid(xlinternalno++));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.start();
        }
        try {
            // Keeps the test method alive for 300000 ms (five minutes) so the workers can run;
            // JUnit does not wait for threads that a test starts.
            Thread.sleep(300000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Test
    public void testQueryUserid() {
        try {
            System.out.println(idGenProxy.queryUserid(xlinternalno));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Test
    public void testQueryXlno() {
        try {
            System.out.println(idGenProxy.queryXlno("892900286489291"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
