/*
 * Immutable pair of a work id string and a WorkManager state, with value equality: two instances
 * are equal when their ids pass qd.r_2.h and their states are the same enum constant.
 */
package app.desk.tickets;

import androidx.work.WorkInfo;

public final class IdAndState {
    public final String workId;
    public final WorkInfo.State state;

    /**
     * Takes the state first and the id second, which is the reverse of the field order and of
     * toString.
     */
    public IdAndState(WorkInfo.State state, String id) {
        qd.r_2.r(id, "id");
        qd.r_2.r(state, "state");
        this.workId = id;
        this.state = state;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdAndState)) {
            return false;
        }
        IdAndState that = (IdAndState) other;
        String otherId = that.workId;
        if (!qd.r_2.h(this.workId, otherId)) {
            return false;
        }
        return this.state == that.state;
    }

    @Override
    public final int hashCode() {
        // Combines as id.hashCode() * 31 + state.hashCode(), so equal pairs always hash alike.
        int result = this.workId.hashCode() * 31;
        return this.state.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.workId + ", state=" + this.state + ")";
    }

}
