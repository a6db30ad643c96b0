/*
 * Exposes one accessor returning an object of type pk.c_2.
 */
package queues;

import pk.c_2;

public interface SourceProvider {
    c_2 getSource();
}
