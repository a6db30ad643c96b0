/*
 * Adds to Queue one method that maps an int to an int.
 */
package queues;

public interface IntQueue extends Queue {
   int indexAt(int i);
}
