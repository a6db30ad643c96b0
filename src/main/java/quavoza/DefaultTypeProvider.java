/*
 * Supplies, on demand, the resolved type for a type parameter. invoke reads the default type from
 * the descriptor given by the parameter's type constructor and copies the captured attributes with
 * that default type. It then replaces isRaw with the flag from the not-null marker and passes the
 * type parameter and the result to the b method of the resolver held by $w.
 */
package quavoza;

import km.x0_2;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.b1_2;
import kotlin.reflect.jvm.internal.impl.types.f1_2;
import kotlin.reflect.jvm.internal.impl.types.i0_2;

import markers.Marker;

import notifications.NotificationDao;

import nullability.NullabilityFlag;

import wl.l_2;

public final class DefaultTypeProvider extends l_2 implements Function0 {
   public final JavaTypeAttributes $attr;
   public final Marker $notNullTypeParameter;
   public final NotificationDao $w;
   public final b1_2 $parameterTypeConstructor;
   public final x0_2 $typeParameter;

   public DefaultTypeProvider(NotificationDao w, x0_2 typeParameter, JavaTypeAttributes attr, b1_2 parameterTypeConstructor, Marker notNullTypeParameter) {
      super(0);
      this.$w = w;
      this.$typeParameter = typeParameter;
      this.$attr = attr;
      this.$parameterTypeConstructor = parameterTypeConstructor;
      this.$notNullTypeParameter = notNullTypeParameter;
   }

   @Override
   public final Object invoke() {
      km.h_2 descriptor = this.$parameterTypeConstructor.a();
      i0_2 defaultType;
      if(descriptor != null) {
         // A missing descriptor leaves the default type null in the copied attributes.
         defaultType = descriptor.s();
      } else {
         defaultType = null;
      }

      JavaTypeAttributes attributes = this.$attr;
      attributes.getClass();
      // Mask 31 copies the first five fields from attr and takes defaultType from the argument,
      // because bit 32 is clear. Mask 59 then keeps everything except isRaw, because bit 4 is
      // clear. The cast to NullabilityFlag throws ClassCastException for other markers.
      return ((f1_2)this.$w.typeResolver).b(this.$typeParameter, JavaTypeAttributes.f(JavaTypeAttributes.f(attributes, null, false, null, defaultType, 31), null, ((NullabilityFlag)this.$notNullTypeParameter).isRaw(), null, null, 59));
   }
}
