/*
 * Stand-in for the memcached client library's cache manager: reads its config file, then hands
 * out the named caches.
 */
package com.alisoft.xplatform.asf.cache;

public interface ICacheManager<T> {

	void setConfigFile(String configFile);

	void start();

	T getCache(String name);

	void stop();
}
