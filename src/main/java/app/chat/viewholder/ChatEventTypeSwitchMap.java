/*
 * Maps ChatEventType ordinals to switch case numbers 1 to 5 for message, lineItem,
 * isTypingMessage, attachment and unfurledMedia; any other type keeps 0.
 */
package app.chat.viewholder;

import com.melvinia.beacon.internal.data.remote.chat.ChatEventType;

public abstract class ChatEventTypeSwitchMap {
    public static final int[] $SwitchMap$com$melvinia$beacon$internal$data$remote$chat$ChatEventType;

    static {
        // The array is sized from values(), so every ordinal is a valid index. Each assignment is
        // guarded on its own, so a constant missing at run time leaves only its own slot at 0.
        int[] ordinals = new int[ChatEventType.values().length];
        try {
            ordinals[ChatEventType.message.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[ChatEventType.lineItem.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[ChatEventType.isTypingMessage.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[ChatEventType.attachment.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[ChatEventType.unfurledMedia.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$melvinia$beacon$internal$data$remote$chat$ChatEventType = ordinals;
    }
}
