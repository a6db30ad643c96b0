/*
 * Screen result reporting that an attachment download failed, compared and hashed by file name
 * alone.
 */
package app.conversation;

import app.article2.ScreenResult;
import kotlin.jvm.internal.Intrinsics;
import com.applovin.impl.sdk.c.f_2;

public final class DownloadAttachmentError extends ScreenResult {
    public final String fileName;

    public DownloadAttachmentError(String str) {
        // A non-null name is required, so hashCode and equals never see null.
        Intrinsics.checkNotNullParameter(str, "fileName");
        this.fileName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadAttachmentError)) {
            return false;
        }
        // Two errors for the same file name are equal, whichever instance produced them.
        if (!Intrinsics.areEqual(this.fileName, ((DownloadAttachmentError) obj).fileName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.fileName.hashCode();
    }

    @Override
    public final String toString() {
        return f_2.j(new StringBuilder("DownloadAttachmentError(fileName="), this.fileName, ")");
    }
}
