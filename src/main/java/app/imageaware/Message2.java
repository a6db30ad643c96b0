/*
 * Carries a command type and a data map through the queue.
 */
package app.imageaware;

import java.util.HashMap;

@SuppressWarnings("ALL")
public final class Message2 {
	public int type = -10;
	public HashMap data = new HashMap();

	public Message2(int command) {
		type = command;
	}
}
