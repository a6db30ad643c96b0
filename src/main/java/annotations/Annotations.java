package annotations;

import xl.a_2;

/**
 * Iterable annotation descriptors with lookup and presence checks by fully qualified name.
 */
public interface Annotations extends Iterable, a_2 {
    AnnotationDescriptor findAnnotation(kotlin.reflect.jvm.internal.impl.name.c_2 fqName);

    boolean hasAnnotation(kotlin.reflect.jvm.internal.impl.name.c_2 fqName);

    boolean isEmpty();
}
