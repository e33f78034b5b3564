/*
 * Stand-in for the memcached client library's cache, handing each operation on to an xmemcached
 * client; get(key, sec) also keeps a local copy for sec seconds.
 */
package com.alisoft.xplatform.asf.cache.memcached;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.alisoft.xplatform.asf.cache.IMemcachedCache;

import net.rubyeye.xmemcached.MemcachedClient;

public class MemcachedCache implements IMemcachedCache {

	private MemcachedClient client;
	/** key to {value, time the copy expires} */
	private Map<String, Object[]> local = new ConcurrentHashMap<String, Object[]>();

	MemcachedCache(MemcachedClient client) {
		this.client = client;
	}

	public Object get(String key) {
		try {
			return client.get(key);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public Object get(String key, int localTTL) {
		Object[] copy = local.get(key);
		if (copy != null && (Long) copy[1] > System.currentTimeMillis()) {
			return copy[0];
		}
		Object value = get(key);
		if (value != null) {
			local.put(key, new Object[] { value, System.currentTimeMillis() + localTTL * 1000L });
		} else {
			local.remove(key);
		}
		return value;
	}

	public Map<String, Object> getMulti(String[] keys) {
		try {
			return client.get(Arrays.asList(keys));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public Object[] getMultiArray(String[] keys) {
		Map<String, Object> values = getMulti(keys);
		Object[] array = new Object[keys.length];
		for (int i = 0; i < keys.length; i++) {
			array[i] = values.get(keys[i]);
		}
		return array;
	}

	public Object put(String key, Object value) {
		return put(key, value, 0);
	}

	public Object put(String key, Object value, Date expiry) {
		long seconds = (expiry.getTime() - System.currentTimeMillis() + 999) / 1000;
		return put(key, value, (int) Math.max(1, seconds));
	}

	public Object put(String key, Object value, int ttl) {
		try {
			local.remove(key);
			return client.set(key, ttl, value);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public Object remove(String key) {
		try {
			local.remove(key);
			return Boolean.valueOf(client.delete(key));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean containsKey(String key) {
		return get(key) != null;
	}

	public boolean clear() {
		try {
			local.clear();
			client.flushAll();
			return true;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void destroy() {
		try {
			client.shutdown();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
