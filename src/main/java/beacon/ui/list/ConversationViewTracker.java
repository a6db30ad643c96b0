/*
 * Marks conversation threads as read once their rows are fully visible. On each scroll it walks
 * the positions from the first to the last completely visible row and looks each one up through
 * the itemLookup callback. For an item whose customerViewed is false, it dispatches a ThreadRead
 * with the item's thread id to the activity's view model. seenIds is kept across scrolls and stops
 * the same id from being dispatched twice.
 */
package beacon.ui.list;

import app.beacon.conversation.ThreadItemUi;
import app.chat.action.ThreadRead;
import kotlin.jvm.internal.Intrinsics;
import app.conversation.ConversationCallback;
import app.conversation.ConversationScrollListener2;
import app.conversation.ThreadItem;
import kotlin.text.StringsKt;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationActivity;

import java.util.LinkedHashSet;

public abstract class ConversationViewTracker extends RecyclerView.OnScrollListener {
    /**
     * Insertion-ordered set of the thread ids already dispatched; it grows by one for each new id
     * reported.
     */
    public final LinkedHashSet seenIds;
    public final LinearLayoutManager layoutManager;

    public ConversationViewTracker(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
        this.seenIds = new LinkedHashSet();
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean customerViewed;
        Intrinsics.checkNotNullParameter(recyclerView, "view");
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager.getItemCount() != 0) {
            // Each end position is turned into a view and back into a position; when no view
            // exists there, the value becomes -1.
            View firstView = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
            int lastPosition = -1;
            int position = firstView == null ? -1 : linearLayoutManager.getPosition(firstView);
            View lastView = linearLayoutManager.findViewByPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition());
            if (lastView == null) {
                lastPosition = -1;
            } else {
                lastPosition = linearLayoutManager.getPosition(lastView);
            }
            // Positions must be below this value, so the last adapter row is never reported.
            int itemCount = linearLayoutManager.getItemCount() - 1;
            // If only the first end is -1, the loop skips that value and walks from 0 up to
            // lastPosition; if both are -1, it runs once and returns.
            if (position <= lastPosition) {
                while (true) {
                    if (position != -1 && position < itemCount) {
                        // The tracker must be a ConversationScrollListener2 at runtime, since its
                        // itemLookup and activity are read through this cast.
                        ConversationScrollListener2 conversationScrollListener2 = (ConversationScrollListener2) this;
                        Integer valueOf = Integer.valueOf(position);
                        ConversationCallback conversationCallback = conversationScrollListener2.itemLookup;
                        ThreadItem threadItem = (ThreadItem) conversationCallback.invoke(valueOf);
                        ThreadItemUi threadItemUi = null;
                        // A missing item, or one without a ThreadItemUi, counts as viewed and is
                        // skipped.
                        if (threadItem == null) {
                            customerViewed = true;
                        } else {
                            threadItemUi = threadItem.item;
                            if (threadItemUi == null) {
                                customerViewed = true;
                            } else {
                                customerViewed = threadItemUi.customerViewed;
                            }
                        }
                        if (!customerViewed) {
                            ThreadItem threadItem2 = (ThreadItem) conversationCallback.invoke(Integer.valueOf(position));
                            String str = null;
                            if (!(threadItem2 == null || (threadItemUi = threadItem2.item) == null)) {
                                str = threadItemUi.threadId;
                            }
                            // A null id becomes empty so that the isBlank check rejects it.
                            if (str == null) {
                                str = "";
                            }
                            // Each thread id is reported as read only once.
                            if (!StringsKt.isBlank(str) && this.seenIds.add(str)) {
                                int requestCode = ConversationActivity.requestCode;
                                conversationScrollListener2.activity.viewModel().dispatch(new ThreadRead(str));
                            }
                        }
                    }
                    if (position == lastPosition) {
                        return;
                    }
                    position++;
                }
            }
        }
    }
}
