package typesystem;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/** The type system operations type enhancement uses. */
public interface TypeOperations {
    Object toFlexibleType(KotlinType type);

    Object toRawType(Object flexibleType);

    Object typeConstructor(KotlinType type);

    List<Object> parameters(Object constructor);

    List<Object> arguments(KotlinType type);

    boolean isStarProjection(Object argument);

    KotlinType projectedType(Object argument);
}
