/*
 * Wraps a memcached client in a proxy whose methods log the call and turn every client failure
 * into an IllegalStateException. The constructor reads the static configFile, starts a cache
 * manager with it and takes the cache named "mClient" from that manager; destroy releases both.
 * Because configFile is read on each construction, callers set it before calling new to point a
 * proxy at a different cluster. If construction fails, the error is only logged and cache stays
 * null, so every later call fails inside its try block and is rethrown as IllegalStateException.
 * The rethrown exception carries the caught exception's cause, not the caught exception itself.
 */
package com.cyvolio.iface.proxy.memcache.test;

import com.alisoft.xplatform.asf.cache.ICacheManager;
import com.alisoft.xplatform.asf.cache.IMemcachedCache;
import com.alisoft.xplatform.asf.cache.memcached.CacheUtil;
import com.alisoft.xplatform.asf.cache.memcached.MemcachedCacheManager;

import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 分布式memcached测试
 */
public class MemcacheProxyDistributed {
	private static final Logger log = LoggerFactory.getLogger("memcache");
	/**
	 * Public and mutable; the test mains assign it right before new so that each proxy gets its
	 * own config file.
	 */
	public static String configFile = "memcached.xml";
	/**
	 * Built at class load from memcached.xml, so configFile is declared first; later changes to
	 * configFile only affect instances created with new.
	 */
	private static MemcacheProxyDistributed instance = new MemcacheProxyDistributed();
	/**
	 * Owns the connection lifecycle: it must be started before the cache is fetched and stopped in
	 * destroy.
	 */
	private ICacheManager<IMemcachedCache> manager;
	private IMemcachedCache cache;

	/**
	 * Returns the proxy built during class initialization from memcached.xml, whatever configFile
	 * holds later.
	 */
	public static MemcacheProxyDistributed getInstance() {
		return instance;
	}

	public MemcacheProxyDistributed() {
		try {
			this.manager = CacheUtil.getCacheManager(IMemcachedCache.class,
					MemcachedCacheManager.class.getName());
			// The config file must be set before start, since start is what reads it and opens the
			// connections.
			this.manager.setConfigFile(configFile);
			this.manager.start();
			this.cache = this.manager.getCache("mClient");
		} catch (Exception e) {
			// Only logs; the half-built object is still returned, with manager and possibly cache
			// left null.
			log.error("create memchche exception.{}.",
					new String[] { e.getMessage() });
		}
	}

	public void destroy() {
		try {
			// The cache is destroyed before the manager is stopped, because the cache was taken
			// from that manager.
			this.cache.destroy();
			this.manager.stop();
		} catch (Exception e) {
			log.error("destroy memchche exception.{}.",
					new String[] { e.getMessage() });
		}
	}

	public Object get(String key) throws Exception {
		try {
			Object val = this.cache.get(key);
			log.info("hit:{},{}.", new Object[] { key, val != null });
			return val;
		} catch (Exception e) {
			log.error("get cache exception.{},{}.", new String[] { key,
					e.getMessage() });
			// Passes e.getCause() as the cause, so a client exception that has no cause of its own
			// yields an IllegalStateException with a null cause.
			throw new IllegalStateException("memcache get error.key=" + key, e.getCause());
		}
	}

	/**
	 * A non-positive sec falls back to the plain get; for example, get("k", 0) behaves exactly
	 * like get("k").
	 */
	public Object get(String key, int sec) throws Exception {
		if (sec <= 0) {
			return get(key);
		}
		try {
			Object val = this.cache.get(key, sec);
			log.info("hit:{},{}.", new Object[] { key, val != null });
			return val;
		} catch (Exception e) {
			log.error("get cache and save in local exception.{},{},{}.",
					new Object[] { key, Integer.valueOf(sec), e.getMessage() });
			 throw new IllegalStateException("memcache get error.key=" + key + " ;sec=" + sec,e.getCause());
		}
	}

	/**
	 * Unlike get, this logs nothing on success; the returned map comes straight from the client.
	 */
	public Map<String, Object> getMulti(String[] keys) throws Exception {
		try {
			Map<String, Object> val = this.cache.getMulti(keys);
			return val;
		} catch (Exception e) {
			log.error("get multi cache exception.{},{}.", new Object[] { keys,
					e.getMessage() });
			throw new IllegalStateException("memcache get multi error.keys=" + keys,e.getCause());
		}
	}

	public Object[] getMultiArray(String[] keys) throws Exception {
		try {
			Object[] val = this.cache.getMultiArray(keys);
			return val;
		} catch (Exception e) {
			log.error("get multi cache exception.{},{}.", new Object[] { keys,
					e.getMessage() });
			throw new IllegalStateException("memcache get multi array error.keys=" + keys,e.getCause());
		}
	}

	/**
	 * Returns the client's result unchanged, with no expiry passed.
	 */
	public Object put(String key, Object value) throws Exception {
		try {
			Object result = this.cache.put(key, value);
			return result;
		} catch (Exception e) {
			log.error("put cache exception.{},{},{}.", new Object[] { key,
					value, e.getMessage() });
			throw new IllegalStateException("memcache put error.key=" + key, e.getCause());
		}
	}

	public Object put(String key, Object value, Date expire) throws Exception {
		// A null expire means the value is stored with no expiry, through put(key, value).
		if (expire == null) {
			return put(key, value);
		}
		try {
			Object result = this.cache.put(key, value, expire);
			return result;
		} catch (Exception e) {
			log.error("put expire cache exception.{},{},{},{}.", new Object[] {
					key, value, expire, e.getMessage() });
			throw new IllegalStateException("memcache put error.key=" + key, e.getCause());
		}
	}

	public Object put(String key, Object value, int sec) throws Exception {
		// A non-positive sec also stores with no expiry; for example, put("k", v, -5) is the same
		// as put("k", v).
		if (sec <= 0) {
			return put(key, value);
		}
		try {
			Object result = this.cache.put(key, value, sec);
			return result;
		} catch (Exception e) {
			log.error("put expire cache exception.{},{},{},{}.", new Object[] {
					key, value, Integer.valueOf(sec), e.getMessage() });
			throw new IllegalStateException("memcache put error.key=" + key, e.getCause());
		}
	}

	public boolean remove(String key) throws Exception {
		try {
			// The client result is unboxed, so a null return throws NullPointerException inside
			// the try and comes out as IllegalStateException.
			boolean res = ((Boolean) this.cache.remove(key)).booleanValue();
			log.info("remove:{},{}.", new Object[] { key, Boolean.valueOf(res) });
			return res;
		} catch (Exception e) {
			log.error("remove cache exception.{},{}.", new Object[] { key,
					e.getMessage() });
			throw new IllegalStateException("memcache remove error.key=" + key, e.getCause());
		}

	}

	public boolean containsKey(String key) throws Exception {
		try {
			boolean res = this.cache.containsKey(key);

			return res;
		} catch (Exception e) {
			log.error("contain cache exception.{},{}.", new Object[] { key,
					e.getMessage() });
			throw new IllegalStateException("memcache contain error.key=" + key, e.getCause());
		}
	}

	/**
	 * Clears the whole cache the client is connected to, not just keys written through this proxy.
	 */
	public boolean clearCache() throws Exception {
		try {
			boolean result = this.cache.clear();

			return result;
		} catch (Exception e) {
			log.error("clear cache exception.{}.", new Object[] { e.getMessage() });
			throw new IllegalStateException("memcache clear error.",e.getCause());
		}
	}
}
