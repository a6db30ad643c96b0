/*
 * Joins IntQueue and rk.c_2 into one type without adding methods.
 */
package queues;

import rk.c_2;

public interface CombinedQueue extends IntQueue, c_2 {
}
