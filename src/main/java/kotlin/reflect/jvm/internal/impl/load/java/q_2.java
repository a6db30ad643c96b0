package kotlin.reflect.jvm.internal.impl.load.java;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/** A request to find a Java class: its id, the class it is nested in, and a flag set. */
public final class q_2 {
    public final ClassId classId;
    public final Object outerClass;
    public final int flags;

    public q_2(ClassId classId, Object outerClass, int flags) {
        this.classId = classId;
        this.outerClass = outerClass;
        this.flags = flags;
    }
}
