package kotlin.reflect.jvm.internal.impl.types;

/**
 * Attributes of a type while its type parameters are erased: how the type is used. Subclasses
 * compare by their own fields.
 */
public abstract class c_2 {
    public final TypeUsage howThisTypeIsUsed;

    public c_2(TypeUsage howThisTypeIsUsed) {
        this.howThisTypeIsUsed = howThisTypeIsUsed;
    }
}
