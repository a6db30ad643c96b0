package runtime;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/** The help's container (Koin, started with the help), the coroutine bodies' result check, a list's tint. */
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

    /** Tints a list's loading indicator in the help's colour. */
    public static void tintProgressBar(ProgressBar progressBar, app.dispatch4.ButtonStyler colors) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(((app.dispatch4.ChatHeaderTheme) colors).backgroundColor));
    }

    /** Gives a header text the help's text colour for its background. */
    public static void applyTextTheme(android.widget.TextView textView, app.dispatch4.ButtonStyler colors) {
        textView.setTextColor(((app.dispatch4.ChatHeaderTheme) colors).textColor);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
