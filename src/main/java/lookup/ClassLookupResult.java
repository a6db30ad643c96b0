package lookup;

/** What looking a class up gave. */
public abstract class ClassLookupResult {
}
