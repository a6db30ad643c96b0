package remote;

import android.util.Log;

import com.google.firebase.firestore.core.OnlineState;

import queue.ScheduledTask;

/** Tracks whether the backend is reachable. */
public final class ConnectivityTracker {
    public OnlineState state = OnlineState.UNKNOWN;
    public ScheduledTask timeoutTask;

    public final void logUnexpectedState(String message) {
        Log.w("OnlineStateTracker", message);
    }

    public final void updateState(OnlineState newState) {
        this.state = newState;
    }
}
