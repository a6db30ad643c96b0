/*
 * Base for simple string key-value stores backed by a Hashtable. It also holds a key, a numeric
 * limit and a mode, all fixed at construction, plus settable name, label and tag strings. Both
 * arms of every switch on mode run the same statements.
 */
package store;

import java.util.Hashtable;

public abstract class BaseStore {

    /**
     * Hashtable synchronizes each call and throws NullPointerException for a null key or value.
     */
    public final Hashtable<String, String> table;
    public final String key;

    public String name;
    public String label;
    public String tag;

    public final int limit;
    public final int mode;

    public BaseStore(
            final String key, final int limit, final int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
            default:
                this.table = new Hashtable<String, String>();
                this.key = key;
                this.limit = limit;
                break;
            case 0:
                this.table = new Hashtable<String, String>();
                this.key = key;
                this.limit = limit;
                break;
        }
    }

    // The second argument is the key, the first one the stored value.
    public final void put(final String value, final String key) {
        // Overwrites any earlier value stored under the same key. A null key or value throws.
        switch (this.mode) {
            case 0:
                this.table.put(key, value);
                break;
            default:
                this.table.put(key, value);
                break;
        }
    }

    /**
     * Returns null for a key that was never stored, and a null key throws. The stored String comes
     * back typed as Object, so callers must cast it.
     */
    public final Object get(final String key) {
        switch (this.mode) {
            case 0:
                return this.table.get(key);
            default:
                return this.table.get(key);
        }
    }

    public final String getTag() {
        switch (this.mode) {
            case 0:
                return this.tag;
            default:
                return this.tag;
        }
    }

    public final String getLabel() {
        switch (this.mode) {
            case 0:
                return this.label;
            default:
                return this.label;
        }
    }

    public final String getName() {
        switch (this.mode) {
            case 0:
                return this.name;
            default:
                return this.name;
        }
    }
}
