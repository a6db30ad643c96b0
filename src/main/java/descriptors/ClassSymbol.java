package descriptors;

/** A class as the reflection resolver describes it. */
public interface ClassSymbol {
}
