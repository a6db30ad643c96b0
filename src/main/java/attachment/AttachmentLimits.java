package attachment;

import com.google.gson.Gson;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.Hashtable;

/** The largest file a chat message's upload card takes. */
public final class AttachmentLimits {
    /** Used when the card names no limit: 5 MB. */
    public static final long DEFAULT_MAX_SIZE = 5L * 1024 * 1024;

    private AttachmentLimits() {
    }

    /** The "maxSize" (bytes) of the message's upload layout, else the default. */
    public static long getMaxSize(ZDMessage message) {
        if (message != null && message.getLayouts() != null) {
            for (ZDLayoutDetail layout : message.getLayouts()) {
                if (layout.getContent() == null) {
                    continue;
                }
                Hashtable content = new Gson().fromJson(layout.getContent(), Hashtable.class);
                Object maxSize = content != null ? content.get("maxSize") : null;
                if (maxSize != null) {
                    return (long) Double.parseDouble(maxSize.toString());
                }
            }
        }
        return DEFAULT_MAX_SIZE;
    }
}
