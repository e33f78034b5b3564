/*
 * JUnit tests that each call one GameViewerProxy operation with fixed identifiers and print the
 * return value. The pid and user tests share one gameid, and the remove tests use the same pid and
 * internal number as the add tests. An IOException is printed rather than failing the test. JUnit
 * sets no order between these tests, so the list query may run before or after the adds.
 */
package com.cyvolio.iface.test.gameViewer;

import com.cyvolio.iface.proxy.gameViewer.GameViewerProxy;

import java.io.IOException;

import org.junit.Test;

public class GameViewerProxyTest {
	/**
	 * An instance field, so getInstance is called each time JUnit creates a test instance, which
	 * it does once per test method.
	 */
	GameViewerProxy gameViewerProxy = GameViewerProxy.getInstance();
	
	private String pid = "12345648sdfaadf";
	
	private String xlinternalno = "48491399";
	
	private String gameid = "000042";	

	@Test
	public void testAddGameListByPid() {
		try {
			System.out.println(gameViewerProxy.addGameListByPid(pid,gameid));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	@Test
	public void testGameListByUser() {
		
		
		try {
			System.out.println(gameViewerProxy.gameListByUser(xlinternalno));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	@Test
	public void testAddGameListByUser() {
		
		try {
			System.out.println(gameViewerProxy.addGameListByUser(xlinternalno,gameid));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testRemoveGameCacheByPid() {
		
		try {
			System.out.println(gameViewerProxy.removeGameCacheByPid(pid));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Test
	public void testRemoveGameCacheByUser() {
		
		try {
			System.out.println(gameViewerProxy.removeGameCacheByUser(xlinternalno));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


}
