/*
 * Turns one value into an iterable of values of that same type.
 */
package app.collections;

public interface IterableExpander<V> {
   Iterable<V> expand(V value);

}
