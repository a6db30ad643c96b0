package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.melvinia.beacon.internal.presentation.common.widget.BeaconLoadingView;
import com.melvinia.beacon.internal.presentation.common.widget.ErrorView;
import com.melvinia.beacon.internal.presentation.common.widget.StaticViewPager;
import com.melvinia.beacon.internal.presentation.ui.home.AnswersView;
import com.melvinia.beacon.internal.presentation.ui.home.AskChooserView;

/**
 * View binding of hs_beacon_activity_home: a root, homeAnswersView b, homeAppBarContainer c,
 * homeAppBarExitButton d, homeAskChooserView e, homeErrorView f, homeLoading g, homeNoTabsTitle h,
 * homeTabs i, homeViewPager j.
 */
public final class HsBeaconActivityHomeBinding implements ViewBinding {
    public final LinearLayout a;
    public final AnswersView b;
    public final FrameLayout c;
    public final ImageView d;
    public final AskChooserView e;
    public final ErrorView f;
    public final BeaconLoadingView g;
    public final TextView h;
    public final TabLayout i;
    public final StaticViewPager j;

    public HsBeaconActivityHomeBinding(LinearLayout a, AnswersView b, FrameLayout c, ImageView d, AskChooserView e, ErrorView f, BeaconLoadingView g, TextView h, TabLayout i, StaticViewPager j) {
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
    }

    @Override
    public View getRoot() {
        return a;
    }
}
