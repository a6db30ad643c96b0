package image.cache;

import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * What the visitor told the chat about themselves: name, email and phone (kept in the chat's
 * preferences, where the forms read them back) and the app's extra details of the visitor.
 */
public final class VisitorInfo {
    /** Details the app set, sent with a new conversation. */
    public static final HashMap attributes = new HashMap();
    public static final HashMap customInfo = new HashMap();

    private VisitorInfo() {
    }

    private static void put(String key, String value) {
        SharedPreferences prefs = io.grpc.f_2.I();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    private static String get(String key) {
        SharedPreferences prefs = io.grpc.f_2.I();
        return prefs != null ? prefs.getString(key, null) : null;
    }

    public static void setName(String name) {
        put("livechatname", name);
    }

    public static void setEmail(String email) {
        put("livechatemail", email);
    }

    public static void setPhone(String phone) {
        put("livechatphone", phone);
    }

    public static String getEmail() {
        return get("livechatemail");
    }

    public static String getPhone() {
        return get("livechatphone");
    }
}
