/*
 * A view event that carries the submitted form field values; the constructor throws on null
 * through the Kotlin null check, and equals, hashCode and toString all delegate to those values.
 */
package app.message;

import event.ViewEvent;
import model.FormFieldValues;
import kotlin.jvm.internal.Intrinsics;

public final class SendMessageEvent extends ViewEvent {

    public final FormFieldValues formFieldValues;

    public SendMessageEvent(FormFieldValues formFieldValues) {
        Intrinsics.checkNotNullParameter(formFieldValues, "formFieldValues");
        this.formFieldValues = formFieldValues;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SendMessageEvent)) {
            return false;
        }
        SendMessageEvent other = (SendMessageEvent) o;
        return Intrinsics.areEqual(this.formFieldValues, other.formFieldValues);
    }

    public int hashCode() {
        // Needs no null check here because the constructor already throws on a null argument.
        return this.formFieldValues.hashCode();
    }

    public String toString() {
        return "SendMessage(formFieldValues=" + this.formFieldValues + ")";
    }
}
