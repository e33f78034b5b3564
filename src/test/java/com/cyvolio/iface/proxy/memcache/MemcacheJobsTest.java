/*
 * Checks the three memcached clients (`MemcacheProxy`, `MemcacheProxyDistributed` and
 * `XmemcachedProxy`) on storing with and without expiry, multi-key reads, removal, add and
 * replace, and shutdown. Keys are prefixed by area (mc., dist., xm.) so one test does not read
 * another's entries. Expiry checks sleep about two seconds after one-second lifetimes. Separate
 * instances, built by reflection or by `new`, are the only ones destroyed.
 */
package com.cyvolio.iface.proxy.memcache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.Map;

import org.junit.Test;

import com.cyvolio.iface.proxy.memcache.test.MemcacheProxyDistributed;
import com.cyvolio.iface.proxy.memcache.test.MemcacheProxyDistributedMainClient1;
import com.cyvolio.iface.proxy.memcache.test.MemcacheProxyDistributedMainClient2;
import com.cyvolio.iface.proxy.xmemcached.XmemcachedProxy;

/**
 * Needs memcached on 127.0.0.1:11211 (.ci/run starts it).
 */
public class MemcacheJobsTest {

	private final MemcacheProxy proxy = MemcacheProxy.getInstance();

	@Test
	public void memcacheProxy() throws Exception {
		proxy.put("mc.a", "1");
		proxy.put("mc.b", "2", new Date(System.currentTimeMillis() + 60000));
		proxy.put("mc.c", "3", 60);
		assertEquals("1", proxy.get("mc.a"));
		Map<String, Object> multi = proxy.getMulti(new String[] { "mc.a", "mc.b", "mc.none" });
		assertEquals(2, multi.size());
		assertEquals("2", multi.get("mc.b"));
		// `getMultiArray` keeps the input order and puts null for a missing key, while `getMulti`
		// leaves missing keys out.
		assertArrayEquals(new Object[] { "3", null, "1" }, proxy.getMultiArray(new String[] { "mc.c", "mc.none", "mc.a" }));
		assertTrue(proxy.containsKey("mc.c"));
		assertTrue(proxy.remove("mc.c"));
		assertFalse(proxy.remove("mc.c"));
		assertFalse(proxy.containsKey("mc.c"));

		// `get` with a second argument keeps returning the value read earlier even after another
		// client changes it, while plain `get` sees the new value.
		assertEquals("1", proxy.get("mc.a", 30));
		XmemcachedProxy.getInstance().set("mc.a", "changed", 0);
		assertEquals("1", proxy.get("mc.a", 30));
		assertEquals("changed", proxy.get("mc.a"));

		proxy.put("mc.short", "x", 1);
		proxy.put("mc.date", "y", new Date(System.currentTimeMillis() + 1000));
		// Sleeps past both one-second lifetimes, the int one and the `Date` one, with room to
		// spare.
		Thread.sleep(2100);
		assertNull(proxy.get("mc.short"));
		assertNull(proxy.get("mc.date"));

		// `clearCache` empties the server, so even mc.b, stored with a 60-second lifetime, is
		// gone.
		assertTrue(proxy.clearCache());
		assertNull(proxy.get("mc.b"));
	}

	@Test
	public void destroyClosesTheClient() throws Exception {
		// A second instance built by reflection, so `destroy` closes it and not the shared
		// singleton.
		Constructor<MemcacheProxy> constructor = MemcacheProxy.class.getDeclaredConstructor();
		constructor.setAccessible(true);
		MemcacheProxy own = constructor.newInstance();
		own.put("mc.own", "1");
		// After `destroy`, `get` throws `IllegalStateException`.
		own.destroy();
		try {
			own.get("mc.own");
			fail("a destroyed client answered");
		} catch (IllegalStateException e) {
			// expected
		}
	}

	@Test
	public void distributedPutThenClientsRead() throws Exception {
		assertEquals(Boolean.TRUE, MemcacheProxyDistributed.getInstance().put("dist.a", "from-singleton", 60));
		assertEquals("from-singleton", MemcacheProxyDistributed.getInstance().get("dist.a"));
		// The static config file is changed before the next instance is built; each client main
		// then prints the value stored under key0.
		MemcacheProxyDistributed.configFile = "memcachedDistributed.xml";
		MemcacheProxyDistributed put = new MemcacheProxyDistributed();
		put.put("key0", "value", 60);
		put.destroy();
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is captured and restored in finally, so the check sees exactly the two
		// printed lines.
		System.setOut(new PrintStream(printed, true));
		try {
			MemcacheProxyDistributedMainClient1.main(new String[0]);
			MemcacheProxyDistributedMainClient2.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		// Carriage returns are stripped so the comparison holds with either line ending.
		assertEquals("value\nvalue\n", printed.toString().replace("\r", ""));
	}

	@Test
	public void xmemcachedProxy() throws Exception {
		XmemcachedProxy x = XmemcachedProxy.getInstance();
		assertTrue(x.set("xm.a", "1", 60));
		assertEquals("1", x.get("xm.a"));
		// `add` fails on an existing key and `replace` fails on a missing one.
		assertFalse(x.add("xm.a", "2", 60));
		assertTrue(x.add("xm.b", "2", 60));
		assertTrue(x.replace("xm.a", 60, "3"));
		assertFalse(x.replace("xm.none", 60, "3"));
		// `getAndTouch` returns "3" and resets the lifetime to one second, so the key set for 60
		// seconds is gone after the sleep.
		assertEquals("3", x.getAndTouch("xm.a", 1));
		Thread.sleep(2100);
		assertNull(x.get("xm.a"));
		assertTrue(x.remove("xm.b"));
		assertFalse(x.remove("xm.b"));
		XmemcachedProxy.main(new String[0]);
	}
}
