package annotations;

import java.util.Iterator;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * The default lookups of an annotation list: the first annotation with the name, and whether there
 * is one.
 */
public final class AnnotationLookup {
    private AnnotationLookup() {
    }

    public static AnnotationDescriptor lookupAnnotation(Annotations annotations, FqName fqName) {
        Iterator iterator = annotations.iterator();
        while (iterator.hasNext()) {
            AnnotationDescriptor descriptor = (AnnotationDescriptor) iterator.next();
            if (descriptor.getFqName().equals(fqName)) {
                return descriptor;
            }
        }
        return null;
    }

    public static boolean containsAnnotation(Annotations annotations, FqName fqName) {
        return annotations.findAnnotation(fqName) != null;
    }
}
