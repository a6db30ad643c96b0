/*
 * Names Queue as a separate type without adding any methods.
 */
package queues;

public interface SimpleQueue extends Queue {
}
