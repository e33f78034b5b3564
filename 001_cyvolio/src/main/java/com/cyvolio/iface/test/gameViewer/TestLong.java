/*
 * Makes one user game-list query, then opens ten socket connections one second apart. The host and
 * port come from the testlong.host and testlong.port system properties, and the sockets are not
 * closed.
 */
package com.cyvolio.iface.test.gameViewer;

import com.cyvolio.iface.proxy.gameViewer.GameViewerQueryProxy;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class TestLong {
	
	private static GameViewerQueryProxy gameViewerQueryProxy = GameViewerQueryProxy.getInstance();
		
	
	public static void main(String[] args) {
		try {
			gameViewerQueryProxy.gameListByUser("996739");
			// Integer.getInteger falls back to 13390 when the property is absent or not an
			// integer.
			SocketAddress addr = new InetSocketAddress(System.getProperty("testlong.host", "gameserver.example"), Integer.getInteger("testlong.port", 13390));
			for (int i = 0; i < 10; i++) {
				Socket socket = new Socket();			
				socket.connect(addr);
				Thread.sleep(1000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
