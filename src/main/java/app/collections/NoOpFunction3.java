/*
 * Three-argument function that ignores its arguments and returns Unit; one shared instance is
 * enough because it keeps no state.
 */
package app.collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import wl.l_2;

public final class NoOpFunction3 extends l_2 implements Function3 {
   public static final NoOpFunction3 INSTANCE = new NoOpFunction3();

   public NoOpFunction3() {
      super(3);
   }

   @Override
   public final Object invoke(Object object, Object object1, Object object2) {
      return Unit.INSTANCE;
   }

}
