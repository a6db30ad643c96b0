package components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An Android object that owns a hand-written component; Hilt's accessors reach it through
 * generatedComponent().
 */
public interface GeneratedComponentOwner extends GeneratedComponentManager<Object> {
    Object getComponent();

    @Override
    default Object generatedComponent() {
        return getComponent();
    }
}
