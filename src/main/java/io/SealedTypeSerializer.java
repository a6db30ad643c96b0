package io;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.reflect.KClass;

/** A serializer of a sealed class: the base class and its annotations. */
public interface SealedTypeSerializer {
    KClass<?> getBaseClass();

    List<Annotation> getAnnotations();
}
