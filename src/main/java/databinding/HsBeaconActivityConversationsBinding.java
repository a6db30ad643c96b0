package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of hs_beacon_activity_conversations: root a, conversationsDataView b, conversationsRefreshLayout c, emailPrompt d. */
public final class HsBeaconActivityConversationsBinding implements ViewBinding {
    public final androidx.coordinatorlayout.widget.CoordinatorLayout a;
    public final com.melvinia.beacon.internal.presentation.common.widget.BeaconDataView b;
    public final com.melvinia.beacon.internal.presentation.common.widget.refreshlayout.DelegatedSwipeRefreshLayout c;
    public final com.melvinia.beacon.internal.presentation.common.widget.EmailPromptView d;

    public HsBeaconActivityConversationsBinding(androidx.coordinatorlayout.widget.CoordinatorLayout a, com.melvinia.beacon.internal.presentation.common.widget.BeaconDataView b, com.melvinia.beacon.internal.presentation.common.widget.refreshlayout.DelegatedSwipeRefreshLayout c, com.melvinia.beacon.internal.presentation.common.widget.EmailPromptView d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
