/*
 * A Runnable whose every run makes one user game-list query through a shared static proxy. It
 * discards the result and prints any IOException.
 */
package com.cyvolio.iface.test.gameViewer;

import com.cyvolio.iface.proxy.gameViewer.GameViewerQueryProxy;

import java.io.IOException;

public class TestTask implements Runnable{
	
	private static GameViewerQueryProxy gameViewerQueryProxy = GameViewerQueryProxy.getInstance();


	public void run() {
		try {
			gameViewerQueryProxy.gameListByUser("996739");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
