package cc;

import java.util.ArrayList;
import java.util.List;

/** Filters joined by AND or OR. */
public final class g_2 extends m_2 {
    public final List<m_2> a;
    public final boolean and;

    public g_2(List<m_2> filters, boolean and) {
        this.a = filters;
        this.and = and;
    }

    /** Whether this is an AND of plain filters. */
    public boolean f() {
        if (!and) {
            return false;
        }
        for (m_2 filter : a) {
            if (filter instanceof g_2) {
                return false;
            }
        }
        return true;
    }

    public List<m_2> b() {
        return new ArrayList<>(a);
    }
}
