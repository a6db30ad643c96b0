package nd;

import com.google.firestore.admin.v1.Index$IndexField$Order;
import com.google.firestore.admin.v1.Index$IndexField$ValueModeCase;

/**
 * One field of a stored index definition.
 */
public final class b_2 {
    public final String fieldPath;
    public final Index$IndexField$Order order;
    public final Index$IndexField$ValueModeCase valueMode;

    public b_2(String fieldPath, Index$IndexField$Order order, Index$IndexField$ValueModeCase valueMode) {
        this.fieldPath = fieldPath;
        this.order = order;
        this.valueMode = valueMode;
    }

    public String x() {
        return fieldPath;
    }

    public Index$IndexField$Order y() {
        return order;
    }

    public Index$IndexField$ValueModeCase z() {
        return valueMode;
    }
}
