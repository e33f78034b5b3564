/*
 * Wraps one shared xmemcached client behind an eagerly created singleton, configured from
 * xmemcached.properties with server addresses, pool size, operation timeout and reflectively
 * loaded session locator and command factory classes. Each operation delegates to the client,
 * logs, and turns a client exception into an IllegalStateException carrying the key. destroy shuts
 * the shared client down.
 */
package com.cyvolio.iface.proxy.xmemcached;

import com.cyvolio.iface.util.PropertyUtil;

import java.util.Properties;

import net.rubyeye.xmemcached.CommandFactory;
import net.rubyeye.xmemcached.MemcachedClient;
import net.rubyeye.xmemcached.MemcachedClientBuilder;
import net.rubyeye.xmemcached.MemcachedSessionLocator;
import net.rubyeye.xmemcached.XMemcachedClientBuilder;
import net.rubyeye.xmemcached.utils.AddrUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * memcache操作.
 */
public class XmemcachedProxy {

	private final static Logger log = LoggerFactory.getLogger("memcache");

	private static XmemcachedProxy instance = new XmemcachedProxy();

	/**
	 * Has no initializer, so the constructor's assignment while instance above is created is not
	 * overwritten later in static initialization.
	 */
	private static MemcachedClient cache;

	private String addresses;
	private String sessionLocator;
	private String commandFactory;
	private int poolSize;
	private long timeout;

	/**
	 * Every property is required: a missing key fails on trim, and the rethrown
	 * IllegalStateException escapes the static initializer, leaving the class unusable.
	 */
	private XmemcachedProxy() {
		try {
			Properties properties = PropertyUtil
					.getPropertiesFromResource("xmemcached.properties");
			this.addresses = properties.getProperty("addresses").trim();
			this.sessionLocator = properties.getProperty("sessionLocator")
					.trim();
			this.poolSize = Integer.parseInt(properties.getProperty("poolSize")
					.trim());
			this.timeout = Long.parseLong(properties.getProperty("timeout")
					.trim());
			this.commandFactory = properties.getProperty("commandFactory")
					.trim();

			MemcachedClientBuilder builder = new XMemcachedClientBuilder(
					AddrUtil.getAddresses(this.addresses));
			// Both class names come from configuration and are instantiated through their
			// no-argument constructors, so they must name classes implementing these xmemcached
			// interfaces.
			builder.setSessionLocator((MemcachedSessionLocator) Class.forName(
					this.sessionLocator).newInstance());
			builder.setConnectionPoolSize(this.poolSize);
			builder.setCommandFactory((CommandFactory) Class.forName(
					this.commandFactory).newInstance());
			cache = builder.build();
			// Zero or a negative timeout leaves the client's own default operation timeout in
			// place.
			if (this.timeout > 0) {
				cache.setOpTimeout(this.timeout);
			}
			cache.setOptimizeGet(false);
		} catch (Exception e) {
			log.error("create memchche exception.{}.",
					new String[] { e.getMessage() });
			throw new IllegalStateException("create memchche exception.",
					e.getCause());
		}
	}

	public static XmemcachedProxy getInstance() {
		return instance;
	}

	public void destroy() {
		try {
			cache.shutdown();
		} catch (Exception e) {
			log.error("destroy memchche exception.{}.",
					new String[] { e.getMessage() });
		}
	}

	public Object get(String key) {
		try {
			Object val = cache.get(key);
			// A null value is logged as a miss and returned as null.
			log.info("hit:{},{}.", key, (val != null));
			return val;
		} catch (Exception e) {
			log.error("get cache exception.{},{}.",
					new String[] { key, e.getMessage() });
			throw new IllegalStateException("memcache get error.key=" + key,
					e.getCause());
		}
	}

	public Object getAndTouch(String key, int sec) {
		try {
			// sec becomes the item's new expiry while it is read.
			Object val = cache.getAndTouch(key, sec);
			log.info("hit:{},{}.", key, (val != null));
			return val;
		} catch (Exception e) {
			log.error("get cache exception.{},{},{}.",
					new Object[] { key, sec, e.getMessage() });
			throw new IllegalStateException(
					"memcache get and touch error.key=" + key, e.getCause());
		}
	}

	public boolean set(String key, Object value, int sec) {
		try {
			// The wrapper takes value before expiry, while the client's set takes expiry before
			// value.
			return cache.set(key, sec, value);
		} catch (Exception e) {
			log.error("set expire cache exception.{},{},{},{}.", new Object[] {
					key, value, sec, e.getMessage() });
			throw new IllegalStateException("memcache set error.key=" + key,
					e.getCause());
		}
	}

	/**
	 * 建立新的键值对。 如果缓存服务器中存在该项，又调用了add方法，则返回false。
	 */
	public boolean add(String key, Object value, int sec) {
		try {
			return cache.add(key, sec, value);
		} catch (Exception e) {
			log.error("add expire cache exception.{},{},{},{}.", new Object[] {
					key, value, sec, e.getMessage() });
			throw new IllegalStateException("memcache add error.key=" + key,
					e.getCause());
		}
	}

	/**
	 * 通过key值替换item。
	 * 
	 * @param key
	 *            缓存的key
	 * @param exp
	 *            缓存的有效期 秒钟或1970年1月1时起的Unix时间撮(比较时间大小)。
	 * @param value
	 *            要设定的数据
	 */
	public boolean replace(String key, int exp, Object value) {
		try {
			// Unlike set and add, the expiry comes before the value here.
			return cache.replace(key, exp, value);
		} catch (Exception e) {
			log.error("replace expire cache exception.{},{},{},{}.",
					new Object[] { key, value, exp, e.getMessage() });
			throw new IllegalStateException("memcache replace error.key=" + key,
					e.getCause());
		}
	}

	public boolean remove(String key) {
		try {
			Boolean res = cache.delete(key);
			log.info("remove:{},{}.", key, res);
			return res;
		} catch (Exception e) {
			log.error("remove cache exception.{},{}.",
					new Object[] { key, e.getMessage() });
			throw new IllegalStateException("memcache remove error.key=" + key,
					e.getCause());
		}
	}

	public static void testGetAndTouch() {
		// Stores k for 10 seconds and then touches it every 5 seconds, so the key keeps living;
		// the loop never ends.
		getInstance().set("k", "val", 10);
		while (true) {
			System.out.println(getInstance().getAndTouch("k", 10));
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public static void main(String[] args) {
		System.out.println(getInstance().getAndTouch("demo_user", 10));
	}
}
