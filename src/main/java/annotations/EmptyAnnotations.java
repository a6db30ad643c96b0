package annotations;

import java.util.Iterator;

import kotlin.collections.p_2;

import qd.r_2;

import app.chat.model.ThemeUtils;

/**
 * Holds no annotations. Lookup always returns null, isEmpty is always true, and iteration yields
 * nothing.
 */
public final class EmptyAnnotations implements Annotations {
    @Override
    public final AnnotationDescriptor findAnnotation(kotlin.reflect.jvm.internal.impl.name.c_2 fqName) {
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
    public final boolean hasAnnotation(kotlin.reflect.jvm.internal.impl.name.c_2 fqName) {
        return ThemeUtils.containsAnnotation(this, fqName);
    }

    @Override
    public final String toString() {
        return "EMPTY";
    }
}
