package descriptors;

/** Where a declaration comes from; NONE when unknown. */
public final class SourceElementHolder {
    public static final SourceElementHolder NONE = new SourceElementHolder(null);
    public final Object element;

    public SourceElementHolder(Object element) {
        this.element = element;
    }
}
