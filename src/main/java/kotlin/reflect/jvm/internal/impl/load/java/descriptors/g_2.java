package kotlin.reflect.jvm.internal.impl.load.java.descriptors;

import annotations.AnnotationEntry;

/** A Java annotation whose arguments are read on first use (c forces them). */
public interface g_2 extends AnnotationEntry {
    void c();
}
