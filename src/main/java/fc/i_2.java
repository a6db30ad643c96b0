package fc;

import com.google.firebase.Timestamp;

import java.util.HashSet;
import java.util.List;

/** A batch of local mutations: id, local write time, base mutations and mutations. */
public final class i_2 {
    public final int a;
    public final Timestamp b;
    public final List c;
    public final List d;

    public i_2(int batchId, Timestamp localWriteTime, List baseMutations, List mutations) {
        this.a = batchId;
        this.b = localWriteTime;
        this.c = baseMutations;
        this.d = mutations;
    }

    /** The keys of the documents the batch changes. */
    public HashSet a() {
        HashSet keys = new HashSet<>();
        for (Object mutation : d) {
            keys.add(((h_2) mutation).a);
        }
        return keys;
    }
}
