package com.cyvolio.iface.proxy.user3.idgen;

import com.cyvolio.iface.proxy.gameuser.idgen.UseridGenProxy;
import com.cyvolio.iface.proxy.user3.UserProxy;

import java.io.IOException;
import java.util.Collections;

/**
 * 用户id生成及查询: the look-ups go through UserProxy's id parsing, a new userid comes from the
 * game-user id generator.
 */
public class IdGenProxy {

	private static IdGenProxy instance = new IdGenProxy();

	public static IdGenProxy getInstance() {
		return instance;
	}

	/**
	 * The userid of the xlno when it has one, else a newly generated userid.
	 */
	public String genUserid(long xlinternalno) throws IOException {
		String userid = queryUserid(xlinternalno);
		if (userid != null) {
			return userid;
		}
		try {
			return UseridGenProxy.getInstance().generateGameInternalno();
		} catch (Exception e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	public String queryUserid(long xlinternalno) throws IOException {
		try {
			return UserProxy.getInstance().parseToUserid(Collections.singletonList(xlinternalno + "")).get(xlinternalno + "");
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	public String queryXlno(String userid) throws IOException {
		try {
			return UserProxy.getInstance().parseToXlno(Collections.singletonList(userid)).get(userid);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e.getMessage(), e);
		}
	}
}
