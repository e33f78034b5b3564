/*
 * JUnit tests that exercise the cache proxy one operation at a time: single and multi-key reads,
 * puts with and without expiry, remove, containsKey and clearCache. One proxy instance is fetched
 * before the class runs and destroyed after it. Each test prints results rather than asserting,
 * and catches exceptions, so none of them fail. All tests share the same cache and JUnit fixes no
 * order among them, so what a read prints can depend on which earlier tests wrote keys.
 */
package com.cyvolio.iface.test.memcache;

import com.cyvolio.iface.proxy.memcache.MemcacheProxy;

import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MemcacheProxyTest {

	public static MemcacheProxy memcacheProxy;
	
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		memcacheProxy = MemcacheProxy.getInstance();
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
		// Runs once, after every test in the class has finished.
		memcacheProxy.destroy();
	}


	@Test
	public void testGetString() {
		System.out.println("----------测试查询----------");
		try {
			System.out.println("------------{GET}"+memcacheProxy.get("16C626D4FCE07K191"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testGetStringInt() {
		System.out.println("----------测试查询并保存在本地----------");
		try {
			// Reads key 2222 through the two-argument get both before and after putting it, so the
			// two printed gets show the value on each side of the write.
			System.out.println("------------{GET}"+memcacheProxy.get("2222",5));
			System.out.println("------------{PUT}"+memcacheProxy.put("2222", "2222"));
			System.out.println("------------{GET}"+memcacheProxy.get("2222",5));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testGetMulti() {
		System.out.println("----------测试获取多个----------");
		try {
			System.out.println("------------{GETMULTI}"+memcacheProxy.getMulti(new String[]{"1111","2222"}));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Test
	public void testGetMultiArray() {
		System.out.println("----------测试获取多个----------");
		try {
			Object[] objs=memcacheProxy.getMultiArray(new String[]{"1111","2222"});
			for (Object obj : objs) {
				System.out.println("------------{GETMULTIARRAY}"+obj);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testPutStringObject() {
		System.out.println("----------测试保存----------");
		try {
			for (int i = 0; i < 10; i++) {
				// "3"+i is string concatenation, so the keys run from "30" to "39", and each
				// stores its own key as the value (i=5 writes "35" under "35").
				System.out.println("------------{PUT}"+memcacheProxy.put("3"+i, "3"+i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testPutStringObjectDate() {
		System.out.println("----------测试保存有时效的对象----------");
		try {
			// The expiry is an absolute Date 10000 ms (ten seconds) after the current time.
			System.out.println("------------{PUT}"+memcacheProxy.put("4444", "4444", new Date(System.currentTimeMillis()+10000)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testPutStringObjectInt() {
		System.out.println("----------测试保存有时效的对象----------");
		try {
			// The expiry is passed as the int 10, in whatever units this put overload uses.
			System.out.println("------------{PUT}"+memcacheProxy.put("5555", "5555", 10));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testRemove() {
		System.out.println("----------测试移除对象----------");
		try {
			System.out.println("------------{REMOVE}"+memcacheProxy.remove("5555"));
			// No test here writes 6666, so this line prints the result of removing a key that is
			// absent.
			System.out.println("------------{REMOVE}"+memcacheProxy.remove("6666"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testContainsKey() {
		System.out.println("----------测试是否包含对象----------");
		try {
			System.out.println("------------{CONTAIN}"+memcacheProxy.containsKey("4444"));
			// 5555 is written only by testPutStringObjectInt with an expiry, so its presence
			// depends on test order and on the time elapsed since then.
			System.out.println("------------{CONTAIN}"+memcacheProxy.containsKey("5555"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testDestroy() {
		System.out.println("----------关闭连接----------");
		memcacheProxy.destroy();
	}

	@Test
	public void testClearCache() {
		System.out.println("----------测试清空缓存----------");
		try {
			System.out.println("------------{PUT}"+memcacheProxy.put("1111", "1111"));
			System.out.println("------------{GET}"+memcacheProxy.get("1111"));
			// The same key is printed before and after clearCache, so the second get shows the
			// effect of clearing.
			System.out.println("------------{CLEAR}"+memcacheProxy.clearCache());
			System.out.println("------------{GET}"+memcacheProxy.get("1111"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
