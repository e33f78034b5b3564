package com.cyvolio.iface.proxy.account.bean.request;

import java.util.Map;

/**
 * A request to the account service: checked before it is sent, then sent as a map whose key
 * "request" names the command.
 */
public interface IAccountRequest {

	boolean isValid();

	Map<String, String> toMap() throws Exception;
}
