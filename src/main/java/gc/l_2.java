package gc;

import com.google.protobuf.Timestamp;

/** A stored document of unknown content: its name and version. */
public final class l_2 {
    public final String name;
    public final Timestamp version;

    public l_2(String name, Timestamp version) {
        this.name = name;
        this.version = version;
    }

    public String A() {
        return name;
    }

    public Timestamp B() {
        return version;
    }
}
