/*
 * Static helpers that move locales between a platform Configuration or the default LocaleList and
 * LocaleListCompat. Each conversion goes through the language-tag string form.
 */
package app.ui5;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import java.util.Objects;

public abstract class LocaleConfigs {

    public static void setLocales(Configuration configuration, LocaleListCompat locales) {
        // Converts by way of the comma-separated tag string, so only what a language tag can
        // express is carried over.
        configuration.setLocales(LocaleList.forLanguageTags(locales.toLanguageTags()));
    }

    public static void setDefaultLocales(LocaleListCompat locales) {
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.toLanguageTags()));
    }

    public static LocaleListCompat readLocales(Configuration configuration) {
        return LocaleListCompat.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    // Copies existingConfig's locales into appConfig when they differ from config's.
    public static void copyLocales(
            Configuration config, Configuration existingConfig, Configuration appConfig) {

        LocaleList currentLocales = config.getLocales();
        LocaleList existingLocales = existingConfig.getLocales();

        boolean localesAreEqual;
        // Objects.equals also gives true when both lists are null, and in that case nothing is
        // copied.
        localesAreEqual = Objects.equals(existingLocales, currentLocales);

        if (!localesAreEqual) {
            appConfig.setLocales(existingLocales);
            // The older single locale field is copied as well, so it stays consistent with the
            // list that was just set.
            appConfig.locale = existingConfig.locale;
        }
    }

}
