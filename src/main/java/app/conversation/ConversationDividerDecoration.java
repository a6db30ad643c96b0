/*
 * Divider decoration for the conversation list that hides the divider at any position holding a
 * ShowMoreItem, looking the item up in the activity's adapter list on each query.
 */
package app.conversation;

import android.content.Context;

import androidx.recyclerview.widget.l0_2;

import com.melvinia.beacon.internal.presentation.common.widget.recyclerview.HideLastDividerVerticalItemDecoration;
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationDividerDecoration extends HideLastDividerVerticalItemDecoration {
    public final ConversationActivity activity;

    @Override
    public final boolean shouldHideDividersForItemAt(int position) {
        int ignored = ConversationActivity.n;
        l0_2 adapter = this.activity.E();
        Object obj = null;
        // Out-of-range positions leave obj null, so they keep their divider rather than throwing.
        if (position >= 0 && position < adapter.a().size()) {
            obj = adapter.a().get(position);
        } else {
            adapter.getClass();
        }
        return obj instanceof ShowMoreItem;
    }

    public ConversationDividerDecoration(ConversationActivity activity, Context context) {
        super(context);
        this.activity = activity;
        // The context is checked for null only after super has already received it.
        Intrinsics.checkNotNullExpressionValue(context, "context");
    }
}
