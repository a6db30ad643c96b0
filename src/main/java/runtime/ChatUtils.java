package runtime;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/** The help's container (Koin, started with the help), the coroutine bodies' result check, a list's tint, a button's colours. */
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

    /** Gives a button the help's colour and its text the text colour for it. */
    public static void applyButtonStyle(android.widget.Button button, app.dispatch4.ButtonStyler colors) {
        button.setBackgroundTintList(ColorStateList.valueOf(((app.dispatch4.ChatHeaderTheme) colors).backgroundColor));
        button.setTextColor(((app.dispatch4.ChatHeaderTheme) colors).textColor);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
