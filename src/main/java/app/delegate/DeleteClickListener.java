/*
 * Deletes one list item after a click: closes the dialog, hands the timestamp and this listener to
 * a background task, then removes the entry at position from the owner's payload list. It
 * refreshes the adapter that it reaches through the owner's MessageLoadTask.
 */
package app.delegate;

import android.app.Dialog;
import android.view.View;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DeleteClickListener implements View.OnClickListener {
    public final MultiDelegate owner;
    public final Dialog dialog;
    public final Long timestamp;
    public final int position;

    public DeleteClickListener(MultiDelegate multiDelegate, Dialog dialog, Long l, int i) {
        this.owner = multiDelegate;
        this.dialog = dialog;
        this.timestamp = l;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MultiDelegate multiDelegate = this.owner;
        this.dialog.dismiss();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The task is queued on a new single-thread executor before the bounds check, so it runs
        // even when position is out of range. shutdown() still lets that queued task finish.
        executor.execute(new com.melvinia.beacon.internal.presentation.common.widget.b_2(5, this, this.timestamp));
        executor.shutdown();
        int i = this.position;
        // Example: payload size 3, position 1 gives remove(1), notifyItemRemoved(1), then
        // notifyItemRangeChanged(1, 2) with the new size.
        if (i < 0 || i >= ((List) multiDelegate.payload).size()) {
            return;
        }
        ((List) multiDelegate.payload).remove(i);
        ((MessageLoadTask) multiDelegate.owner).activity.adapter.notifyItemRemoved(i);
        ((MessageLoadTask) multiDelegate.owner).activity.adapter.notifyItemRangeChanged(i, ((List) multiDelegate.payload).size());
    }
}
