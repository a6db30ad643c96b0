/*
 * Holds an immutable chat-ended push with action, chat id and body, all of which the constructor
 * requires to be non-null. Equality, hashing and the string form each cover exactly these three
 * fields.
 */
package app.notification;

import com.bumptech.glide.e_2;

import hash.HashCodes;
import kotlin.jvm.internal.Intrinsics;

public final class ChatEndedNotification extends e_2 {

    @Override
    public final String toString() {
        // The text starts with "BeaconChatEndedNotification", not the class name. Fields appear in
        // the order action, chatId, body.
        return com.applovin.impl.sdk.c.f_2.j(new StringBuilder("BeaconChatEndedNotification(action=").append(this.action)
                .append(", chatId=").append(this.chatId).append(", body="), this.body, ")");
    }

    public ChatEndedNotification(String action, String chatId, String body) {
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
        if (!(obj instanceof ChatEndedNotification)) {
            return false;
        }
        ChatEndedNotification chatEndedNotification = (ChatEndedNotification) obj;
        // Intrinsics.areEqual compares by equals. Two instances built from the same three strings
        // are equal even when they are different objects.
        if (Intrinsics.areEqual(this.action, chatEndedNotification.action) && Intrinsics.areEqual(this.chatId, chatEndedNotification.chatId) && Intrinsics.areEqual(this.body, chatEndedNotification.body)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash folds in action, then chatId, then body. Equal objects therefore share a hash,
        // because equals compares these same fields.
        int result = HashCodes.accumulate(this.chatId, this.action.hashCode() * 31, 31);
        return this.body.hashCode() + result;
    }

    public final String action;
    public final String chatId;
    public final String body;

}
