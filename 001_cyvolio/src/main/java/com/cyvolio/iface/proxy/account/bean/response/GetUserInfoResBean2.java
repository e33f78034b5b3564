package com.cyvolio.iface.proxy.account.bean.response;

/**
 * 个人信息
 */
public class GetUserInfoResBean2 extends GetUserInfoResBean {
}
