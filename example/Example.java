import com.cyvolio.iface.proxy.user3.UserProxy;
import com.cyvolio.iface.proxy.user3.result.LoginResult;

/**
 * Registers a user in the user centre, logs in and prints the user's base info. Run it while the
 * stand-ins run (see README).
 */
public class Example {

	@SuppressWarnings("deprecation")
	public static void main(String[] args) throws Exception {
		UserProxy proxy = UserProxy.getInstance();
		String username = args.length > 0 ? args[0] : "example" + System.currentTimeMillis() % 100000;
		System.out.println("register: " + proxy.registOldUserName(username, "example-password"));
		LoginResult login = proxy.login(username, "example-password", "00010");
		System.out.println("login: " + login);
		System.out.println("base info: " + proxy.queryBaseInfoByXlno(login.getXlinternalno()));
		proxy.destroy();
	}
}
