package wl;

import kotlin.Function;

/**
 * An adapter that wraps a function and hands it back.
 */
public interface f_2 {
    Function a();
}
