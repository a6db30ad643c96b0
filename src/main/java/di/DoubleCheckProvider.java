/*
 * Caches the first value from a wrapped provider and returns it on every later get. The lock is
 * taken only while no value has been stored.
 */
package di;

import javax.inject.Provider;

public final class DoubleCheckProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(ScopedProvider provider) {
        this.provider = provider;
    }

    public static Provider of(ScopedProvider provider) {
        return ((Object) provider) instanceof DoubleCheckProvider ? provider : new DoubleCheckProvider(provider);
    }

    @Override
    public Object get() {
        Object result;
        Object current = this.instance;
        Object uninitialized = UNINITIALIZED;
        // Once instance holds any value, even null, reads skip the lock; the field is volatile, so
        // the stored value is visible to other threads.
        if (current == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.provider.get();
                    // If provider.get re-entered this method on the same thread and stored a
                    // different value, the circular call is reported instead of being overwritten.
                    Object existing = this.instance;
                    if (existing != uninitialized && existing != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + existing + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // The provider is released after its only use.
                    this.provider = null;
                }
            }
            current = result;
        }
        return current;
    }
}
