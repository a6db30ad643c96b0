package gc;

import com.google.protobuf.Timestamp;

/** A stored document known not to exist: its name and the time that was read. */
public final class f_2 {
    public final String name;
    public final Timestamp readTime;

    public f_2(String name, Timestamp readTime) {
        this.name = name;
        this.readTime = readTime;
    }

    public String A() {
        return name;
    }

    public Timestamp B() {
        return readTime;
    }
}
