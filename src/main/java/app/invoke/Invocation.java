/*
 * Mutable pair of a call target and its argument array.
 */
package app.invoke;

import app.calls.InvocationTarget;

public final class Invocation {
    public InvocationTarget target;
    public Object[] args;
}
