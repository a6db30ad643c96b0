package gc;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

import app.proto.k1_2;
import app.proto.m1_2;

/** A stored query target: ids, versions, resume token and either documents or a query. */
public final class i_2 {
    /** Which kind of target is stored. */
    public enum b {
        QUERY,
        DOCUMENTS,
        TARGETTYPE_NOT_SET
    }

    public final int targetId;
    public final Timestamp snapshotVersion;
    public final Timestamp lastLimboFreeSnapshotVersion;
    public final ByteString resumeToken;
    public final long lastListenSequenceNumber;
    public final k1_2 documents;
    public final m1_2 query;

    public i_2(int targetId, Timestamp snapshotVersion, Timestamp lastLimboFreeSnapshotVersion, ByteString resumeToken,
            long lastListenSequenceNumber, k1_2 documents, m1_2 query) {
        this.targetId = targetId;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
        this.lastListenSequenceNumber = lastListenSequenceNumber;
        this.documents = documents;
        this.query = query;
    }

    public int L() {
        return targetId;
    }

    public Timestamp K() {
        return snapshotVersion;
    }

    public Timestamp G() {
        return lastLimboFreeSnapshotVersion;
    }

    public ByteString J() {
        return resumeToken;
    }

    public long H() {
        return lastListenSequenceNumber;
    }

    public b M() {
        return documents != null ? b.DOCUMENTS : query != null ? b.QUERY : b.TARGETTYPE_NOT_SET;
    }

    public k1_2 F() {
        return documents;
    }

    public m1_2 I() {
        return query;
    }
}
