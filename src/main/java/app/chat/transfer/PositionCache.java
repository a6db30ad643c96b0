package app.chat.transfer;

import java.util.Hashtable;

public abstract class PositionCache {
	public static final Hashtable lengths = new Hashtable();

	public static final Hashtable positions = new Hashtable();

	/**
	 * Returns 0 for an id with no entry, and for no id. Stored values must be Integer milliseconds.
	 */
	public static int getPosition(String cachedUrl) {
		Hashtable map = positions;
		if (cachedUrl != null && map.containsKey(cachedUrl)) {
			return ((Integer) map.get(cachedUrl)).intValue();
		}
		return 0;
	}
}
