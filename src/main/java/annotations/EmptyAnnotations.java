/*
 * An Annotations with nothing in it: lookups find nothing, it reports empty, it iterates over no
 * elements and it prints as EMPTY; only hasAnnotation passes its work to AnnotationLookup.
 */
package annotations;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import java.util.Iterator;

import kotlin.collections.p_2;

import qd.r_2;


public final class EmptyAnnotations implements Annotations {
    @Override
    public final AnnotationDescriptor findAnnotation(FqName fqName) {
        r_2.r(fqName, "fqName");
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        return p_2.emptyList().iterator();
    }

    @Override
    public final boolean hasAnnotation(FqName fqName) {
        return AnnotationLookup.containsAnnotation(this, fqName);
    }

    @Override
    public final String toString() {
        return "EMPTY";
    }
}
