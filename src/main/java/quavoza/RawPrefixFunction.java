/*
 * One shared, stateless instance casts its argument to String and returns a new string with a
 * prefix. For example, "List<T>" becomes "(raw) List<T>", and a non-String argument fails the
 * cast.
 */
package quavoza;

import kotlin.jvm.functions.Function1;

import qd.r_2;

import wl.l_2;

/**
 * Prefixes a rendered type with "(raw) ".
 */
public final class RawPrefixFunction extends l_2 implements Function1 {
   public static final RawPrefixFunction instance = new RawPrefixFunction();

   public RawPrefixFunction() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      String it = (String) o;
      r_2.r(it, "it");
      return "(raw) " + it;
   }
}
