package kotlin.reflect.jvm.internal.impl.types;

/**
 * A type constructor. The type-system queries (typesystem.TypeSystemContext) take and return it.
 */
public interface b1_2 {
}
