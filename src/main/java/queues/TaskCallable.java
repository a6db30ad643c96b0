/*
 * Names a raw Callable as its own type without adding methods.
 */
package queues;

import java.util.concurrent.Callable;

public interface TaskCallable extends Callable {
}
