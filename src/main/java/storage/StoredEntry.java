package storage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * The values of a stored JSON document, by key.
 */
public final class StoredEntry {
    public final Map<String, Object> values;

    private StoredEntry(Map<String, Object> values) {
        this.values = values;
    }

    public static StoredEntry fromJson(JSONObject json) {
        Map<String, Object> values = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, json.opt(key));
        }
        return new StoredEntry(values);
    }
}
