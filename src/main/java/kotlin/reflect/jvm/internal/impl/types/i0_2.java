package kotlin.reflect.jvm.internal.impl.types;

/**
 * A simple (not flexible) type. The type-system queries (typesystem.TypeSystemContext) take and return it.
 */
public interface i0_2 {
}
