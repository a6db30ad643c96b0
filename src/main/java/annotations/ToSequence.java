/*
 * A single shared Function1 that turns one Annotations into a Sequence over its elements;
 * AnnotationsList kind 1 passes it to flatMap to join its delegates.
 */
package annotations;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import qd.r_2;

import wl.l_2;

public final class ToSequence extends l_2 implements Function1 {
    public static final ToSequence INSTANCE = new ToSequence();

    public ToSequence() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Annotations annotations = (Annotations) obj;
        r_2.r(annotations, "it");
        return CollectionsKt.asSequence(annotations);
    }
}
