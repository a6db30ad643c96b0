package javascope;

/** The class is synthetic and has no descriptor. */
public final class SyntheticClassResult extends lookup.ClassLookupResult {
    public static final SyntheticClassResult instance = new SyntheticClassResult();
}
