package app.conversation2;

import app.attachments.AttachmentItem;

import qd.r_2;

/**
 * Carries the failing attachment. It extends Throwable directly, so catch (Exception) blocks do
 * not catch it.
 */
public final class AttachmentException extends Throwable {
    public final AttachmentItem attachment;

    public AttachmentException(AttachmentItem attachment) {
        r_2.r(attachment, "attachment");
        this.attachment = attachment;
    }
}
