package wl;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A function reference bound to a receiver, which subclasses reach as d. */
public class i_2 extends FunctionReferenceImpl {
    protected final Object d;

    public i_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.d = receiver;
    }
}
