/*
 * Writes "value" under key0, key1, key2 and onward, each with a 60-second expiry, about every 10
 * ms, printing each put result. It stops only when a put throws.
 */
package com.cyvolio.iface.proxy.memcache.test;

public class MemcacheProxyDistributedMainPut {
	
	 private MemcacheProxyDistributed memcacheProxy;
	 
	public MemcacheProxyDistributedMainPut() {
		MemcacheProxyDistributed.configFile = "memcachedDistributed.xml";
		this.memcacheProxy = new MemcacheProxyDistributed();
	}

	public static void main(String[] args) {

		MemcacheProxyDistributedMainPut client = new MemcacheProxyDistributedMainPut();
		
		int i = 0;
		try {
			while(true) {
				// Because sec is 60, which is positive, this takes the expiring put path rather
				// than the plain put.
				System.out.println(client.memcacheProxy.put("key"+i++, "value", 60));
				try {
					// An interrupt is swallowed, so it neither ends the loop nor keeps the
					// interrupt flag set.
					Thread.sleep(10);
				} catch (InterruptedException e) {
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
