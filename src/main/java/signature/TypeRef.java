package signature;

/**
 * How a type of a predefined signature is enhanced: its nullability.
 */
public final class TypeRef {
    public final boolean nullable;

    public TypeRef(boolean nullable) {
        this.nullable = nullable;
    }
}
