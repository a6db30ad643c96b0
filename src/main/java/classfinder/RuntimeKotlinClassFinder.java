package classfinder;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/** Finds compiled Kotlin classes by Java class or class id (null when there is none). */
public interface RuntimeKotlinClassFinder {
    Object findByJavaClass(Object javaClass, Object metadataVersion);

    Object findByClassId(ClassId classId, Object metadataVersion);
}
