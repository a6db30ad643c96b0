package cc;

import java.util.List;

/** A query bound: the values of the ordered fields and whether the bound is inclusive. */
public final class e_2 {
    public final List position;
    public final boolean inclusive;

    public e_2(List position, boolean inclusive) {
        this.position = position;
        this.inclusive = inclusive;
    }
}
