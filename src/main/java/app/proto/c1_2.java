package app.proto;

/** One ordering of a structured query: the field and the direction. */
public final class c1_2 {
    /** The direction of the ordering. */
    public enum b {
        DIRECTION_UNSPECIFIED,
        ASCENDING,
        DESCENDING
    }

    /** A reference to a field by its path. */
    public static final class a {
        public final String fieldPath;

        public a(String fieldPath) {
            this.fieldPath = fieldPath;
        }

        public String z() {
            return fieldPath;
        }
    }

    public final a field;
    public final b direction;

    public c1_2(a field, b direction) {
        this.field = field;
        this.direction = direction;
    }

    public b z() {
        return direction;
    }

    public a A() {
        return field;
    }
}
