package views;

import app.livechat.TrackingConnection;
import errors.SendActionException;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.Hashtable;

import image.cache.AppContext;
import markdown.MarkdownFormatter;

/**
 * What the visitor tracking channel and registration hand the chat: the embed's settings (kept as
 * JSON in the siq_session preference "embed_status", where the chat reads them; its "prechat_form"
 * becomes ChatState.chatIntroduction) and the proactive triggers
 * (the last one run is kept as "executedtriggerid").
 */
public final class ViewUtils {
    /** Set when the visitor closed a trigger's dialog. */
    public static boolean dialogDismissed;

    private ViewUtils() {
    }

    /** Keeps the sections the server sent over the ones kept before. */
    public static void updateEmbedData(Hashtable data) {
        SharedPreferences prefs = io.grpc.f_2.I();
        if (prefs == null) {
            return;
        }
        Object stored = MarkdownFormatter.parse(prefs.getString("embed_status", null));
        Hashtable status = stored instanceof Hashtable ? (Hashtable) stored : new Hashtable();
        status.putAll(data);
        prefs.edit().putString("embed_status", MarkdownFormatter.serialize(status)).apply();
        Object form = status.get("prechat_form");
        app.chat.transfer.ChatState.chatIntroduction = form instanceof Hashtable ? new androidx.fragment.app.h_2((Hashtable) form) : null;
    }

    /** Keeps the triggers the server sent; the chat starts the one it is told to run. */
    public static void handleTriggers(Hashtable data) {
        SharedPreferences prefs = io.grpc.f_2.I();
        if (prefs == null) {
            return;
        }
        Object triggers = data.get("triggers");
        prefs.edit().putString("triggers", MarkdownFormatter.serialize(triggers)).apply();
        if (triggers instanceof Hashtable && ((Hashtable) triggers).get("id") != null) {
            prefs.edit().putString("executedtriggerid", String.valueOf(((Hashtable) triggers).get("id"))).apply();
        }
    }

    /** Tells the tracking channel that the app ran a trigger of the given type, with its details. */
    public static void executeTrigger(String type, Hashtable triggerInfo) {
        Hashtable action = new Hashtable();
        action.put("opr", "trigger");
        action.put("type", type);
        if (triggerInfo != null) {
            action.put("triggerinfo", triggerInfo);
        }
        try {
            TrackingConnection.sendAction(action);
        } catch (SendActionException e) {
            boolean debug = app.chat.transfer.ChatState.debugEnabled;
        }
    }

    public static boolean isTriggerActive() {
        SharedPreferences prefs = io.grpc.f_2.I();
        return prefs != null && prefs.contains("triggers");
    }

    public static void clearExecutedTrigger(String triggerId) {
        SharedPreferences prefs = io.grpc.f_2.I();
        if (prefs != null && triggerId != null && triggerId.equals(prefs.getString("executedtriggerid", null))) {
            prefs.edit().remove("executedtriggerid").remove("triggers").apply();
        }
    }

    /** Shows the launcher again once the chat's session is known. */
    public static void refreshViews() {
        if (AppContext.chatNotificationChannel != null) {
            AppContext.chatNotificationChannel.refreshLauncher();
        }
    }

    public static void setTextAppearance(int style, TextView view) {
        TextViewCompat.setTextAppearance(view, style);
    }
}
