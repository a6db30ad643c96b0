/*
 * Gives FAILED's ordinal the case number 1 and leaves every other status at 0. A FAILED constant
 * missing at run time is ignored and leaves the whole array at 0.
 */
package app.chat.viewholder;

import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus;

public abstract class ChatEventStatusSwitchMapB {
    public static final int[] $SwitchMap$com$melvinia$beacon$internal$data$remote$chat$ChatEventStatus;

    static {
        int[] ordinals = new int[ChatEventStatus.values().length];
        try {
            ordinals[ChatEventStatus.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$melvinia$beacon$internal$data$remote$chat$ChatEventStatus = ordinals;
    }
}
