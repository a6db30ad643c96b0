package theme;

import androidx.appcompat.app.AppCompatDelegate;

/** Applies the night mode the user chose (AppCompatDelegate's MODE_NIGHT_* values). */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static void applyNightMode(int nightMode) {
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }
}
