package reflectimpl;

import descriptors.SourceElementHolder;

/** Where run-time declarations come from. */
public final class RuntimeResolverSupport {
    public SourceElementHolder sourceOf(Object element) {
        return new SourceElementHolder(element);
    }
}
