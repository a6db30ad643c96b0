/*
 * A read-only view of one annotation: its value arguments as a raw Map, its qualified name, its
 * source element and its Kotlin type.
 */
package annotations;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface AnnotationDescriptor {
    Map getAllValueArguments();

    FqName getFqName();

    SourceElement getSource();

    KotlinType getType();
}
