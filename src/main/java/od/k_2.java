package od;

import com.google.protobuf.Timestamp;

/** A stored document: its fields, name and update time. */
public final class k_2 {
    public final Object fields;
    public final String name;
    public final Timestamp updateTime;

    public k_2(Object fields, String name, Timestamp updateTime) {
        this.fields = fields;
        this.name = name;
        this.updateTime = updateTime;
    }

    public Object B() {
        return fields;
    }

    public String C() {
        return name;
    }

    public Timestamp D() {
        return updateTime;
    }
}
