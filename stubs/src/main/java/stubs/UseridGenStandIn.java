/*
 * Stand-in for the user-id generator: answers Gen_UID with code 0000 and a new 15-digit id as
 * raw text, in the game-user centre's frame.
 */
package stubs;

import java.util.Map;

public class UseridGenStandIn extends GameUserStandIn {

	private long next = 100000000200000L;

	@Override
	protected int answer(String cmd, Map<String, String> req, Map<String, String> reply) {
		if (!"Gen_UID".equals(cmd)) {
			return 2;
		}
		reply.put("", String.valueOf(++next));
		return 0;
	}
}
