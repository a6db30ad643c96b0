package kotlin.reflect.jvm.internal.impl.types;

/**
 * A definitely-not-null type. The type-system queries (typesystem.TypeSystemContext) take and return it.
 */
public interface h0_2 {
}
