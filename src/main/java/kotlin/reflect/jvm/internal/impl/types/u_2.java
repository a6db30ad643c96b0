package kotlin.reflect.jvm.internal.impl.types;

/**
 * A flexible type with its bounds. The type-system queries (typesystem.TypeSystemContext) take and return it.
 */
public interface u_2 {
}
