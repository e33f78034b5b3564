/*
 * Stand-in for the memcached client library's manager. Its config file (memcached.xml unless
 * set) names each client and its servers:
 *   <memcached><client name="mclient" servers="127.0.0.1:11211"/></memcached>
 * Every cache hands its operations on to an xmemcached client; names are looked up without
 * regard to case.
 */
package com.alisoft.xplatform.asf.cache.memcached;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.alisoft.xplatform.asf.cache.ICacheManager;
import com.alisoft.xplatform.asf.cache.IMemcachedCache;

import net.rubyeye.xmemcached.XMemcachedClientBuilder;
import net.rubyeye.xmemcached.utils.AddrUtil;

public class MemcachedCacheManager implements ICacheManager<IMemcachedCache> {

	private String configFile = "memcached.xml";
	private Map<String, MemcachedCache> caches = new HashMap<String, MemcachedCache>();

	public void setConfigFile(String configFile) {
		this.configFile = configFile;
	}

	public void start() {
		InputStream in = MemcachedCacheManager.class.getClassLoader().getResourceAsStream(configFile);
		if (in == null) {
			throw new IllegalStateException("cannot find " + configFile);
		}
		try {
			NodeList clients = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("client");
			for (int i = 0; i < clients.getLength(); i++) {
				Element client = (Element) clients.item(i);
				XMemcachedClientBuilder builder = new XMemcachedClientBuilder(AddrUtil.getAddresses(client.getAttribute("servers")));
				caches.put(client.getAttribute("name").toLowerCase(), new MemcachedCache(builder.build()));
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot start from " + configFile, e);
		} finally {
			try {
				in.close();
			} catch (Exception e) {
			}
		}
	}

	public IMemcachedCache getCache(String name) {
		return caches.get(name.toLowerCase());
	}

	public void stop() {
		for (MemcachedCache cache : caches.values()) {
			cache.destroy();
		}
		caches.clear();
	}
}
