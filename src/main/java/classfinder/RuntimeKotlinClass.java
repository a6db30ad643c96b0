package classfinder;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

/** A compiled Kotlin class found at run time: its id and its metadata header. */
public final class RuntimeKotlinClass {
    public final ClassId classId;
    public final KotlinClassHeader classHeader;

    public RuntimeKotlinClass(ClassId classId, KotlinClassHeader classHeader) {
        this.classId = classId;
        this.classHeader = classHeader;
    }
}
