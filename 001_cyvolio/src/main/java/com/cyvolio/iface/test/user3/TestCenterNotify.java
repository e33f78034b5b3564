/*
 * Builds a fixed setuserinfo XML document for one user, posts it as GBK bytes with
 * HttpUtilBeta.requestByPost, and prints the reply.
 */
package com.cyvolio.iface.test.user3;

import com.cyvolio.iface.util.HttpUtilBeta;

import java.io.IOException;

public class TestCenterNotify {

    public static void main(String[] args) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"GBK\"?>");
        sb.append("<data>");
        sb.append("<request>setuserinfo</request>");
        sb.append("<userid>784615815</userid>");
        sb.append("<usertype>0</usertype>");
        sb.append("<nickname>wa</nickname>");
        sb.append("<mobile>13000000003</mobile>");
        sb.append("<mailbox>user@mail.example</mailbox>");
        sb.append("</data>");
        try {
            // The target comes from the centernotify.url system property, with the built-in
            // address as the default. The body is encoded in GBK to match the XML header. The
            // value 10000 is passed in whatever unit requestByPost uses.
            System.out.println(HttpUtilBeta.requestByPost(System.getProperty("centernotify.url", "http://notify.example:6688"),
                    sb.toString().getBytes("GBK"), 10000));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
