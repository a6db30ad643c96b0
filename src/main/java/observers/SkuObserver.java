package observers;

import androidx.lifecycle.Observer;

import java.util.List;

import com.selrivio.ads_module.billing.pro.legacy.ProActivityLegacy;

/**
 * Kind 1: the stored plans of the legacy pro screen changed; once there are any, their prices are
 * shown.
 */
public final class SkuObserver implements Observer<Object> {
    public final ProActivityLegacy activity;
    public final int kind;

    public SkuObserver(ProActivityLegacy activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1 && value instanceof List && !((List) value).isEmpty()) {
            activity.onSKUDetailsAvailable();
        }
    }
}
