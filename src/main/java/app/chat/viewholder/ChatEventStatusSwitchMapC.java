/*
 * Maps each ChatEventStatus ordinal to a case number, with only FAILED set to 1. If that constant
 * is missing at run time, the error is caught and nothing is set.
 */
package app.chat.viewholder;

import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus;

public abstract class ChatEventStatusSwitchMapC {
    public static final int[] $SwitchMap$com$melvinia$beacon$internal$data$remote$chat$ChatEventStatus;

    static {
        int[] ordinals = new int[ChatEventStatus.values().length];
        try {
            ordinals[ChatEventStatus.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$melvinia$beacon$internal$data$remote$chat$ChatEventStatus = ordinals;
    }
}
