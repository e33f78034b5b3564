package com.cyvolio.iface.proxy.user3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import com.cyvolio.iface.util.PropertyUtil;

import stubs.StandIns;
import stubs.UserCentreStandIn;

/**
 * UserProxy built from settings with long connections, a first address where nothing listens, and
 * a login pool of its own. The settings are put in front of the project's for the moment this
 * JVM builds the singleton.
 */
@SuppressWarnings("deprecation")
public class UserCentrePoolTest {

	private static UserProxy proxy;

	@BeforeClass
	public static void start() throws Exception {
		StandIns.start();
		Properties settings = PropertyUtil.getPropertiesFromResource("userProxy.properties");
		settings.setProperty("ip", "127.0.0.2," + settings.getProperty("ip"));
		settings.setProperty("interval", "1");
		settings.setProperty("long_connection", "true");
		settings.setProperty("max_connection", "2");
		settings.setProperty("use_login", "true");
		// The folder this test class was loaded from, where the altered file is written.
		File front = new File(UserCentrePoolTest.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		File file = new File(front, "userProxy.properties");
		FileOutputStream out = new FileOutputStream(file);
		settings.store(out, null);
		out.close();
		// The file is deleted in finally, so the altered settings are gone once the singleton
		// exists or getInstance fails.
		try {
			proxy = UserProxy.getInstance();
		} finally {
			file.delete();
		}
		// Nothing listens on the first address, so test() is retried up to 50 times, 100 ms apart.
		// Only an IOException is retried, and any other exception stops start().
		for (int i = 0; i < 50; i++) {
			try {
				proxy.test();
				break;
			} catch (java.io.IOException e) {
				Thread.sleep(100);
			}
		}
	}

	/**
	 * Polls for up to about five seconds until the switcher has chosen the given server, then
	 * asserts that it has.
	 */
	private static void waitFor(UserServerSwitcher switcher, UserServer server) throws InterruptedException {
		for (int i = 0; i < 50 && switcher.getUserServer() != server; i++) {
			Thread.sleep(100);
		}
		assertSame(server, switcher.getUserServer());
	}

	@Test
	public void pooledConnectionsAfterFailover() throws Exception {
		assertTrue(UserProxy.long_connection);
		assertTrue(proxy.isCommonServiceValid());
		assertEquals(1, proxy.registOldUserName("pool1", "pwd").getResult());
		int before = StandIns.USER_CENTRE.accepted.get();
		for (int i = 0; i < 30; i++) {
			assertEquals(1, proxy.existUser("pool1").getResult());
		}
		assertTrue(StandIns.USER_CENTRE.accepted.get() - before <= 3);
		assertEquals(1, proxy.login("pool1", "pwd", "").getResult());
		assertTrue(proxy.isLoginServiceValid());
	}

	@Test
	public void switcherMovesBackWhenTheFirstComesUp() throws Exception {
		// Takes a free port and closes it, so the first server starts with nothing listening.
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		UserServer first = new UserServer("127.0.0.1", port, 2000, "GBK", 2);
		UserServer second = new UserServer("127.0.0.1", 8866, 2000, "GBK", 2);
		List<UserServer> servers = new ArrayList<UserServer>();
		servers.add(first);
		servers.add(second);
		UserServerSwitcher switcher = new UserServerSwitcher(servers, 1);
		UserCentreStandIn revived = new UserCentreStandIn();
		try {
			waitFor(switcher, second);
			assertTrue(switcher.isValid());
			assertEquals(3, switcher.getUserServer().existUser("nobody", 0).getResult());
			revived.start(port);
			waitFor(switcher, first);
			assertEquals(3, switcher.getUserServer().existUser("nobody", 0).getResult());
			revived.stop();
		} finally {
			switcher.destroy();
			revived.stop();
		}
		// After destroy, the first server's pool must refuse a call.
		try {
			first.existUser("nobody", 0);
			fail("a destroyed switcher's pool answered");
		} catch (Exception e) {
			// expected
		}
	}

	@Test
	public void destroyClosesThePools() throws Exception {
		assertTrue(proxy.isValid());
		// Destroys the shared singleton, after which a call must throw.
		proxy.destroy();
		try {
			proxy.existUser("pool1");
			fail("a destroyed proxy answered");
		} catch (Exception e) {
			// expected
		}
	}
}
