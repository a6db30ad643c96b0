package d;

import com.google.firebase.firestore.model.i_2;
import com.google.firebase.firestore.model.o_2;
import com.google.firebase.firestore.model.p_2;
import com.google.protobuf.Timestamp;

import app.proto.v1_2;

/**
 * Turns the stored protos' names, times and writes into the cache's model.
 */
public final class b_2 {
    /** The document key of a resource name. */
    public i_2 o(String name) {
        return new i_2(C(q(name)));
    }

    public static p_2 r(Timestamp timestamp) {
        return new p_2(new com.google.firebase.Timestamp(timestamp.getSeconds(), timestamp.getNanos()));
    }

    /** The mutation of a stored write: the document it changes. */
    public fc.h_2 p(v1_2 write) {
        return new fc.h_2(o(write.name));
    }

    public static o_2 q(String name) {
        return o_2.k(name);
    }

    /** The path below "projects/{p}/databases/{d}/documents". */
    public static o_2 C(o_2 resourceName) {
        return resourceName.h() > 5 ? resourceName.m(5) : o_2.d;
    }

    /** The filter of a stored query. */
    public static cc.m_2 n(Object filter) {
        return (cc.m_2) filter;
    }
}
