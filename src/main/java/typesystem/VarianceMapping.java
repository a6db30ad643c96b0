/*
 * Precomputed table that maps each Variance ordinal to a small case number for switches over
 * Variance.
 */
package typesystem;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class VarianceMapping {
    // Switch index for each Variance ordinal.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Entries start at 1, so 0 marks an unmapped constant. Each catch leaves a missing
        // constant at 0 instead of failing class setup. Example: IN_VARIANCE's slot holds 2.
        int[] mapping = new int[Variance.values().length];
        try {
            mapping[Variance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Variance.IN_VARIANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Variance.OUT_VARIANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
