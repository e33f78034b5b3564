/*
 * Stand-in for the memcached client library's factory: creates a cache manager by class name.
 */
package com.alisoft.xplatform.asf.cache.memcached;

import com.alisoft.xplatform.asf.cache.ICacheManager;

public class CacheUtil {

	@SuppressWarnings("unchecked")
	public static <T> ICacheManager<T> getCacheManager(Class<T> cacheType, String managerClassName) {
		try {
			return (ICacheManager<T>) Class.forName(managerClassName).newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("cannot create " + managerClassName, e);
		}
	}
}
