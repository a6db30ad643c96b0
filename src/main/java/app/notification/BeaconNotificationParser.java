/*
 * Turns a push-message data map into one of the notification value types, choosing the type by the
 * "twi_action" entry. A missing action or an unrecognised one yields the shared NoNotification
 * instance instead of failing.
 */
package app.notification;

import com.bumptech.glide.e_2;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BeaconNotificationParser {
    public static e_2 parse(Map map) {
        Intrinsics.checkNotNullParameter(map, "data");
        String action = (String) map.get("twi_action");
        if (action == null) {
            return NoNotification.INSTANCE;
        }
        switch (action) {
            case "BEACON_CHAT_ENDED":
                // MapsKt.getValue throws NoSuchElementException when a key is absent, so "chatId"
                // and "twi_body" are required for this action. A non-String value fails the cast.
                return new ChatEndedNotification((String) MapsKt.getValue(map, "twi_action"), (String) MapsKt.getValue(map, "chatId"), (String) MapsKt.getValue(map, "twi_body"));
            case "BEACON_CHAT_AGENT_REPLY":
                // Title, agent name and photo URL are read with plain get, so they may be null.
                // Action, chatId, eventId and body must be present.
                return new ChatReplyNotification((String) MapsKt.getValue(map, "twi_action"), (String) MapsKt.getValue(map, "chatId"), (String) MapsKt.getValue(map, "eventId"), (String) map.get("twi_title"), (String) MapsKt.getValue(map, "twi_body"), (String) map.get("agentDisplayName"), (String) map.get("agentPhotoUrl"));
            case "BEACON_CHAT_INACTIVITY":
                return new ChatInactivityNotification((String) MapsKt.getValue(map, "twi_action"), (String) MapsKt.getValue(map, "chatId"), (String) MapsKt.getValue(map, "twi_body"));
            default:
                return NoNotification.INSTANCE;
        }
    }
}
