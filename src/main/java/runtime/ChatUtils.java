package runtime;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/** The help's container (Koin, started with the help) and the coroutine bodies' result check. */
public final class ChatUtils {
    private ChatUtils() {
    }

    public static Koin getContainer() {
        return GlobalContext.INSTANCE.get();
    }

    public static Koin getGlobalKoin() {
        return getContainer();
    }

    public static Koin koin() {
        return getContainer();
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
