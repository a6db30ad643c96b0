/*
 * Maps each Mode ordinal to a fixed case number: CACHE is 1, DEFAULT is 2 and REMOTE_ONLY is 3.
 * Any constant missing at run time is skipped and keeps 0.
 */
package fetch;

import policy.Mode;

public abstract class ModeSwitchMap {
   public static final int[] $SwitchMap$policy$Mode;

   static {
      int[] map = new int[Mode.values().length];
      try {
         map[Mode.CACHE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Mode.DEFAULT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Mode.REMOTE_ONLY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$policy$Mode = map;
   }
}
