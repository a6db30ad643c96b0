/*
 * Screen result marking an attachment download as in progress, with value equality on the file
 * name.
 */
package app.conversation;

import app.article2.ScreenResult;
import kotlin.jvm.internal.Intrinsics;
import com.applovin.impl.sdk.c.f_2;

public final class DownloadingThreadAttachment extends ScreenResult {
    public final String fileName;

    public DownloadingThreadAttachment(String str) {
        // Rejects null, so the file name can be hashed without a check.
        Intrinsics.checkNotNullParameter(str, "fileName");
        this.fileName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadingThreadAttachment)) {
            return false;
        }
        // Equal file names make equal results, so repeated emissions for one file compare equal.
        if (!Intrinsics.areEqual(this.fileName, ((DownloadingThreadAttachment) obj).fileName)) {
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
        return f_2.j(new StringBuilder("DownloadingThreadAttachment(fileName="), this.fileName, ")");
    }
}
