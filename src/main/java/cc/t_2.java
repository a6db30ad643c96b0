package cc;

import com.google.firebase.firestore.model.o_2;

import java.util.Collections;

/** A query of one path; f() makes its target. */
public final class t_2 {
    public final o_2 path;

    public t_2(o_2 path) {
        this.path = path;
    }

    public static t_2 a(o_2 path) {
        return new t_2(path);
    }

    public b0_2 f() {
        return new b0_2(path, null, Collections.emptyList(), Collections.emptyList(), -1L, null, null);
    }
}
