package deserialized;

import kotlin.jvm.functions.Function0;

/** Annotations read on first use. */
public final class LazyAnnotations {
    public final kotlin.reflect.jvm.internal.impl.storage.k_2 annotations;

    public LazyAnnotations(kotlin.reflect.jvm.internal.impl.storage.o_2 storageManager, Function0<?> compute) {
        this.annotations = new kotlin.reflect.jvm.internal.impl.storage.k_2(storageManager, compute);
    }
}
