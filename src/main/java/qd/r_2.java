package qd;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * Static helpers shared across the app: the null and equality checks of compiled Kotlin code and a
 * few coroutine, list and stream factories.
 */
public final class r_2 {
    /**
     * Labels of the chat list's relative times, index-aligned with its thresholds: even slots
     * follow a count ("2" + " minutes"), odd slots are whole phrases; the last one follows the
     * seconds left of a chat's end timer.
     */
    public static final String[] d = {" seconds", "1 minute ago", " minutes", "1 hour ago", " hours", "Yesterday",
            " days", "Last week", " weeks", "Last month", " months", "Last year", "secs"};

    /** The two values are equal, or both null. */
    public static boolean h(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws when a non-null parameter is null. */
    public static void r(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Throws when the value of a non-null expression is null. */
    public static void q(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws when a value asserted non-null is null. */
    public static void o(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A scope running in the given context, with a job of its own when the context has none. */
    public static CoroutineScope b(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** A new job without a parent. */
    public static CompletableJob d() {
        return JobKt.Job(null);
    }

    /** A list holding just the element. */
    public static <T> List<T> X(T element) {
        return Collections.singletonList(element);
    }

    /** The source read through a buffer. */
    public static BufferedSource buffer(Source source) {
        return Okio.buffer(source);
    }
}
