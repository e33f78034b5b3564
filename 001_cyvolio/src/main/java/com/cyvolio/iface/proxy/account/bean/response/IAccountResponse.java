package com.cyvolio.iface.proxy.account.bean.response;

import java.util.Map;

/**
 * Filled from the first row of the account service's reply.
 */
public interface IAccountResponse {

	void toBeanFromMap(Map<String, String> row) throws Exception;
}
