package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The app's default preferences, with lists of numbers stored as one joined string.
 */
public final class PrefsHelper {
    /** Separator of the stored list items. */
    public static final String SEPARATOR = "\u201a\u2017\u201a";

    public final SharedPreferences prefs;

    public PrefsHelper(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The numbers stored under the key, oldest first; an unset key gives an empty list. */
    public ArrayList<Long> loadList(String key) {
        ArrayList<Long> list = new ArrayList<>();
        String joined = prefs.getString(key, "");
        if (!TextUtils.isEmpty(joined)) {
            for (String item : TextUtils.split(joined, SEPARATOR)) {
                list.add(Long.parseLong(item));
            }
        }
        return list;
    }
}
