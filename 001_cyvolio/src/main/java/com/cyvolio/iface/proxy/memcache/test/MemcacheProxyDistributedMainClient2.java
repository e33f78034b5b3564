/*
 * Reads "key0" once through a proxy configured from memcachedDistributed2.xml, prints the value,
 * then shuts the proxy down.
 */
package com.cyvolio.iface.proxy.memcache.test;

public class MemcacheProxyDistributedMainClient2 {
	
	 private MemcacheProxyDistributed memcacheProxy;
	 
	public MemcacheProxyDistributedMainClient2() {
		// Touching this static field first initializes the class, which builds the shared instance
		// from memcached.xml; the new file applies only to the proxy created next.
		MemcacheProxyDistributed.configFile = "memcachedDistributed2.xml";
		this.memcacheProxy = new MemcacheProxyDistributed();
	}

	public static void main(String[] args) {

		MemcacheProxyDistributedMainClient2 client = new MemcacheProxyDistributedMainClient2();
		
		try {
			System.out.println(client.memcacheProxy.get("key0"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		client.memcacheProxy.destroy();
	}
}
