package com.cyvolio.iface.proxy.account.bean.request;

import com.cyvolio.iface.proxy.account.UsertypeContants;
import com.cyvolio.iface.util.BeanParseUtil;
import com.cyvolio.iface.util.StringUtil;

import java.util.Map;

/**
 * Base of the account requests: userid read as usertype says. toMap gives the fields that are set
 * (an empty string asks the server to return that field) and the command under "request".
 */
public abstract class AccountReqBean implements IAccountRequest {

	private String userid;
	private int usertype;

	protected abstract String request();

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsertype(int usertype) {
		this.usertype = usertype;
	}

	public boolean isValid() {
		return StringUtil.isNotEmpty(userid) && usertype >= UsertypeContants.USERNAME && usertype <= UsertypeContants.MOBILE;
	}

	public Map<String, String> toMap() throws Exception {
		Map<String, String> map = BeanParseUtil.toMap(this);
		map.put("request", request());
		return map;
	}

	@Override
	public String toString() {
		return BeanParseUtil.toString(this, '=', ' ');
	}
}
