package di;

import jl.a_2;

/**
 * Marker type that DoubleCheckProvider.of accepts for wrapping.
 */
public interface ScopedProvider extends a_2 {
}
