package fo;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

/** The thread-context values of one coroutine context: each element's value, slot by slot. */
public final class x_2 {
    public final CoroutineContext a;
    public final Object[] b;
    public final ThreadContextElement[] c;
    public int d;

    public x_2(CoroutineContext context, int count) {
        this.a = context;
        this.b = new Object[count];
        this.c = new ThreadContextElement[count];
    }
}
