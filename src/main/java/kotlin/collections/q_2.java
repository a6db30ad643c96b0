package kotlin.collections;

/**
 * Collection sizing helper of the Kotlin collections library under the name the app's classes call.
 */
public final class q_2 {
    private q_2() {
    }

    /** The collection's size, or the default when the iterable is not a collection. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
