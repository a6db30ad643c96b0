package javascope;

/** No class was found. */
public final class ClassNotFound extends lookup.ClassLookupResult {
    public static final ClassNotFound instance = new ClassNotFound();
}
