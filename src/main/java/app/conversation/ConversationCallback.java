/*
 * Function object whose behaviour depends on kind, and both branches read from the
 * ConversationActivity. Kind 0 maps an integer position to the ThreadItem at that position in the
 * adapter's list, or to null. Any other kind takes an Exception, picks an error string by its
 * type, and passes it with the conversation data view to pa.l_2.i. That branch then returns Unit.
 */
package app.conversation;

import android.content.ActivityNotFoundException;

import androidx.recyclerview.widget.l0_2;

import com.melvinia.beacon.internal.presentation.common.widget.BeaconDataView;
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationActivity;
import com.melvinia.beacon.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationCallback extends wl.l_2 implements Function1 {

    public final int kind;
    public final ConversationActivity activity;

    public ConversationCallback(ConversationActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.kind) {
            case 0: {
                // With a list of 3 entries, position 2 returns that entry if it is a ThreadItem,
                // while 3 or -1 return null instead of throwing.
                int intValue = ((Number) t).intValue();
                int ignored = ConversationActivity.n;
                l0_2 adapter = activity.E();
                Object obj;
                if (intValue >= 0) {
                    if (intValue < adapter.a().size()) {
                        obj = adapter.a().get(intValue);
                    } else {
                        obj = null;
                    }
                } else {
                    adapter.getClass();
                    obj = null;
                }
                // Entries of any other type also yield null, so callers must handle null.
                return obj instanceof ThreadItem ? (ThreadItem) obj : null;
            }
            default: {
                Exception error = (Exception) t;
                // A null exception throws here, before any message is chosen.
                Intrinsics.checkNotNullParameter(error, "exception");

                BeaconDataView dataView;
                String toastText;

                // ActivityNotFoundException gets its own message, and every other exception shares
                // the generic unknown-error message.
                if (error instanceof ActivityNotFoundException) {

                    int ignored = ConversationActivity.n;
                    dataView = activity.D().c;
                    Intrinsics.checkNotNullExpressionValue(dataView, "binding.conversationDataView");
                    toastText = activity.w().resources.getString(R.string.hs_beacon_error_open_activity_not_found);
                    Intrinsics.checkNotNullExpressionValue(toastText, "resources.getString(R.st…_open_activity_not_found)");
                } else {

                    int ignored = ConversationActivity.n;
                    dataView = activity.D().c;
                    Intrinsics.checkNotNullExpressionValue(dataView, "binding.conversationDataView");
                    toastText = activity.w().resources.getString(R.string.hs_beacon_error_open_unknown);
                    Intrinsics.checkNotNullExpressionValue(toastText, "resources.getString(R.st…eacon_error_open_unknown)");
                }
                pa.l_2.i(dataView, toastText);
                return Unit.INSTANCE;
            }
        }
    }
}
