package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of hs_beacon_activity_article: root a, articleCardStackView b. */
public final class HsBeaconActivityArticleBinding implements ViewBinding {
    public final android.widget.RelativeLayout a;
    public final com.melvinia.beacon.internal.presentation.common.widget.stack.CardStackRecyclerView b;

    public HsBeaconActivityArticleBinding(android.widget.RelativeLayout a, com.melvinia.beacon.internal.presentation.common.widget.stack.CardStackRecyclerView b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
