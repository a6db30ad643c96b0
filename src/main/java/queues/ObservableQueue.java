/*
 * Joins IntQueue and oq.c_2 into one type without adding methods.
 */
package queues;

import oq.c_2;

public interface ObservableQueue extends IntQueue, c_2 {
}
