/*
 * Predicate that returns true for every argument; one shared instance serves all callers because
 * it holds no state.
 */
package app.collections;

import kotlin.jvm.functions.Function1;

import wl.l_2;

public final class AlwaysTrueFunction extends l_2 implements Function1<Object, Boolean> {
   public static final AlwaysTrueFunction INSTANCE = new AlwaysTrueFunction();

   public AlwaysTrueFunction() {
      super(1);
   }

   @Override
   public final Boolean invoke(Object object) {
      return Boolean.TRUE;
   }

}
