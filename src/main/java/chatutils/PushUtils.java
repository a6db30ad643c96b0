package chatutils;

import android.content.SharedPreferences;

import utils.ChatUtils;

/** The chat's push token: stored with push enabled, and the push status sent again. */
public final class PushUtils {
    private PushUtils() {
    }

    public static void registerToken(String token) {
        SharedPreferences prefs = io.grpc.f_2.I();
        if (token == null || prefs == null) {
            return;
        }
        prefs.edit().putString("fcmid", token).putBoolean("enablepush", true).apply();
        ChatUtils.updatePushStatus();
    }
}
