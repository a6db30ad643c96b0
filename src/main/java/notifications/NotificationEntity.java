/*
 * An immutable value for one captured notification: an id, sender, group name, message text, a
 * seen flag, a creation text, a numeric timestamp and the app name. The constructor throws on null
 * for each string field. equals, hashCode and toString cover all eight fields in the order they
 * are declared, so two entities are equal only when every field matches.
 */
package notifications;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationEntity {

    public final long id;
    public final String sender;
    public final String groupName;
    public final String message;
    public final boolean isMessageSeen;
    /**
     * Kept as the given text, apart from the numeric timeStamp; neither value is derived from the
     * other here.
     */
    public final String createdAt;
    public final long timeStamp;
    public final String app;

    public NotificationEntity(long id, String sender, String groupName, String message, boolean isMessageSeen, String createdAt, long timeStamp, String app) {
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(app, "app");
        this.id = id;
        this.sender = sender;
        this.groupName = groupName;
        this.message = message;
        this.isMessageSeen = isMessageSeen;
        this.createdAt = createdAt;
        this.timeStamp = timeStamp;
        this.app = app;
    }

    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half onto its low half, as
        // Long.hashCode does; id 1 gives 1, and id 4294967296 (2^32) also gives 1.
        int result = (int) (this.id ^ this.id >>> 32);
        // Each later field is added after the running value is multiplied by 31, so the order of
        // the fields changes the result.
        result *= 31;
        result = result + (this.sender != null ? this.sender.hashCode() : 0);
        result *= 31;
        result = result + (this.groupName != null ? this.groupName.hashCode() : 0);
        result *= 31;
        result = result + (this.message != null ? this.message.hashCode() : 0);
        result *= 31;
        // The seen flag adds 1 when true and 0 when false.
        result = result + (this.isMessageSeen ? 1 : 0);
        result *= 31;
        result = result + (this.createdAt != null ? this.createdAt.hashCode() : 0);
        result *= 31;
        result = result + (int) (this.timeStamp ^ this.timeStamp >>> 32);
        result *= 31;
        result = result + (this.app != null ? this.app.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "NotificationEntity(id=" + this.id + ", sender=" + this.sender + ", groupName=" + this.groupName + ", message=" + this.message + ", isMessageSeen=" + this.isMessageSeen + ", createdAt=" + this.createdAt + ", timeStamp=" + this.timeStamp + ", app=" + this.app + ")";
    }


    public boolean equals(Object o) {
        // The same object returns true at once and a non-entity returns false; otherwise the
        // fields are compared in turn and the first mismatch returns false.
        if (this != o) {
            if (o instanceof NotificationEntity) {
                NotificationEntity other = (NotificationEntity) o;
                // Primitive fields compare with ==, while strings go through areEqual, a
                // null-tolerant equals.
                if (this.id != other.id) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.sender, other.sender)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.groupName, other.groupName)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.message, other.message)) {
                    return false;
                }

                if (this.isMessageSeen != other.isMessageSeen) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.createdAt, other.createdAt)) {
                    return false;
                }

                if (this.timeStamp != other.timeStamp) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.app, other.app)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
