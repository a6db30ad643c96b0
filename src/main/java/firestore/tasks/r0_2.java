package firestore.tasks;

import com.google.firebase.firestore.local.QueryPurpose;
import com.google.firebase.firestore.model.p_2;
import com.google.protobuf.ByteString;

import cc.b0_2;

/** What the local store keeps of a listened target. */
public final class r0_2 {
    public final b0_2 target;
    public final int targetId;
    public final long sequenceNumber;
    public final QueryPurpose purpose;
    public final p_2 snapshotVersion;
    public final p_2 lastLimboFreeSnapshotVersion;
    public final ByteString resumeToken;

    public r0_2(b0_2 target, int targetId, long sequenceNumber, QueryPurpose purpose, p_2 snapshotVersion,
            p_2 lastLimboFreeSnapshotVersion, ByteString resumeToken) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
    }
}
