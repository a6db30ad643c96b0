package mutations;

import java.util.ArrayList;

import auth.UserAccount;
import batches.MutationBatchEntry;
import firestore.tasks.MutationStore;

/** The mutation queue of one user: its batches, the stream token and the highest batch id. */
public final class FieldValue implements MutationStore {
    public final UserAccount user;
    public final ArrayList<MutationBatchEntry> batches = new ArrayList<>();
    public Object lastToken;
    public int highestId;

    public FieldValue(UserAccount user) {
        this.user = user;
    }

    public final ArrayList<MutationBatchEntry> loadBatches() {
        return batches;
    }
}
