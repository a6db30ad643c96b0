package app.proto;

import java.util.List;

/**
 * A stored structured query: the collections it reads, a filter, orderings, a limit and the start
 * and end cursors. The has-methods tell which of the optional parts are set.
 */
public final class g1_2 {
    /** A cursor: its values and whether it points before them. */
    public static final class a {
        public final List values;
        public final boolean before;

        public a(List values, boolean before) {
            this.values = values;
            this.before = before;
        }

        public List c() {
            return values;
        }

        public boolean z() {
            return before;
        }
    }

    /** A limit value. */
    public static final class b {
        public final int value;

        public b(int value) {
            this.value = value;
        }

        public int z() {
            return value;
        }
    }

    public final List<s0_2> from;
    public final Object where;
    public final List<c1_2> orderBy;
    public final b limit;
    public final a startAt;
    public final a endAt;

    public g1_2(List<s0_2> from, Object where, List<c1_2> orderBy, b limit, a startAt, a endAt) {
        this.from = from;
        this.where = where;
        this.orderBy = orderBy;
        this.limit = limit;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    public int G() {
        return from.size();
    }

    public s0_2 F() {
        return from.get(0);
    }

    public boolean P() {
        return where != null;
    }

    public Object L() {
        return where;
    }

    public int J() {
        return orderBy.size();
    }

    public c1_2 I(int index) {
        return orderBy.get(index);
    }

    public boolean N() {
        return limit != null;
    }

    public b H() {
        return limit;
    }

    public boolean O() {
        return startAt != null;
    }

    public a K() {
        return startAt;
    }

    public boolean M() {
        return endAt != null;
    }

    public a E() {
        return endAt;
    }
}
