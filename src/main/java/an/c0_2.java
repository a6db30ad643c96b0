package an;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

/**
 * The qualified-name table of class metadata. Each entry names its parent entry (e, -1 for none),
 * its short name in the string table (f) and its kind (g).
 */
public final class c0_2 {
    public final List<Entry> d;

    public c0_2(List<Entry> entries) {
        this.d = entries;
    }

    public static final class Entry {
        public final int e;
        public final int f;
        public final ProtoBuf.QualifiedNameTable.QualifiedName.Kind g;

        public Entry(int parent, int shortName, ProtoBuf.QualifiedNameTable.QualifiedName.Kind kind) {
            this.e = parent;
            this.f = shortName;
            this.g = kind;
        }
    }
}
