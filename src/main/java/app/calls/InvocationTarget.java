package app.calls;

/**
 * What an Invocation is made on.
 */
public interface InvocationTarget {
}
