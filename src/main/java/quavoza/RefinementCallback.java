/*
 * A one-argument callback whose argument must be a KotlinTypeRefiner. It forces resolution of the
 * stored class descriptor when that descriptor is non-null, and it always returns null.
 */
package quavoza;

import descriptors.DescriptorResolution;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.i0_2;

import qd.r_2;

import wl.l_2;

public final class RefinementCallback extends l_2 implements Function1 {
   public final kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor descriptor;

   public RefinementCallback(
           kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor descriptor,
           JavaTypeAttributes $attr,
           TypeMapping typeMapping,
           i0_2 $primitiveLoweredTypealiasExpansion) {
      super(1);
      this.descriptor = descriptor;
   }

   @Override
   public final Object invoke(Object o) {
      // A non-refiner argument throws ClassCastException at this cast.
      r_2.r((kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner)o, "kotlinTypeRefiner");
      kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor target = this.descriptor;
      // The field is already typed kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor, so this test only filters out null.
      if(!(target instanceof kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor)) {
         target = null;
      }

      // A null descriptor skips resolution, and the result is still null.
      if(target != null) {
         DescriptorResolution.forceResolve(target);
      }

      return null;
   }
}
