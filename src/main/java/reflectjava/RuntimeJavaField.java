package reflectjava;

/** A field of a Java class seen at run time. */
public final class RuntimeJavaField {
    public final java.lang.reflect.Field field;

    public RuntimeJavaField(java.lang.reflect.Field field) {
        this.field = field;
    }
}
