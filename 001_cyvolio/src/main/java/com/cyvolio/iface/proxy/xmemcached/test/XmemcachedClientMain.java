/*
 * Smoke-tests an xmemcached connection: init builds a client for the address in the
 * xmemcached.address system property (or its default), main stores one string with no expiry and
 * prints whether the set succeeded, then destroy shuts the client down.
 */
package com.cyvolio.iface.proxy.xmemcached.test;

import java.io.IOException;

import net.rubyeye.xmemcached.MemcachedClient;
import net.rubyeye.xmemcached.MemcachedClientBuilder;
import net.rubyeye.xmemcached.XMemcachedClientBuilder;
import net.rubyeye.xmemcached.utils.AddrUtil;

public class XmemcachedClientMain {

	private static MemcachedClient memcachedClient;

	static void init() {

		MemcachedClientBuilder builder = new XMemcachedClientBuilder(
				AddrUtil.getAddresses(System.getProperty("xmemcached.address", "10.11.200.90:13900")));

		try {
			memcachedClient = builder.build();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void destroy() {
		try {
			if (memcachedClient != null) {
				memcachedClient.shutdown();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		init();

		try {
			System.out.println(memcachedClient.set("keyyyyyyyyyyyyy", 0,
					"Hello,xmemcached"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		destroy();

	}
}
