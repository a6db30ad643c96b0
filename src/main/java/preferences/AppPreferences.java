package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import prefsprovider.PreferencesProvider;

/** The rating dialog's preferences ("rate_app"): when it was last shown and how often. */
public final class AppPreferences {
    public static final PreferencesProvider Companion = new PreferencesProvider();

    public final Lazy sharedPreferences;
    public final Lazy editor;

    public AppPreferences(Context context) {
        this.sharedPreferences = LazyKt.lazy(() -> context.getSharedPreferences("rate_app", Context.MODE_PRIVATE));
        this.editor = LazyKt.lazy(() -> ((SharedPreferences) sharedPreferences.getValue()).edit());
    }
}
