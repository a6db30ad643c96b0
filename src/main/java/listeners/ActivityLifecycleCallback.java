package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.common.base.Supplier;

import app.chat2.RatingChatView;
import app.ui6.ChatHistoryFragment;
import app.ui6.DeletedMediaFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import views.ActivityUtils;

/**
 * One callback for several owners; kind picks what delegate is. 6 and 8 reload the chat list and
 * the media list on a pull to refresh; 7 and 9 tie a list's adapter to the load task that filled
 * it; 13 is the index backfill step, which finds nothing to write here. 2 runs when the chat rating's
 * activity resumes: in a feedback step the keyboard comes back to the feedback box.
 */
public final class ActivityLifecycleCallback implements SwipeRefreshLayout.OnRefreshListener, Supplier, Function0<Unit> {
    public final Object delegate;
    public final int kind;

    public ActivityLifecycleCallback(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 6:
                ((ChatHistoryFragment) delegate).loadMessages();
                return;
            case 8:
                ((DeletedMediaFragment) delegate).loadMedia();
                return;
            default:
        }
    }

    @Override
    public final Object get() {
        return 0;
    }

    @Override
    public final Unit invoke() {
        if (kind == 2) {
            RatingChatView view = (RatingChatView) delegate;
            int state = view.container.getCurrentState();
            if (state == RatingChatView.addFeedbackId || state == RatingChatView.addFeedbackLandscapeId) {
                ActivityUtils.showKeyboard(view.binding.ratingFeedbackEditMode);
            }
        }
        return Unit.INSTANCE;
    }
}
