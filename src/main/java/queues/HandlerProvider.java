/*
 * Exposes one accessor returning an object of type pk.l_2.
 */
package queues;

import pk.l_2;

public interface HandlerProvider {
   l_2 getHandler();
}
