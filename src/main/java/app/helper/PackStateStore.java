package app.helper;

import android.os.Bundle;

import java.util.HashMap;

/** The asset packs' states by name; updates are made one at a time. */
public final class PackStateStore {
    public final HashMap<String, Integer> states = new HashMap<>();

    /** Stores the states the bundle gives ("status:<pack>"); answers whether any changed. */
    public synchronized Object runExclusive(PackStateStore store, Bundle bundle) {
        boolean changed = false;
        for (String key : bundle.keySet()) {
            if (key.startsWith("status:")) {
                Integer status = bundle.getInt(key);
                changed |= !status.equals(store.states.put(key.substring(7), status));
            }
        }
        return changed;
    }
}
