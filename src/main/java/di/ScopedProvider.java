/*
 * Marker Provider type that DoubleCheckProvider accepts for wrapping.
 */
package di;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {
}
