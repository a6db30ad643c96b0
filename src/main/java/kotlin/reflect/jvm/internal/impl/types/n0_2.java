package kotlin.reflect.jvm.internal.impl.types;

/**
 * A type parameter. The type-system queries (typesystem.TypeSystemContext) take and return it.
 */
public interface n0_2 {
}
