package quavoza;

public abstract class JavaTypeNames {
   /**
    * Built once when this class loads and shared by every reader.
    */
   public static final kotlin.reflect.jvm.internal.impl.name.c_2 javaLangClassName = new kotlin.reflect.jvm.internal.impl.name.c_2("java.lang.Class");
}
