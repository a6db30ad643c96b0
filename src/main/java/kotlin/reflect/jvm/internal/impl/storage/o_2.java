package kotlin.reflect.jvm.internal.impl.storage;

import kotlin.jvm.functions.Function0;

/** Makes lazily computed values. */
public class o_2 {
    public Object c(Function0<?> computation) {
        return new k_2(this, computation);
    }
}
