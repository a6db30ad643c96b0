package holders;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.crash.SkuDetailsStore;
import language.select.SelectLanguageItem;
import remoteconfig.RemoteConfig;

/**
 * The languages the app is translated into, the shared Remote Config, and the language the user
 * chose in the language picker.
 */
public final class LanguageList {
    /** Language codes offered by the language picker, lower case as Locale gives them. */
    public static ArrayList<String> languages = new ArrayList<>(Arrays.asList("en", "hi", "ar", "es", "in", "de", "fr", "pt", "ja", "ko", "vi"));
    public static RemoteConfig remoteConfig;

    /** Applies the language saved by the language picker, if any, to the activity's resources. */
    public static void applyLanguage(Activity activity) {
        new SkuDetailsStore();
        SelectLanguageItem selected = SkuDetailsStore.loadSelectedLanguage();
        if (selected == null || selected.languageCode == null) {
            return;
        }
        Locale locale = new Locale(selected.languageCode);
        Locale.setDefault(locale);
        Configuration configuration = activity.getResources().getConfiguration();
        configuration.setLocale(locale);
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }
}
