/*
 * Gets the user proxy singleton, calls its test method once and prints the result; an IOException
 * is printed instead.
 */
package com.cyvolio.iface.test.user3;

import com.cyvolio.iface.proxy.user3.UserProxy;

import java.io.IOException;

public class TestForTest {

    public static void main(String[] args) {
        UserProxy userProxy = UserProxy.getInstance();
        try {
            System.out.println(userProxy.test());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
