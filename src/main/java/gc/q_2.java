package gc;

import com.google.protobuf.Timestamp;

import java.util.List;

import app.proto.v1_2;

/** A stored batch of local writes: id, local time, base writes and writes. */
public final class q_2 {
    public final int batchId;
    public final Timestamp localWriteTime;
    public final List<v1_2> baseWrites;
    public final List<v1_2> writes;

    public q_2(int batchId, Timestamp localWriteTime, List<v1_2> baseWrites, List<v1_2> writes) {
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseWrites = baseWrites;
        this.writes = writes;
    }

    public int z() {
        return batchId;
    }

    public Timestamp A() {
        return localWriteTime;
    }

    public int y() {
        return baseWrites.size();
    }

    public v1_2 x(int index) {
        return baseWrites.get(index);
    }

    public int C() {
        return writes.size();
    }

    public v1_2 B(int index) {
        return writes.get(index);
    }
}
