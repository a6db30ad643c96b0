/*
 * View event wrapping the form's field values. The values are rejected if null, and are the only
 * thing compared, hashed and printed.
 */
package app.message;

import event.ViewEvent;
import model.FormFieldValues;
import kotlin.jvm.internal.Intrinsics;

public final class SaveForm extends ViewEvent {
    public final FormFieldValues formFieldValues;

    public SaveForm(FormFieldValues formFieldValues) {
        Intrinsics.checkNotNullParameter(formFieldValues, "formFieldValues");
        this.formFieldValues = formFieldValues;
    }

    /**
     * Two SaveForm events are equal exactly when their FormFieldValues match by
     * Intrinsics.areEqual, or when they are the same object.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SaveForm) {
                if (!Intrinsics.areEqual(this.formFieldValues, ((SaveForm) obj).formFieldValues)) {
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
        return this.formFieldValues.hashCode();
    }

    @Override
    public String toString() {
        return "SaveForm(formFieldValues=" + this.formFieldValues + ")";
    }
}
