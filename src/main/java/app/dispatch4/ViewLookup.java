/*
 * Lazy initializer for BeaconBaseActivity views: kind 0 finds the root view and any other kind the
 * toolbar, each by id on the activity. The result depends on the layout being set when the value
 * is first read.
 */
package app.dispatch4;

import com.melvinia.beacon.ui.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.appcompat.widget.Toolbar;

public final class ViewLookup extends Lambda implements Function0 {
    public final int kind;
    public final BeaconBaseActivity activity;

    @Override
    public final Object invoke() {
        switch(kind){
            case 0:
                return activity.findViewById(R.id.beacon_root);
            default:
                return (Toolbar) activity.findViewById(R.id.toolbar);
        }
    }

    public ViewLookup(BeaconBaseActivity activity, int type) {
        super(0);
        kind = type;
        this.activity = activity;
    }
}
