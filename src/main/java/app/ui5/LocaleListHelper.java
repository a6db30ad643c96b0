/*
 * Wraps LocaleList.forLanguageTags to build a locale list from comma-separated tags.
 */
package app.ui5;

import android.os.LocaleList;

public abstract class LocaleListHelper {
    public static LocaleList fromLanguageTags(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }
}
