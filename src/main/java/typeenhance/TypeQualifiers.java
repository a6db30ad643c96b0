package typeenhance;

/** How a type is qualified (nullability, mutability); NONE when not at all. */
public final class TypeQualifiers {
    public static final TypeQualifiers NONE = new TypeQualifiers(null, null);
    public final Object nullability;
    public final Object mutability;

    public TypeQualifiers(Object nullability, Object mutability) {
        this.nullability = nullability;
        this.mutability = mutability;
    }
}
