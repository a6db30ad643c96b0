/*
 * Builds a listener for a RatingChatView on each invoke. Kind 0 yields a ViewListener created with
 * argument 2, and any other kind yields a new ScrollStateTracker.
 */
package app.chat2;

import kotlin.jvm.functions.Function0;

import functions.LambdaBase;
import listeners.ViewListener;

public final class ScrollListenerProvider extends LambdaBase implements Function0 {
    public final int kind;
    public final RatingChatView viewModel;

    public ScrollListenerProvider(RatingChatView chatCompositeView, int options) {
        super(0);
        this.kind = options;
        this.viewModel = chatCompositeView;
    }

    @Override
    public final Object invoke() {
        Object scrollStateTracker;
        int options = this.kind;
        RatingChatView chatCompositeView = this.viewModel;
        switch (options) {
            case 0:
                scrollStateTracker = new ViewListener(chatCompositeView, 2);
                break;
            // Every non-zero kind, including negative ones, lands here.
            default:
                scrollStateTracker = new ScrollStateTracker(chatCompositeView);
                break;
        }
        return scrollStateTracker;
    }

}
