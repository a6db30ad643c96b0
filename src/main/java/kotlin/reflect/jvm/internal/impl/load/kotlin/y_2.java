package kotlin.reflect.jvm.internal.impl.load.kotlin;

/** A found compiled Kotlin class (h). */
public final class y_2 {
    public final Object h;

    public y_2(Object binaryClass) {
        this.h = binaryClass;
    }
}
