package cm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import a4.BeaconConfig;

/**
 * The app's door to the in-app help. setConfig keeps what the app sets; open writes it into the
 * help's preferences and starts the help's home screen. The tag names the screen that opened it.
 */
public final class BeaconHelper {
    public static final String PREFS = "com.melvinia.beacon.prefs";
    public static final String KEY_COLOR = "com.melvinia.beacon.COLOR_OVERRIDE";
    public static final String KEY_OPENED_FROM = "com.melvinia.beacon.OPENED_FROM";
    public static final String HOME_ACTIVITY = "com.melvinia.beacon.internal.presentation.ui.home.HomeActivity";
    public static final String SEND_MESSAGE_ACTIVITY = "com.melvinia.beacon.internal.presentation.ui.message.SendMessageActivity";

    public static BeaconConfig config;

    private BeaconHelper() {
    }

    public static void setConfig(BeaconConfig beaconConfig) {
        config = beaconConfig;
    }

    public static void open(Context context, String tag) {
        BeaconConfig current = config;
        if (current != null) {
            save(context, tag, current.color, current.name, current.email, current.subject, current.message, current.signature);
        } else {
            save(context, tag, "", "", "", "", "", "");
        }
        start(context, HOME_ACTIVITY, current != null ? current.signature : "");
    }

    /**
     * Writes the non-empty values under the help's own preference keys; subject and message are
     * the contact form's prefill.
     */
    public static void save(Context context, String tag, String color, String name, String email, String subject, String message, String signature) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_OPENED_FROM, tag);
        putIfSet(editor, KEY_COLOR, color);
        putIfSet(editor, "com.melvinia.beacon.NAME", name);
        putIfSet(editor, "com.melvinia.beacon.EMAIL", email);
        putIfSet(editor, "com.melvinia.beacon.PREFILL_SUBJECT", subject);
        putIfSet(editor, "com.melvinia.beacon.PREFILL_MESSAGE", message);
        putIfSet(editor, "com.melvinia.beacon.SIGNATURE", signature);
        editor.apply();
    }

    private static void putIfSet(SharedPreferences.Editor editor, String key, String value) {
        if (value != null && !value.isEmpty()) {
            editor.putString(key, value);
        }
    }

    /**
     * The settings row passes the base context, which is no activity, so the screen starts in a
     * new task.
     */
    public static void start(Context context, String activityClass, String signature) {
        Intent intent = new Intent().setClassName(context, activityClass);
        if (signature != null && !signature.isEmpty()) {
            intent.putExtra("com.melvinia.beacon.ui.HS_BEACON_SIGNATURE", signature);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
