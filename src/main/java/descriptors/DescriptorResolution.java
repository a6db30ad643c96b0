package descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

/**
 * Resolves the lazy parts of a class descriptor now rather than on first use.
 */
public final class DescriptorResolution {
    private DescriptorResolution() {
    }

    /** Resolves the class's supertypes and its default type. */
    public static void forceResolve(ClassDescriptor descriptor) {
        descriptor.getTypeConstructor().getSupertypes();
        descriptor.getDefaultType();
    }
}
