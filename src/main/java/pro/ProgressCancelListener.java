package pro;

import android.content.DialogInterface;

import com.selrivio.ads_module.billing.pro.legacy.ProActivityLegacy;

/**
 * Kind 0: the legacy pro screen's price dialog was cancelled; without prices the screen closes.
 */
public final class ProgressCancelListener implements DialogInterface.OnCancelListener {
    public final ProActivityLegacy activity;
    public final int kind;

    public ProgressCancelListener(ProActivityLegacy activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (kind == 0 && !activity.pricesLoaded) {
            activity.finish();
        }
    }
}
