/*
 * A view event asking for one custom field's entered value to be checked, pairing the field
 * definition with that value; both must be non-null at construction and together define equality.
 */
package app.message;

import com.melvinia.beacon.internal.core.model.CustomFieldValue;
import com.melvinia.beacon.internal.domain.model.CustomField;

import event.ViewEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateCustomFieldEvent extends ViewEvent {

    public final CustomField field;

    public final CustomFieldValue value;

    public ValidateCustomFieldEvent(CustomField field, CustomFieldValue value) {
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(value, "value");
        this.field = field;
        this.value = value;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidateCustomFieldEvent)) {
            return false;
        }
        ValidateCustomFieldEvent other = (ValidateCustomFieldEvent) o;
        // The field is compared before the value, and both must match for two events to be equal.
        if (!Intrinsics.areEqual(this.field, other.field)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines with the field first: hash = field.hashCode() * 31 + value.hashCode(), so for
        // example a field hash of 2 and a value hash of 5 give 67.
        return this.value.hashCode() + (this.field.hashCode() * 31);
    }

    public String toString() {
        return "ValidateCustomField(field=" + this.field + ", value=" + this.value + ")";
    }
}
