/*
 * Shared constants: a kind 0 SparseBitSet holding Long.MIN_VALUE, and a LongValue wrapping
 * Long.MIN_VALUE.
 */
package util.bitset;

import common.LongValue;

public final class SparseBitSets {

    public static final SparseBitSet EMPTY = new SparseBitSet("", Long.MIN_VALUE, 0);

    public static final LongValue MIN_TIMESTAMP = new LongValue(Long.MIN_VALUE);
}
