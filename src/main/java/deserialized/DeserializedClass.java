package deserialized;

/** A class read from compiled metadata, with its context. */
public final class DeserializedClass {
    /** Where its parts are kept. */
    public static final class Context {
        public final kotlin.reflect.jvm.internal.impl.storage.o_2 storageManager;

        public Context(kotlin.reflect.jvm.internal.impl.storage.o_2 storageManager) {
            this.storageManager = storageManager;
        }
    }

    public final Context context;

    public DeserializedClass(Context context) {
        this.context = context;
    }
}
