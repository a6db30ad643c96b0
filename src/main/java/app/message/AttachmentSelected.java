/*
 * View event holding a chosen file's Uri, with equality, hash and text all based on that Uri
 * alone.
 */
package app.message;

import android.net.Uri;

import event.ViewEvent;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentSelected extends ViewEvent {
    public final Uri fileUri;

    public AttachmentSelected(Uri uri) {
        this.fileUri = uri;
    }

    /**
     * Equal when it is the same object, or another AttachmentSelected whose Uri matches by
     * Intrinsics.areEqual, which also treats two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AttachmentSelected) {
                if (!Intrinsics.areEqual(this.fileUri, ((AttachmentSelected) obj).fileUri)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.fileUri.hashCode();
    }

    @Override
    public String toString() {
        return "AttachmentSelected(fileUri=" + this.fileUri + ")";
    }
}
