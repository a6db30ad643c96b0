package app.ui;

import com.google.firebase.firestore.core.OrderBy$Direction;
import com.google.firebase.firestore.model.l_2;

/** An ordering of a query: direction and field. */
public final class s_2 {
    public final OrderBy$Direction direction;
    public final l_2 field;

    public s_2(OrderBy$Direction direction, l_2 field) {
        this.direction = direction;
        this.field = field;
    }
}
