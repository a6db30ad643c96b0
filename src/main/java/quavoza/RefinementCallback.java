package quavoza;

import descriptors.DescriptorResolution;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.i0_2;

import qd.r_2;

import wl.l_2;

public final class RefinementCallback extends l_2 implements Function1 {
   public final km.f_2 descriptor;

   public RefinementCallback(
           km.f_2 descriptor,
           JavaTypeAttributes $attr,
           TypeMapping typeMapping,
           i0_2 $primitiveLoweredTypealiasExpansion) {
      super(1);
      this.descriptor = descriptor;
   }

   @Override
   public final Object invoke(Object o) {
      // The argument is only cast and checked under the name kotlinTypeRefiner; a wrong type
      // throws ClassCastException.
      r_2.r((kotlin.reflect.jvm.internal.impl.types.checker.h_2)o, "kotlinTypeRefiner");
      km.f_2 target = this.descriptor;
      // The field is already typed km.f_2, so this test only filters out null.
      if(!(target instanceof km.f_2)) {
         target = null;
      }

      if(target != null) {
         DescriptorResolution.forceResolve(target);
      }

      // Always returns null; the call exists for the forceResolve side effect.
      return null;
   }
}
