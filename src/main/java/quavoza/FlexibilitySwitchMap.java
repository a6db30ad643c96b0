/*
 * Maps JavaTypeFlexibility ordinals to case numbers: FLEXIBLE_LOWER_BOUND is 1,
 * FLEXIBLE_UPPER_BOUND is 2 and INFLEXIBLE is 3. A constant missing at run time is skipped and
 * keeps 0.
 */
package quavoza;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;

public abstract class FlexibilitySwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] map = new int[JavaTypeFlexibility.values().length];
      try {
         map[JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[JavaTypeFlexibility.FLEXIBLE_UPPER_BOUND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[JavaTypeFlexibility.INFLEXIBLE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = map;
   }
}
