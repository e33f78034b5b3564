/*
 * Wraps a memcached client library behind one shared instance and logs every cache operation. The
 * private constructor starts the cache manager and takes the cache named "mclient". Every later
 * read, write and removal goes to that one cache, and destroy closes it and stops the manager.
 * Each operation logs its key and result at info level. On failure it logs the message and throws
 * an IllegalStateException whose cause is the caught exception's cause. The overloads that take a
 * lifetime fall back to the plain form when the lifetime is zero, negative or null.
 */
package com.cyvolio.iface.proxy.memcache;

import com.alisoft.xplatform.asf.cache.ICacheManager;
import com.alisoft.xplatform.asf.cache.IMemcachedCache;
import com.alisoft.xplatform.asf.cache.memcached.CacheUtil;
import com.alisoft.xplatform.asf.cache.memcached.MemcachedCacheManager;
import com.cyvolio.iface.util.IReloadable;

import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * memcache服务代理
 */
public class MemcacheProxy implements IReloadable {

	/**
	 * A named logger, so all cache logging can be routed or silenced under "memcache".
	 */
	private static final Logger log = LoggerFactory.getLogger("memcache");

	private static MemcacheProxy instance = new MemcacheProxy();

	/** 缓存管理器 */
	private ICacheManager<IMemcachedCache> manager;

	private IMemcachedCache cache;

	public static MemcacheProxy getInstance() {
		return instance;
	}

	/**
	 * Exceptions here are logged rather than thrown, so creating the single instance does not
	 * fail.
	 */
	private MemcacheProxy() {
		try {
			manager = CacheUtil.getCacheManager(IMemcachedCache.class, MemcachedCacheManager.class.getName());
			manager.start();
			cache = manager.getCache("mclient");
		} catch (Exception e) {
			log.error("create memchche exception.{}.", new String[] { e.getMessage() });
		}
	}

	public void destroy() {
		try {
			// The cache is released before the manager, the reverse of the order in which they
			// were obtained.
			cache.destroy();
			manager.stop();
		} catch (Exception e) {
			log.error("destroy memchche exception.{}.", new String[] { e.getMessage() });
		}
	}

	/** get */
	public Object get(String key) throws Exception {
		try {
			Object val = cache.get(key);
			// The second logged value is true on a hit and false when the key is absent or holds
			// null.
			log.info("hit:{},{}.", new Object[] { key, (val != null) });
			return val;
		} catch (Exception e) {
			log.error("get cache exception.{},{}.", new String[] { key, e.getMessage() });
			throw new IllegalStateException("memcache get error.key=" + key, e.getCause());
		}
	}

	/** 本地缓存式的 get */
	public Object get(String key, int sec) throws Exception {
		// sec goes to the library's timed get, described here as a local-cache read. With sec 0 or
		// below, the call is the same as get(key).
		if (sec <= 0) {
			return get(key);
		}
		try {
			Object val = cache.get(key, sec);
			log.info("hit:{},{}.", new Object[] { key, (val != null) });
			return val;
		} catch (Exception e) {
			log.error("get cache and save in local exception.{},{},{}.", new Object[] { key, sec, e.getMessage() });
			throw new IllegalStateException("memcache get error.key=" + key + " ;sec=" + sec, e.getCause());
		}
	}

	/** multi */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getMulti(String[] keys) throws Exception {
		try {
			// All keys are sent in one call, and the map comes straight from the library.
			return cache.getMulti(keys);
		} catch (Exception e) {
			log.error("get multi cache exception.{},{}.", new Object[] { keys, e.getMessage() });
			throw new IllegalStateException("memcache get multi error.keys=" + keys, e.getCause());
		}
	}

	/** multi */
	public Object[] getMultiArray(String[] keys) throws Exception {
		try {
			// The same batch lookup as getMulti, but the library returns an array instead of a
			// map.
			return cache.getMultiArray(keys);
		} catch (Exception e) {
			log.error("get multi cache exception.{},{}.", new Object[] { keys, e.getMessage() });
			throw new IllegalStateException("memcache get multi array error.keys=" + keys, e.getCause());
		}
	}

	/** put */
	public Object put(String key, Object value) throws Exception {
		try {
			@SuppressWarnings("unchecked")
			Object object = cache.put(key, value);
			log.info("put:{},{}.", new Object[] { key, value });
			return object;
		} catch (Exception e) {
			log.error("put cache exception.{},{},{}.", new Object[] { key, value, e.getMessage() });
			throw new IllegalStateException("memcache put error.key=" + key, e.getCause());
		}
	}

	/** put expirationTime */
	@SuppressWarnings("unchecked")
	public Object put(String key, Object value, Date expire) throws Exception {
		// A null date means no expiry, which is handled by the two-argument put.
		if (expire == null) {
			return put(key, value);
		}
		try {
			Object object = cache.put(key, value, expire);
			log.info("put:{},{},{}.", new Object[] { key, value, expire });
			return object;
		} catch (Exception e) {
			log.error("put expire cache exception.{},{},{},{}.", new Object[] { key, value, expire, e.getMessage() });
			throw new IllegalStateException("memcache put error.key=" + key, e.getCause());
		}
	}

	/** put expirationTime */
	@SuppressWarnings("unchecked")
	public Object put(String key, Object value, int sec) throws Exception {
		// For example, put(k, v, 0) stores without a lifetime through put(k, v), while put(k, v,
		// 60) passes 60 on to the library.
		if (sec <= 0) {
			return put(key, value);
		}
		try {
			Object object = cache.put(key, value, sec);
			log.info("put:{},{},{}.", new Object[] { key, value, sec });
			return object;
		} catch (Exception e) {
			log.error("put expire cache exception.{},{},{},{}.", new Object[] { key, value, sec, e.getMessage() });
			throw new IllegalStateException("memcache put error.key=" + key, e.getCause());
		}
	}

	/** remove */
	public boolean remove(String key) throws Exception {
		try {
			@SuppressWarnings("unchecked")
			boolean res = (Boolean) cache.remove(key);
			log.info("remove:{},{}.", new Object[] { key, res });
			return res;
		} catch (Exception e) {
			log.error("remove cache exception.{},{}.", new Object[] { key, e.getMessage() });
			throw new IllegalStateException("memcache remove error.key=" + key, e.getCause());
		}
	}

	/** contain */
	public boolean containsKey(String key) throws Exception {
		try {
			// Logs its answer the same way get logs hits.
			boolean b = cache.containsKey(key);
			log.info("containsKey:{},{}.", new Object[] { key, b });
			return b;
		} catch (Exception e) {
			log.error("contain cache exception.{},{}.", new Object[] { key, e.getMessage() });
			throw new IllegalStateException("memcache contain error.key=" + key, e.getCause());
		}
	}

	/** 清空 */
	public boolean clearCache() throws Exception {
		try {
			// Unlike the other writes, clear is not logged when it succeeds.
			return cache.clear();
		} catch (Exception e) {
			log.error("clear cache exception.{}.", new Object[] { e.getMessage() });
			throw new IllegalStateException("memcache clear error.", e.getCause());
		}
	}

	@Override
	public void reinitConfig() {
	}

}
