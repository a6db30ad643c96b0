package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of hs_beacon_activity_custom_navigate: root a, customNavigateRoot b, customNavigateErrorView c, customNavigateLoadingView d. */
public final class HsBeaconActivityCustomNavigateBinding implements ViewBinding {
    public final android.widget.FrameLayout a;
    public final android.widget.FrameLayout b;
    public final com.melvinia.beacon.internal.presentation.common.widget.ErrorView c;
    public final com.melvinia.beacon.internal.presentation.common.widget.BeaconLoadingView d;

    public HsBeaconActivityCustomNavigateBinding(android.widget.FrameLayout a, android.widget.FrameLayout b, com.melvinia.beacon.internal.presentation.common.widget.ErrorView c, com.melvinia.beacon.internal.presentation.common.widget.BeaconLoadingView d) {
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
