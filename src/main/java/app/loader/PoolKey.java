/*
 * Describes a model with a width and height, so equality and hashing cover all three fields.
 * Instances are taken from a static queue when one is there.
 */
package app.loader;

import java.util.ArrayDeque;

import util.Hex;

public final class PoolKey {
    public static final ArrayDeque<PoolKey> pool;
    public int height;
    public Object model;
    public int width;

    static {
        char[] hexChars = Hex.chars;
        pool = new ArrayDeque<>(0);
    }

    // Reuses a pooled key when one is available.
    public static PoolKey obtain(Object obj) {
        PoolKey key;
        // The lock covers only the poll. The fields are reset afterwards, so a reused key never
        // keeps its old model or size.
        synchronized (pool) {
            key = pool.poll();
        }
        if (key == null) {
            key = new PoolKey();
        }
        key.model = obj;
        // obtain sets both sizes to 0, whatever they held before.
        key.width = 0;
        key.height = 0;
        return key;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (!(obj instanceof PoolKey)) {
            return false;
        }
        PoolKey other = (PoolKey) obj;
        // model must be non-null. Equal keys hash equally, since hashCode uses the same three
        // fields.
        if (this.height == other.height && this.width == other.width && this.model.equals(other.model)) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // For example, width 2, height 3 and a model hash of 5 give (2*31+3)*31+5 = 2020.
        return (((this.width * 31) + this.height) * 31) + this.model.hashCode();
    }
}
