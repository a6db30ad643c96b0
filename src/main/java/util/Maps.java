package util;

import java.util.HashMap;

/**
 * Builds a map from keys and values given in turn.
 */
public final class Maps {
    private Maps() {
    }

    public static HashMap hashMapOf(Object... keysAndValues) {
        HashMap map = new HashMap();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
