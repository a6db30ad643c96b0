package inject;

import javax.inject.Provider;

/**
 * Asks its provider once and hands out that value afterwards.
 */
public final class CachedProvider implements LazyValue {
    private final Provider<?> provider;
    private Object value;
    private boolean made;

    public CachedProvider(Provider<?> provider) {
        this.provider = provider;
    }

    @Override
    public synchronized Object provide() {
        if (!made) {
            value = provider.get();
            made = true;
        }
        return value;
    }
}
