/*
 * Returns the Locale's IETF language tag.
 */
package app.ui5;

import java.util.Locale;

public abstract class LocaleTags {

    public static String localeTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
