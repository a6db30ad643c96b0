/*
 * Declares operations on type representations. Parameters are typed by the marker interfaces
 * (TypeBase, TypeElement, TypeNode, SimpleTypeMarker, FlexibleTypeMarker, CapturedTypeMarker,
 * TypeListMarker, TypeProjection), and many results by concrete types from kotlin.reflect's types
 * package. Implementations therefore convert between marker and concrete forms in both directions.
 * clearTypeCache, clearSupertypes, lowerType and addSupertype return void, so they act only on
 * state the implementation holds. Several queries return a raw Collection or List, which leaves
 * element types unchecked.
 */
package typesystem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.b1_2;
import kotlin.reflect.jvm.internal.impl.types.g1_2;
import kotlin.reflect.jvm.internal.impl.types.h0_2;
import kotlin.reflect.jvm.internal.impl.types.i0_2;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;
import kotlin.reflect.jvm.internal.impl.types.n0_2;
import kotlin.reflect.jvm.internal.impl.types.q_2;
import kotlin.reflect.jvm.internal.impl.types.r1_2;
import kotlin.reflect.jvm.internal.impl.types.u_2;

import typesource.TypeArgumentSource;

public interface TypeSystemContext {
    /**
     * Shares its r1_2 result type with makeTypeProjection, intersectTypes and createCapturedType,
     * and isCapturedStar accepts that same type.
     */
    r1_2 asTypeArgument(TypeElement typeElement);

    void clearTypeCache(TypeBase typeBase);

    r1_2 makeTypeProjection(g1_2 argument);

    /**
     * Three index-based getters return g1_2: getArgument on a TypeBase, getArgumentAt on a
     * TypeElement, and getTypeArgumentAt on a TypeListMarker.
     */
    g1_2 getArgument(TypeBase typeBase, int index);

    g1_2 getArgumentAt(TypeElement typeElement, int index);

    i0_2 withNullability(TypeBase typeBase, boolean nullable);

    boolean isCapturedType(SimpleTypeMarker simpleTypeMarker);

    boolean isAnyType(TypeNode typeNode);

    Collection getSupertypes(TypeNode typeNode);

    void clearSupertypes(TypeElement typeElement);

    i0_2 makeDefinitelyNotNullable(TypeElement typeElement);

    TypeBase lowerBoundIfFlexible(TypeBase typeBase);

    Collection getTypeParameters(TypeBase typeBase);

    boolean isSameTypeConstructor(TypeBase typeBase, TypeBase typeBase2);

    boolean isMarkedNullable(TypeElement typeElement);

    i0_2 withCaptureStatus(TypeBase typeBase, CaptureStatus captureStatus);

    int getParameterCount(TypeNode typeNode);

    TypeListMarker asArgumentList(TypeBase typeBase);

    boolean isSubtypeOfProjection(TypeProjection typeProjection, TypeNode typeNode);

    boolean isNothingType(TypeNode typeNode);

    boolean areEqualConstructors(TypeNode typeNode, TypeNode typeNode2);

    boolean isPrimitiveType(TypeElement typeElement);

    boolean isStarProjection(TypeBase typeBase);

    boolean isDenotable(TypeNode typeNode);

    boolean isNullableType(TypeBase typeBase);

    u_2 asFlexibleType(TypeElement typeElement);

    boolean isErrorType(TypeNode typeNode);

    kotlin.reflect.jvm.internal.impl.types.checker.k_2 captureFromArguments(SimpleTypeMarker simpleTypeMarker);

    TypeVariance getVariance(g1_2 argument);

    i0_2 getCapturedNullability(CapturedTypeMarker capturedTypeMarker);

    boolean isIntersection(TypeBase typeBase);

    boolean isInlineClass(TypeNode typeNode);

    kotlin.reflect.jvm.internal.impl.types.checker.a_2 captureType(TypeBase typeBase);

    /**
     * Takes a raw ArrayList, so the compiler does not check the elements callers pass in.
     */
    r1_2 intersectTypes(ArrayList arrayList);

    q_2 asSimpleType(TypeBase typeBase);

    boolean isDynamic(TypeBase typeBase);

    TypeProjection getTypeArgument(TypeNode typeNode, int index);

    boolean isUnitType(TypeNode typeNode);

    /**
     * Returns b1_2, the same type as asTypeConstructor.
     */
    b1_2 asDefinitelyNotNull(TypeElement typeElement);

    boolean isCapturedStar(r1_2 type);

    boolean isTypeVariable(TypeElement typeElement);

    i0_2 makeNullable(TypeElement typeElement);

    /**
     * The lower bound comes back as h0_2, while upperBound and getUpperBound both return i0_2 for
     * the same FlexibleTypeMarker parameter.
     */
    h0_2 getLowerBound(FlexibleTypeMarker flexibleTypeMarker);

    CaptureStatus getCaptureStatus(SimpleTypeMarker simpleTypeMarker);

    g1_2 getTypeArgumentAt(TypeListMarker typeListMarker, int i);

    TypeElement unwrapNullable(TypeElement typeElement);

    /**
     * Pairs with getTypeArgumentAt to walk a TypeListMarker, such as TypeList, by index.
     */
    int argumentCount(TypeListMarker typeListMarker);

    boolean isSingleClassifier(TypeBase typeBase);

    void lowerType(TypeBase typeBase);

    boolean isCapturedStarFrom(SimpleTypeMarker simpleTypeMarker);

    int typeDepth(TypeElement typeElement);

    List getParameters(TypeNode typeNode);

    i0_2 upperBound(FlexibleTypeMarker flexibleTypeMarker);

    boolean isStarArgument(g1_2 argument);

    List getTypeArgumentsList(TypeElement typeElement);

    i0_2 getUpperBound(FlexibleTypeMarker flexibleTypeMarker);

    b1_2 asTypeConstructor(TypeBase typeBase);

    TypeVariance getProjectionVariance(TypeProjection typeProjection);

    /**
     * Builds a g1_2 from a TypeArgumentSource; this is the only method here taking that type.
     */
    g1_2 createTypeArgumentFrom(TypeArgumentSource source);

    boolean isFlexible(TypeNode typeNode);

    n0_2 asNotNullable(TypeElement typeElement);

    void addSupertype(TypeBase typeBase, TypeNode typeNode);

    /**
     * Returns the SimpleTypeMarker interface, while asSimpleType returns the concrete q_2 for the
     * same TypeBase input.
     */
    SimpleTypeMarker typeOf(TypeBase typeBase);

    i0_2 getNullableAny(TypeElement typeElement);

    r1_2 createCapturedType(SimpleTypeMarker simpleTypeMarker);
}
