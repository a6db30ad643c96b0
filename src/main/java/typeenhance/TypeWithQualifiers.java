package typeenhance;

/** A type (or none, for a star projection), its qualifiers and its type parameter. */
public final class TypeWithQualifiers {
    public final kotlin.reflect.jvm.internal.impl.types.KotlinType type;
    public final Object qualifiers;
    public final Object parameter;

    public TypeWithQualifiers(kotlin.reflect.jvm.internal.impl.types.KotlinType type, Object qualifiers, Object parameter) {
        this.type = type;
        this.qualifiers = qualifiers;
        this.parameter = parameter;
    }
}
