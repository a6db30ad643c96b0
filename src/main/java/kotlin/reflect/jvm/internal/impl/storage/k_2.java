package kotlin.reflect.jvm.internal.impl.storage;

import kotlin.jvm.functions.Function0;

/** A value computed once, on first use, under the storage manager. */
public final class k_2 implements q_2 {
    public final o_2 storageManager;
    public final Function0<?> computation;
    private boolean computed;
    private Object value;

    public k_2(o_2 storageManager, Function0<?> computation) {
        this.storageManager = storageManager;
        this.computation = computation;
    }

    @Override
    public synchronized Object invoke() {
        if (!computed) {
            value = computation.invoke();
            computed = true;
        }
        return value;
    }
}
