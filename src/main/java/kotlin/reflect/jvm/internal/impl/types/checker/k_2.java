package kotlin.reflect.jvm.internal.impl.types.checker;

/**
 * A type captured from its arguments. The type-system queries (typesystem.TypeSystemContext) return it.
 */
public interface k_2 {
}
