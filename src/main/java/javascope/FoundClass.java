package javascope;

/** A class was found: its descriptor. */
public final class FoundClass extends lookup.ClassLookupResult {
    public final Object descriptor;

    public FoundClass(Object descriptor) {
        this.descriptor = descriptor;
    }
}
