package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of hs_beacon_activity_conversation: root a, conversationCloseImage b, conversationDataView c, conversationOpenDraftReplyButton d, conversationOpenReplyButton e, conversationRefreshLayout f, conversationScrollableContentShadow g, conversationTitle h. */
public final class HsBeaconActivityConversationBinding implements ViewBinding {
    public final androidx.cardview.widget.CardView a;
    public final android.widget.ImageView b;
    public final com.melvinia.beacon.internal.presentation.common.widget.BeaconDataView c;
    public final android.widget.Button d;
    public final android.widget.Button e;
    public final com.melvinia.beacon.internal.presentation.common.widget.refreshlayout.DelegatedSwipeRefreshLayout f;
    public final android.view.View g;
    public final android.widget.TextView h;

    public HsBeaconActivityConversationBinding(androidx.cardview.widget.CardView a, android.widget.ImageView b, com.melvinia.beacon.internal.presentation.common.widget.BeaconDataView c, android.widget.Button d, android.widget.Button e, com.melvinia.beacon.internal.presentation.common.widget.refreshlayout.DelegatedSwipeRefreshLayout f, android.view.View g, android.widget.TextView h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
