/*
 * Holds seven public, final hash maps and sets plus a ready flag as a plain mutable holder.
 * Nothing here reads or writes them, so callers own their contents.
 */
package app.cache;

import java.util.HashMap;
import java.util.HashSet;

public final class ScreenCache {
    public final HashMap entriesByKey = new HashMap();

    public final HashMap valuesByKey = new HashMap();

    public final HashMap indexByKey = new HashMap();

    public final HashSet firstSet = new HashSet();

    public final HashSet secondSet = new HashSet();

    public final HashSet thirdSet = new HashSet();

    public final HashMap mappedByKey = new HashMap();

    public boolean ready;
}
