package events;

import androidx.fragment.app.h_2;

import com.google.firebase.firestore.core.OnlineState;

import io.grpc.Status;

import sync.ViewResult;

/**
 * What the remote store tells the sync engine: target changes, rejections, batch results and the
 * online state.
 */
public interface EventHandler {
    ViewResult getViewHolder(int targetId);

    void onAction(int targetId, Status status);

    void onFragmentAttached(h_2 event);

    void onFragmentDetached(h_2 event);

    void onOperatorAction(int batchId, Status status);

    void onStateChanged(OnlineState onlineState);
}
