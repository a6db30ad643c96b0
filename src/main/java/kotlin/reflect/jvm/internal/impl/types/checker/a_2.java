package kotlin.reflect.jvm.internal.impl.types.checker;

/**
 * A captured type. The type-system queries (typesystem.TypeSystemContext) return it.
 */
public interface a_2 {
}
