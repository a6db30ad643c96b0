/*
 * Function0 whose invoke result depends on index: 0 returns the rs_symbol string from the
 * activity's current resources, and any other value returns a newly built GlassScrollListener for
 * the activity, so each call yields a separate listener.
 */
package app.billing;

import billing.pro.ProActivity;

import com.selrivio.ads_module.R;

import kotlin.jvm.functions.Function0;
import wl.l_2;

public final class ProActivityProvider extends l_2 implements Function0 {
    public final int index;
    public final ProActivity activity;
    public ProActivityProvider(ProActivity proActivity, int i) {
        super(0);
        this.index = i;
        this.activity = proActivity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        ProActivity activity = this.activity;
        switch (index) {
            case 0:
                return activity.getResources().getString(R.string.rs_symbol);
            default:
                return new GlassScrollListener(activity);
        }
    }
}
