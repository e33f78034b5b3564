/*
 * Starts every stand-in server on 127.0.0.1, each on the port its proxy's settings name. main()
 * keeps them running until the process is stopped; start() does the same for tests and may be
 * called more than once.
 */
package stubs;

import java.io.IOException;

import com.cyvolio.iface.util.PropertyUtil;

public class StandIns {

	public static final GameViewerStandIn GAME_VIEWER = new GameViewerStandIn();
	public static final NewnoStandIn NEWNO = new NewnoStandIn();
	public static final LoginStateStandIn LOGIN_STATE = new LoginStateStandIn();
	public static final HttpStandIn HTTP = new HttpStandIn();
	public static final AccountStandIn ACCOUNT = new AccountStandIn();
	public static final GameUserStandIn GAME_USER = new GameUserStandIn();
	public static final UserCentreStandIn USER_CENTRE = new UserCentreStandIn();
	public static final UseridGenStandIn USERID_GEN = new UseridGenStandIn();

	private static boolean started;

	public static synchronized void start() throws IOException {
		if (started) {
			return;
		}
		GAME_VIEWER.start(port("gameViewerProxy.properties", "port"));
		NEWNO.start(port("getNewnoProxy.properties", "port"));
		LOGIN_STATE.start(port("loginStateProxy.properties", "port"));
		ACCOUNT.start(port("accountProxy.properties", "port"));
		USER_CENTRE.start(port("userProxy.properties", "port"));
		GAME_USER.start(port("server-usercentre.properties", "server-port"));
		USERID_GEN.start(port("useridGen.properties", "server-port"));
		HTTP.start(new java.net.URL(PropertyUtil.getPropertiesFromResource("vipProxy.properties").getProperty("url")).getPort());
		started = true;
	}

	static int port(String resource, String key) {
		return Integer.parseInt(PropertyUtil.getPropertiesFromResource(resource).getProperty(key).trim());
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stand-ins running; stop with Ctrl-C or by the process id");
		Thread.currentThread().join();
	}
}
