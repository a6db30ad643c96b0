package kotlin.reflect.jvm.internal.impl.types;

/**
 * A type projection made from a type argument. The type-system queries (typesystem.TypeSystemContext) take and return it.
 */
public interface r1_2 {
}
