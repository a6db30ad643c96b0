/*
 * Immutable, parcelable item of a conversation thread made of an id, body, author, creation time,
 * attachments and two flags, compared by value over all seven fields. The six-argument constructor
 * fills isLastMessage with false. writeToParcel writes the fields in a fixed order. It nests the
 * author as a Parcelable along with its class, and writes the attachments as a count followed by
 * each one's own data.
 */
package app.beacon.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvinia.beacon.internal.domain.model.BeaconAttachment;

import auth.credential.ParcelableCreator;

import java.util.List;

public final class ThreadItemUi implements Parcelable {

    public static final Parcelable.Creator<ThreadItemUi> CREATOR = new ParcelableCreator(25);

    public final ThreadAuthor author;

    public final String threadId;

    public final String body;

    public final String createdAt;

    public final List attachments;

    public final boolean customerViewed;

    public final boolean isLastMessage;

    /**
     * Delegates with isLastMessage = false, so items built this way are not marked as the last
     * message.
     */
    public ThreadItemUi(String threadId, String body, ThreadAuthor author, String createdAt, List attachments, boolean customerViewed) {
        this(threadId, body, author, createdAt, attachments, customerViewed, false);
    }

    public ThreadItemUi(String threadId, String body, ThreadAuthor author, String createdAt, List attachments, boolean customerViewed, boolean isLastMessage) {
        // The null-check message names threadId as "id", so a failure here reports "id" rather
        // than the field name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(threadId, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "body");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(author, "author");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attachments, "attachments");

        this.threadId = threadId;
        this.body = body;
        this.author = author;
        this.createdAt = createdAt;
        this.attachments = attachments;
        this.customerViewed = customerViewed;
        this.isLastMessage = isLastMessage;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof ThreadItemUi)) return false;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.threadId, ((ThreadItemUi) other).threadId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.body, ((ThreadItemUi) other).body)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.author, ((ThreadItemUi) other).author)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createdAt, ((ThreadItemUi) other).createdAt)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.attachments, ((ThreadItemUi) other).attachments)) return false;
        if (this.customerViewed != ((ThreadItemUi) other).customerViewed) return false;
        if (this.isLastMessage != ((ThreadItemUi) other).isLastMessage) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.threadId.hashCode();
        result = result * 31 + this.body.hashCode();
        result = result * 31 + this.author.hashCode();
        result = result * 31 + this.createdAt.hashCode();
        result = result * 31 + this.attachments.hashCode();
        result = result * 31 + (this.customerViewed ? 1 : 0);
        result = result * 31 + (this.isLastMessage ? 1 : 0);

        return result;
    }

    @Override
    public final String toString() {
        return "BeaconThreadUi(id=" + this.threadId + ", body=" + this.body + ", author=" + this.author + ", createdAt=" + this.createdAt + ", attachments=" + this.attachments + ", customerViewed=" + this.customerViewed + ", isLastMessage=" + this.isLastMessage + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(out, "out");

        out.writeString(this.threadId);
        out.writeString(this.body);
        // writeParcelable records the author's class name before its data, so the concrete
        // ThreadAuthor subtype can be restored.
        out.writeParcelable(this.author, flags);
        out.writeString(this.createdAt);

        List attachments = this.attachments;

        // The count comes first so a reader knows how many attachments follow. For two attachments
        // this writes 2 and then two attachment payloads.
        out.writeInt(attachments.size());

        // Attachments are written without class names, so every element must be a
        // BeaconAttachment. Any other type fails the cast with a ClassCastException.
        for (Object attachment : attachments) {
            ((BeaconAttachment) attachment).writeToParcel(out, flags);
        }

        // Both flags travel as ints, 1 for true and 0 for false, after the attachments and in this
        // order.
        out.writeInt(this.customerViewed ? 1 : 0);
        out.writeInt(this.isLastMessage ? 1 : 0);
    }
}
