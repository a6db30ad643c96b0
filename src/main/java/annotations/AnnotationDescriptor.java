package annotations;

import java.util.Map;

import km.t0_2;

import kotlin.reflect.jvm.internal.impl.types.c0_2;

/**
 * One annotation: its name, type, source and argument values.
 */
public interface AnnotationDescriptor {
    Map getAllValueArguments();

    kotlin.reflect.jvm.internal.impl.name.c_2 getFqName();

    t0_2 getSource();

    c0_2 getType();
}
