package finders;

import classfinder.RuntimeKotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

/** Kotlin class lookups. */
public final class KotlinClassLookup {
    public static Object findKotlinClass(Object finder, ClassId classId, Object metadataVersion) {
        return ((RuntimeKotlinClassFinder) finder).findByClassId(classId, metadataVersion);
    }
}
