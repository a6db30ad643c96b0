/*
 * Adds a test of whether a given object is present to pk.f_2.
 */
package queues;

import pk.f_2;

public interface ObjectSet extends f_2 {
   boolean contains(Object value);
}
