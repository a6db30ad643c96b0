package model;

/**
 * A built configuration.
 */
public final class BuildResult {
    public final Object value;

    public BuildResult(Object value) {
        this.value = value;
    }
}
