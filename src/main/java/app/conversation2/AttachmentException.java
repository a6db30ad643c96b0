/*
 * Exception that carries the attachment it concerns in a public field, so a catcher can see which
 * item failed.
 */
package app.conversation2;

import model.AttachmentItem;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentException extends Throwable {
    public final AttachmentItem attachment;

    public AttachmentException(AttachmentItem attachment) {
        // A null attachment is rejected with an exception before the field is set, so the field is
        // never null.
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        this.attachment = attachment;
    }
}
