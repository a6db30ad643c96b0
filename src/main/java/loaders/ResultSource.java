package loaders;

/**
 * Works out a result when it is asked for.
 */
public interface ResultSource {
    Object compute();
}
