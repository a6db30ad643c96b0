package kotlin.reflect.jvm.internal.impl.types;

/**
 * A type as a simple type, where it is one. The type-system queries (typesystem.TypeSystemContext) take and return it.
 */
public interface q_2 {
}
