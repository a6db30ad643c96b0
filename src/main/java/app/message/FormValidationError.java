/*
 * Form state reporting which fields are missing. Equality, hash and text depend only on its
 * MissingFieldList.
 */
package app.message;

import model.MissingFieldList;
import kotlin.jvm.internal.Intrinsics;

public final class FormValidationError extends FormState {
    public final MissingFieldList missingFields;

    public FormValidationError(MissingFieldList missingFieldList) {
        this.missingFields = missingFieldList;
    }

    /**
     * Equal when the other object is the same one, or a FormValidationError whose list matches by
     * Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FormValidationError) {
                if (!Intrinsics.areEqual(missingFields, ((FormValidationError) obj).missingFields)) {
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
        // Uses the list's own hash, which keeps it consistent with equals comparing only that
        // list.
        return missingFields.hashCode();
    }

    @Override
    public String toString() {
        return "FormValidationError(missingFields=" + missingFields + ")";
    }
}
