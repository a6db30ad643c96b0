/*
 * Maps ChatEventStatus ordinals to switch case numbers: FAILED gets 1 and every other status 0. If
 * FAILED is missing at run time, the error is ignored and all entries stay 0.
 */
package app.chat.viewholder;

import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus;

public abstract class ChatEventStatusSwitchMapA {
    public static final int[] $SwitchMap$com$melvinia$beacon$internal$data$remote$chat$ChatEventStatus;

    static {
        int[] ordinals = new int[ChatEventStatus.values().length];
        try {
            ordinals[ChatEventStatus.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$melvinia$beacon$internal$data$remote$chat$ChatEventStatus = ordinals;
    }
}
