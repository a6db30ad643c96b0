/*
 * Lookup table for switching on ChatAttachmentStatus, indexed by ordinal: Downloading maps to 1
 * and every other status to 0. The caught NoSuchFieldError keeps the table usable if Downloading
 * is absent.
 */
package app.chat.viewholder;

import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentStatus;

public abstract class ChatAttachmentStatusMap {
    // Switch indexes per ChatAttachmentStatus ordinal
    public static final int[] $SwitchMap$com$melvinia$beacon$internal$data$remote$chat$ChatAttachmentStatus;

    static {
        int[] map = new int[ChatAttachmentStatus.values().length];
        try {
            map[ChatAttachmentStatus.Downloading.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melvinia$beacon$internal$data$remote$chat$ChatAttachmentStatus = map;
    }
}
