package descriptorutil;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/** Class ids of class symbols. */
public final class DescriptorLookup {
    /** The id of a class; null for anything else. */
    public static ClassId classIdOf(Object owner) {
        return owner instanceof HasClassId ? ((HasClassId) owner).getClassId() : null;
    }

    /** Something that has a class id. */
    public interface HasClassId {
        ClassId getClassId();
    }
}
