package core;

import model.BuildResult;

/**
 * Builds a configuration from the values applied to it.
 */
public interface ConfigBuilder {
    void apply(Object value);

    BuildResult build();
}
