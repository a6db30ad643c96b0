/*
 * A view event carrying the subject text to be checked; null is rejected at construction, and
 * equals, hashCode and toString all delegate to that one string.
 */
package app.message;

import event.ViewEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateSubjectEvent extends ViewEvent {

    public final String subject;

    public ValidateSubjectEvent(String subject) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        this.subject = subject;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidateSubjectEvent)) {
            return false;
        }
        ValidateSubjectEvent other = (ValidateSubjectEvent) o;
        return Intrinsics.areEqual(this.subject, other.subject);
    }

    public int hashCode() {
        // Uses String hashing, so events whose subject texts are equal share a hash.
        return this.subject.hashCode();
    }

    public String toString() {
        return "ValidateSubject(subject=" + this.subject + ")";
    }
}
