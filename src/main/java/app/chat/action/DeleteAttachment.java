/*
 * Action naming an attachment file to remove. The file name string alone decides equals and
 * hashCode.
 */
package app.chat.action;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAttachment extends androidx.leanback.transition.c_2 {
    public final String fileName;

    public DeleteAttachment(String str) {
        super(3, 0);
        // A null name fails here, so hashCode can call fileName.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(str, "fileName");
        this.fileName = str;
    }

    @Override
    public String toString() {
        return com.applovin.impl.sdk.c.f_2.j(new StringBuilder("DeleteAttachment(fileName="), this.fileName, ")");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteAttachment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, ((DeleteAttachment) obj).fileName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.fileName.hashCode();
    }
}
