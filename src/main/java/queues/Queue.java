/*
 * Declares a minimal queue: offer adds a value, poll removes one, plus isEmpty and clear.
 */
package queues;

public interface Queue {
   void clear();

   boolean isEmpty();

   Object poll();

   boolean offer(Object value);
}
