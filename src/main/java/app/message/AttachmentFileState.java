/*
 * Form state carrying one attachment file name, which the Kotlin null check rejects at
 * construction if null.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentFileState extends FormState {
  public final String fileName;

    public AttachmentFileState(String str) {
        Intrinsics.checkNotNullParameter(str, "attachmentFileName");
        this.fileName = str;
    }
}
