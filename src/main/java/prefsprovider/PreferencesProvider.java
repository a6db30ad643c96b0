package prefsprovider;

import android.content.Context;

import preferences.AppPreferences;

/** Hands out the one AppPreferences of the application. */
public final class PreferencesProvider {
    public AppPreferences instance;

    public final synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context.getApplicationContext());
        }
        return instance;
    }
}
