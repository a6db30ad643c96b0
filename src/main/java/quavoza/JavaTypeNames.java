/*
 * Holds the fully qualified name java.lang.Class as a shared constant.
 */
package quavoza;

public abstract class JavaTypeNames {
   public static final kotlin.reflect.jvm.internal.impl.name.FqName javaLangClassName = new kotlin.reflect.jvm.internal.impl.name.FqName("java.lang.Class");
}
