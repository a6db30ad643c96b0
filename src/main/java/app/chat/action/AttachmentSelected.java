/*
 * Action carrying the Uri of a file the user picked. Equality compares the Uri by value with a
 * null-tolerant check, and the text form includes the Uri's own string.
 */
package app.chat.action;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentSelected extends androidx.leanback.transition.c_2 {
    public final Uri fileUri;

    public AttachmentSelected(Uri uri) {
        super(3, 0);
        this.fileUri = uri;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AttachmentSelected(fileUri=");
        stringBuilder.append(this.fileUri);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachmentSelected)) {
            return false;
        }
        // Two events are equal when their Uris are equal or both are null.
        if (!Intrinsics.areEqual(this.fileUri, ((AttachmentSelected) obj).fileUri)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.fileUri.hashCode();
    }
}
