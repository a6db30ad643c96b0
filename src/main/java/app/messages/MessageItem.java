package app.messages;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the chat list or of a conversation: a stored message with its group (title), text,
 * time and app; count holds the group's unseen messages as text.
 */
public final class MessageItem implements Parcelable {
    public final Long id;
    public final String title;
    public final String text;
    public final String postedAt;
    public final String deletedAt;
    public final String isDeleted;
    public final long timeStamp;
    public final String packageName;
    public String count;

    public MessageItem(long id, String title, String text, String postedAt, String deletedAt, String isDeleted, long timeStamp, String packageName) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.postedAt = postedAt;
        this.deletedAt = deletedAt;
        this.isDeleted = isDeleted;
        this.timeStamp = timeStamp;
        this.packageName = packageName;
    }

    /** Reads an item in the order writeToParcel writes it. */
    public MessageItem(Parcel parcel) {
        this(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readLong(), parcel.readString());
        this.count = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeString(title);
        parcel.writeString(text);
        parcel.writeString(postedAt);
        parcel.writeString(deletedAt);
        parcel.writeString(isDeleted);
        parcel.writeLong(timeStamp);
        parcel.writeString(packageName);
        parcel.writeString(count);
    }
}
