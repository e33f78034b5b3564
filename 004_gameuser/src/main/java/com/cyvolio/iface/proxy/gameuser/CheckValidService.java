/*
 * Probes one server address by asking whether a test user exists, and treats the reply as healthy
 * when its result code is one of the configured success codes.
 */
package com.cyvolio.iface.proxy.gameuser;

import com.cyvolio.iface.proxy.gameuser.bean.request.ExistReq;
import com.cyvolio.iface.proxy.gameuser.bean.response.ExistRes;
import com.cyvolio.iface.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckValidService {

	private GameUserService gameUserService;
	
	private List<Integer> succList = new ArrayList<Integer>();
	
	public CheckValidService(String encode,
			int max_connection,String succCode){
		
		this.gameUserService = new GameUserService(encode,max_connection);
		
		// "1, 10" yields codes 1 and 10; empty pieces are skipped, and a piece that is not an
		// integer makes the constructor throw.
		if (succCode != null) {
			String[] temp = succCode.split(",");
			for (String code : temp) {
				if (StringUtil.isNotEmpty(code)) {
					succList.add(Integer.parseInt(code.trim()));
				}
			}
		}
	}

	public boolean isValid(String ip, int port, int timeout, String testUser) {
		
		ExistReq existReq = new ExistReq();
		existReq.setUsername(testUser);
		ExistRes existRes = new ExistRes();
		
		// Any exception, such as a connection error, counts as not valid.
		try {
			gameUserService.service(ip, port, timeout, existReq, existRes);
			
			return succList.contains(existRes.getResult());
		} catch(Exception e) {
			return false;
		}
	}
}
