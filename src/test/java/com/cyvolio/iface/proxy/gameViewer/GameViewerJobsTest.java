/*
 * Drives the four game-viewer clients (pooled, client, query and update singletons) against one
 * server, writing through one client and reading back through another. Each test keeps its own
 * pids and users (pidA and 5001, pidB and 6001, pidC and 7001) so tests do not see each other's
 * games. In these checks valid writes return 1, and blank or malformed arguments return 2. The
 * `isActive` calls throw `IllegalArgumentException` instead. A separate `GameViewerProxy` instance
 * checks that pooled connections are reused and closed by `destroy`.
 */
package com.cyvolio.iface.proxy.gameViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.cyvolio.iface.test.gameViewer.GameViewerTestMain;
import com.cyvolio.iface.test.gameViewer.TestTask;

import stubs.GameViewerStandIn;
import stubs.StandIns;

public class GameViewerJobsTest {

	private final GameViewerProxy pooled = GameViewerProxy.getInstance();
	private final GameViewerClientProxy client = GameViewerClientProxy.getInstance();
	private final GameViewerQueryProxy query = GameViewerQueryProxy.getInstance();
	private final GameViewerUpdateProxy update = GameViewerUpdateProxy.getInstance();

	@BeforeClass
	public static void startStandIns() throws IOException {
		StandIns.start();
	}

	/**
	 * Builds a `Game` with its five fields set; gamename stays unset and is only filled in through
	 * `updateGameConfig`.
	 */
	private static Game game(String gameid, String svrid, String svruid, String svrname, String role) {
		Game game = new Game();
		game.setGameid(gameid);
		game.setSvrid(svrid);
		game.setSvruid(svruid);
		game.setSvrname(svrname);
		game.setRole(role);
		return game;
	}

	@Test
	public void listsAddAndActiveGames() throws IOException {
		assertEquals(1, pooled.addGameListByPid("pidA", "100001"));
		assertEquals(1, client.addGameListByUser("5001", "100002"));
		assertEquals(1, update.addGameListByUser("5001", "100003"));
		assertEquals(1, update.addGameListByPid("pidA", "100004"));
		// A user with a letter in it and a blank user are both refused with 2.
		assertEquals(2, update.addGameListByUser("x5001", "100003"));
		assertEquals(2, pooled.addGameListByUser(" ", "100003"));

		assertEquals(2, query.gameListByUser("5001").getGames().size());
		assertEquals(2, client.gameListByPid("pidA").getGames().size());
		// Games come back in insertion order: 100001 added through pooled, then 100004 through
		// update.
		assertEquals("100004", pooled.gameListByPid("pidA").getGames().get(1).getGameid());
		// A blank pid gives result 2 and a null list, while an unknown user gives an empty list.
		GameList blank = query.gameListByPid(" ");
		assertEquals(2, blank.getResult());
		assertNull(blank.getGames());
		assertEquals(0, client.gameListByUser("5999").getGames().size());

		assertTrue(query.isActiveGameByPid("pidA", "100001"));
		assertTrue(query.isActiveGameByUser("5001", "100003"));
		// 100001 was added for pidA only, so it is not active for user 5001.
		assertFalse(query.isActiveGameByUser("5001", "100001"));
		try {
			// A blank user throws instead of returning a code.
			query.isActiveGameByUser("", "100001");
			fail("a blank user was accepted");
		} catch (IllegalArgumentException e) {
			// expected
		}
	}

	@Test
	public void gameInfoUpdatesAndRemoval() throws IOException {
		assertEquals(1, update.updateGameInfoByPid("pidB", "200001", "1", "11", "s1"));
		assertEquals(1, update.updateGameInfoByUser("6001", "200001", "1", "11", "s1"));
		// This overload takes both pid and user, so 200002 lands under pidB and 6001 at once.
		assertEquals(1, update.updateGameInfoByPid("pidB", "6001", "200002", "2", "22", "s2"));
		assertEquals(1, client.updateGameInfoByPid("pidB", game("200003", "3", "33", "s3", "r3")));
		assertEquals(1, pooled.updateGameInfoByUser("6001", game("200003", "3", "33", "s3", "r3")));
		// Overwrites 200001 for both keys with the server 9 values that the reads below return.
		assertEquals(1, update.updateGameInfoByPidAndUser("pidB", "6001", game("200001", "9", "99", "s9", "r9")));
		// A user containing a letter, an empty svrid and a blank gameid each give 2.
		assertEquals(2, update.updateGameInfoByUser("60x1", game("200001", "9", "99", "s9", "r9")));
		assertEquals(2, update.updateGameInfoByPid("pidB", "200001", "", "11", "s1"));
		assertEquals(2, pooled.updateGameInfoByPid("pidB", game(" ", "1", "1", "1", "1")));

		// A middle argument of 1 goes with a user and 0 with a pid, as used in these two reads.
		GameList one = client.getGameInfo("6001", 1, "200001");
		assertEquals(1, one.getGames().size());
		Game got = one.getGames().get(0);
		assertEquals("s9", got.getSvrname());
		assertEquals("r9", got.getRole());
		assertEquals("99", pooled.getGameInfo("pidB", 0, "200001").getGames().get(0).getSvruid());
		// Each key holds 200001, 200002 and 200003, since 200002 came from the combined call.
		assertEquals(3, pooled.gameListByPid("pidB").getGames().size());
		assertEquals(3, pooled.gameListByUser("6001").getGames().size());

		// Removing a key's cache empties its game list; an empty pid gives 2.
		assertEquals(1, update.removeGameCacheByPid("pidB"));
		assertEquals(1, pooled.removeGameCacheByUser("6001"));
		assertEquals(0, client.gameListByPid("pidB").getGames().size());
		assertEquals(0, client.gameListByUser("6001").getGames().size());
		assertEquals(2, client.removeGameCacheByPid(""));
	}

	@Test
	public void svrInfoConfigAndPermission() throws IOException {
		update.updateGameInfoByPid("pidC", "300001", "1", "11", "old");
		update.updateGameInfoByUser("7001", "300001", "1", "11", "old");
		update.updateGameInfoByUser("7001", "300001", "1", "11", "old");
		update.updateGameInfoByUser("7002", "300001", "2", "12", "other");
		// Rewrites svruid and svrname on every entry for game 300001 on server 1, under pids and
		// users alike. User 7002's entry on server 2 keeps "other", and an empty svruid gives 2.
		assertEquals(1, update.updateSvrInfo("300001", "1", "111", "new"));
		assertEquals(2, pooled.updateSvrInfo("300001", "1", "", "new"));
		assertEquals("new", client.gameListByPid("pidC").getGames().get(0).getSvrname());
		assertEquals("111", query.gameListByUser("7001").getGames().get(0).getSvruid());
		assertEquals("other", query.gameListByUser("7002").getGames().get(0).getSvrname());

		List<GameConfig> configs = new ArrayList<GameConfig>();
		configs.add(new GameConfig("300001", "仙宠"));
		// A config attaches a gamename to matching entries; sending an empty list clears it again,
		// so it reads back null.
		assertEquals(1, query.updateGameConfig(configs));
		assertEquals("仙宠", pooled.gameListByUser("7001").getGames().get(0).getGamename());
		assertEquals(1, query.updateGameConfig(new ArrayList<GameConfig>()));
		assertNull(pooled.gameListByUser("7001").getGames().get(0).getGamename());

		// The server's permission table is read directly to see what each `setPermission` call
		// did.
		GameViewerStandIn standIn = StandIns.GAME_VIEWER;
		// The third argument picks the action. 0 stores {1,2}, 1 with "1" leaves a single entry, 2
		// drops the address and 5 is refused with 2.
		assertEquals(1, query.setPermission("127.0.0.9", "1,2", 0));
		assertEquals(new HashSet<String>(java.util.Arrays.asList("1", "2")), standIn.permissions.get("127.0.0.9"));
		assertEquals(1, query.setPermission("127.0.0.9", "1", 1));
		assertEquals(1, standIn.permissions.get("127.0.0.9").size());
		assertEquals(1, query.setPermission("127.0.0.9", null, 2));
		assertNull(standIn.permissions.get("127.0.0.9"));
		assertEquals(2, query.setPermission("127.0.0.9", "1", 5));
	}

	@Test
	public void pooledConnectionsAreReusedAndDestroyed() throws IOException {
		// A separate pool from the configured host and port, so destroying it leaves the singleton
		// working.
		GameViewerProxy own = new GameViewerProxy(GameViewerClientConfig.getHost(), GameViewerClientConfig.getPort(), 6000, 2);
		int before = StandIns.GAME_VIEWER.accepted.get();
		for (int i = 0; i < 10; i++) {
			assertEquals(1, own.gameListByUser("8001").getResult());
		}
		// Ten calls in a row open only one new server connection, so the pool reuses it.
		assertEquals(before + 1, StandIns.GAME_VIEWER.accepted.get());
		// After `destroy`, a call throws `IOException` instead of opening a new connection.
		own.destroy();
		try {
			own.gameListByUser("8001");
			fail("a destroyed pool still answered");
		} catch (IOException e) {
			// expected
		}
	}

	@Test
	public void driversRun() throws Exception {
		// The command-line driver and `TestTask` run against the same server; the last check shows
		// the driver's add reached it.
		GameViewerTestMain.main(new String[] { "addGameListByUser", "9001", "400001" });
		GameViewerTestMain.main(new String[] { "gameListByUser", "9001" });
		new TestTask().run();
		assertTrue(query.isActiveGameByUser("9001", "400001"));
	}
}
