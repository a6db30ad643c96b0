package lambdas;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A function reference bound to a receiver (reached as receiver), naming the member it stands for. */
public abstract class FunctionReference extends FunctionReferenceImpl {
    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
