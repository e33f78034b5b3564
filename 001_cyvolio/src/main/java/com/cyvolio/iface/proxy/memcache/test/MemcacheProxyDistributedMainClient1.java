/*
 * Reads "key0" once through a proxy configured from memcachedDistributed1.xml, prints the value,
 * then shuts the proxy down.
 */
package com.cyvolio.iface.proxy.memcache.test;

public class MemcacheProxyDistributedMainClient1 {
	
	 private MemcacheProxyDistributed memcacheProxy;
	 
	public MemcacheProxyDistributedMainClient1() {
		// Touching this static field first initializes the class, which builds the shared instance
		// from memcached.xml; the new file applies only to the proxy created next.
		MemcacheProxyDistributed.configFile = "memcachedDistributed1.xml";
		this.memcacheProxy = new MemcacheProxyDistributed();
	}

	public static void main(String[] args) {

		MemcacheProxyDistributedMainClient1 client = new MemcacheProxyDistributedMainClient1();
		
		try {
			System.out.println(client.memcacheProxy.get("key0"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		client.memcacheProxy.destroy();
	}
}
