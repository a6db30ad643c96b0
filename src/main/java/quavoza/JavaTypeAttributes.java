/*
 * Holds an immutable set of options that guide how a Java type is turned into a Kotlin type.
 * Changes are made by copying: f builds a new instance, taking each field from either an existing
 * instance or an argument as the mask bits decide, and g is a shortcut that replaces only
 * flexibility. equals and hashCode both leave out visitedTypeParameters, so they stay consistent
 * with each other.
 */
package quavoza;

import java.util.Set;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;
import kotlin.reflect.jvm.internal.impl.types.TypeUsage;
import kotlin.reflect.jvm.internal.impl.types.i0_2;

import qd.r_2;

public final class JavaTypeAttributes extends kotlin.reflect.jvm.internal.impl.types.c_2 {
   public final TypeUsage howThisTypeIsUsed;
   public final JavaTypeFlexibility flexibility;
   public final boolean isRaw;
   public final boolean isForAnnotationParameter;
   /**
    * Kept in the copy but ignored by equals and hashCode.
    */
   public final Set visitedTypeParameters;
   /**
    * May be null, and hashCode counts null as 0.
    */
   public final i0_2 defaultType;

   // Each set bit of mask replaces the matching argument by its default.
   public JavaTypeAttributes(TypeUsage howThisTypeIsUsed, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, int mask) {
      // Bit 1 is not tested, and defaultType is always null here. Flexibility becomes INFLEXIBLE
      // only when bit 2 is set, otherwise null is passed on. For example, mask 30 yields
      // INFLEXIBLE, isRaw false, isForAnnotationParameter false and no visited set.
      this(howThisTypeIsUsed, (mask & 2) != 0 ? JavaTypeFlexibility.INFLEXIBLE : null, (mask & 4) != 0 ? false : isRaw,
            (mask & 8) != 0 ? false : isForAnnotationParameter, (mask & 16) != 0 ? null : visitedTypeParameters, null);
   }

   // Each set bit of mask takes the value from attributes instead of the argument.
   public static JavaTypeAttributes f(JavaTypeAttributes attributes, JavaTypeFlexibility flexibility, boolean isRaw, Set visitedTypeParameters, i0_2 defaultType, int mask) {
      TypeUsage usage = null;
      // There is no usage argument, so a clear bit 1 leaves usage null.
      if((mask & 1) != 0) {
         usage = attributes.howThisTypeIsUsed;
      }

      if((mask & 2) != 0) {
         flexibility = attributes.flexibility;
      }

      if((mask & 4) != 0) {
         isRaw = attributes.isRaw;
      }

      // Likewise, with bit 8 clear the flag is false rather than any caller value.
      boolean isForAnnotationParameter = false;
      if((mask & 8) != 0) {
         isForAnnotationParameter = attributes.isForAnnotationParameter;
      }

      if((mask & 16) != 0) {
         visitedTypeParameters = attributes.visitedTypeParameters;
      }

      if((mask & 32) != 0) {
         defaultType = attributes.defaultType;
      }

      // Dereferences attributes, so a null attributes throws NullPointerException even when mask
      // is 0.
      attributes.getClass();
      r_2.r(usage, "howThisTypeIsUsed");
      r_2.r(flexibility, "flexibility");
      return new JavaTypeAttributes(usage, flexibility, isRaw, isForAnnotationParameter, visitedTypeParameters, defaultType);
   }

   @Override
   public final boolean equals(Object other) {
      if(!(other instanceof JavaTypeAttributes)) {
         return false;
      } else {
         JavaTypeAttributes attributes = (JavaTypeAttributes)other;
         return r_2.h(attributes.defaultType, this.defaultType) && attributes.howThisTypeIsUsed == this.howThisTypeIsUsed && attributes.flexibility == this.flexibility && attributes.isRaw == this.isRaw && attributes.isForAnnotationParameter == this.isForAnnotationParameter;
      }
   }

   public final JavaTypeAttributes g(JavaTypeFlexibility flexibility) {
      r_2.r(flexibility, "flexibility");
      // Mask 61 (32+16+8+4+1) leaves bit 2 clear, so only flexibility comes from the argument and
      // every other field is copied.
      return f(this, flexibility, false, null, null, 61);
   }

   @Override
   public final int hashCode() {
      i0_2 type = this.defaultType;
      int result;
      if(type != null) {
         result = type.hashCode();
      } else {
         result = 0;
      }

      // Adding result to result*31 makes each step result*32 plus the next field's hash. With a
      // null defaultType, the first step is just the usage hash. int overflow wraps.
      result += result * 31 + this.howThisTypeIsUsed.hashCode();
      result += result * 31 + this.flexibility.hashCode();
      result += result * 31 + (this.isRaw?1:0);
      return result + result * 31 + (this.isForAnnotationParameter?1:0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("JavaTypeAttributes(howThisTypeIsUsed=");
      builder.append(this.howThisTypeIsUsed);
      builder.append(", flexibility=");
      builder.append(this.flexibility);
      builder.append(", isRaw=");
      builder.append(this.isRaw);
      builder.append(", isForAnnotationParameter=");
      builder.append(this.isForAnnotationParameter);
      builder.append(", visitedTypeParameters=");
      builder.append(this.visitedTypeParameters);
      builder.append(", defaultType=");
      builder.append(this.defaultType);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Unlike f, this constructor takes defaultType directly and passes the usage up to the
    * superclass.
    */
   public JavaTypeAttributes(TypeUsage howThisTypeIsUsed, JavaTypeFlexibility flexibility, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, i0_2 defaultType) {
      super(howThisTypeIsUsed);
      r_2.r(howThisTypeIsUsed, "howThisTypeIsUsed");
      r_2.r(flexibility, "flexibility");
      this.howThisTypeIsUsed = howThisTypeIsUsed;
      this.flexibility = flexibility;
      this.isRaw = isRaw;
      this.isForAnnotationParameter = isForAnnotationParameter;
      this.visitedTypeParameters = visitedTypeParameters;
      this.defaultType = defaultType;
   }
}
