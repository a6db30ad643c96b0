package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of hs_beacon_activity_send_message: root a, agentsHeader b, appBarLayout c, beaconBottomBar d, beaconLoading e, collapsingToolbar f, errorView g, message h, messageContainer i, messageForm j, messageScrollableContentShadow k, messageSentView l, scrollView m, toolbarExpandedContent n, toolbarExpandedTitle o, toolbarSubtitle p, toolbarSubtitle2 q. */
public final class HsBeaconActivitySendMessageBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout a;
    public final com.melvinia.beacon.internal.presentation.common.widget.AgentsView b;
    public final com.google.android.material.appbar.AppBarLayout c;
    public final com.melvinia.beacon.internal.presentation.common.widget.BeaconComposerBottomBar d;
    public final com.melvinia.beacon.internal.presentation.common.widget.BeaconLoadingView e;
    public final com.google.android.material.appbar.CollapsingToolbarLayout f;
    public final com.melvinia.beacon.internal.presentation.common.widget.ErrorView g;
    public final android.widget.TextView h;
    public final android.widget.LinearLayout i;
    public final com.melvinia.beacon.internal.presentation.common.widget.MessageFormView j;
    public final android.view.View k;
    public final com.melvinia.beacon.internal.presentation.common.widget.EndedView l;
    public final androidx.core.widget.NestedScrollView m;
    public final android.widget.LinearLayout n;
    public final android.widget.TextView o;
    public final android.widget.TextView p;
    public final android.widget.TextView q;

    public HsBeaconActivitySendMessageBinding(androidx.constraintlayout.widget.ConstraintLayout a, com.melvinia.beacon.internal.presentation.common.widget.AgentsView b, com.google.android.material.appbar.AppBarLayout c, com.melvinia.beacon.internal.presentation.common.widget.BeaconComposerBottomBar d, com.melvinia.beacon.internal.presentation.common.widget.BeaconLoadingView e, com.google.android.material.appbar.CollapsingToolbarLayout f, com.melvinia.beacon.internal.presentation.common.widget.ErrorView g, android.widget.TextView h, android.widget.LinearLayout i, com.melvinia.beacon.internal.presentation.common.widget.MessageFormView j, android.view.View k, com.melvinia.beacon.internal.presentation.common.widget.EndedView l, androidx.core.widget.NestedScrollView m, android.widget.LinearLayout n, android.widget.TextView o, android.widget.TextView p, android.widget.TextView q) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
