package javaresolve;

/** The Java resolver's context: its components and storage. */
public final class ResolverContext {
    public final ResolverComponents components;
    public final kotlin.reflect.jvm.internal.impl.storage.o_2 storageManager;

    public ResolverContext(ResolverComponents components, kotlin.reflect.jvm.internal.impl.storage.o_2 storageManager) {
        this.components = components;
        this.storageManager = storageManager;
    }
}
