package nd;

import java.util.List;

/**
 * A stored index definition: its fields in order.
 */
public final class c_2 {
    public final List<b_2> fields;

    public c_2(List<b_2> fields) {
        this.fields = fields;
    }

    public List<b_2> x() {
        return fields;
    }
}
