/*
 * Carries an attachment upload failure as a screen result; equality and hash depend only on that
 * exception, so two events are equal exactly when their exceptions are.
 */
package app.message;

import com.melvinia.beacon.internal.domain.model.AttachmentUploadException;

import app.article2.ScreenResult;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentErrorEvent extends ScreenResult {

    public final AttachmentUploadException exception;

    public AttachmentErrorEvent(AttachmentUploadException exception) {
        this.exception = exception;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AttachmentErrorEvent)) {
            return false;
        }
        AttachmentErrorEvent other = (AttachmentErrorEvent) o;
        return Intrinsics.areEqual(this.exception, other.exception);
    }

    public int hashCode() {
        // Unlike equals, which goes through the null-tolerant areEqual, this throws if the
        // exception is null, because the constructor does not check it.
        return this.exception.hashCode();
    }

    public String toString() {
        return "AttachmentErrorEvent(exception=" + this.exception + ")";
    }
}
