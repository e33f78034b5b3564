/*
 * Stand-in for the memcached client library's cache: the operations MemcacheProxy and
 * MemcacheProxyDistributed call.
 */
package com.alisoft.xplatform.asf.cache;

import java.util.Date;
import java.util.Map;

public interface IMemcachedCache {

	Object get(String key);

	/**
	 * Reads through a local copy kept for localTTL seconds.
	 */
	Object get(String key, int localTTL);

	Map<String, Object> getMulti(String[] keys);

	Object[] getMultiArray(String[] keys);

	Object put(String key, Object value);

	Object put(String key, Object value, Date expiry);

	Object put(String key, Object value, int ttl);

	/**
	 * Boolean.TRUE when the key was there and is now gone, else Boolean.FALSE.
	 */
	Object remove(String key);

	boolean containsKey(String key);

	/**
	 * Flushes the whole cache.
	 */
	boolean clear();

	void destroy();
}
