package com.cyvolio.iface.proxy.account.bean.response;

import java.util.List;
import java.util.Map;

/**
 * Filled from every row of the account service's reply.
 */
public interface IAccountListResponse {

	void toBeanFromList(List<Map<String, String>> rows) throws Exception;
}
