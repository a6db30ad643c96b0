package kotlin.reflect.jvm.internal.impl.types;

/**
 * A type argument. The type-system queries (typesystem.TypeSystemContext) take and return it.
 */
public interface g1_2 {
}
