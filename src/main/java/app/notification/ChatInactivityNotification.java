/*
 * Holds an immutable chat-inactivity push with action, chat id and body, all of which are rejected
 * when null at construction. Equality, hashing and toString each use all three fields.
 */
package app.notification;

import com.bumptech.glide.e_2;

import hash.HashCodes;
import kotlin.jvm.internal.Intrinsics;

public final class ChatInactivityNotification extends e_2 {

    @Override
    public final String toString() {
        // The printed name is "BeaconChatInactivityNotification", which differs from the class
        // name, so logs show that label.
        return com.applovin.impl.sdk.c.f_2.j(new StringBuilder("BeaconChatInactivityNotification(action=").append(this.action)
                .append(", chatId=").append(this.chatId).append(", body="), this.body, ")");
    }

    public ChatInactivityNotification(String action, String chatId, String body) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Intrinsics.checkNotNullParameter(body, "body");
        this.action = action;
        this.chatId = chatId;
        this.body = body;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatInactivityNotification)) {
            return false;
        }
        ChatInactivityNotification chatInactivityNotification = (ChatInactivityNotification) obj;
        // This compares fields only against another ChatInactivityNotification. A
        // ChatEndedNotification with identical strings is still unequal, because the instanceof
        // check fails first.
        if (Intrinsics.areEqual(this.action, chatInactivityNotification.action) && Intrinsics.areEqual(this.chatId, chatInactivityNotification.chatId) && Intrinsics.areEqual(this.body, chatInactivityNotification.body)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Action and chatId are combined first, then the body hash is added. Any field that takes
        // part in equals must also feed this hash.
        int result = HashCodes.accumulate(this.chatId, this.action.hashCode() * 31, 31);
        return this.body.hashCode() + result;
    }

    public final String action;
    public final String chatId;
    public final String body;
}
