/*
 * Maps the bound number passed in userid, read as usertype says, back to its userid with the
 * name2id command.
 */
package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.AccountConstants;

/**
 * 绑定号码转userid
 */
public class Name2idBean extends AccountReqBean {

	@Override
	protected String request() {
		return AccountConstants.Commands.name2id;
	}
}
