package pro;

import android.widget.CompoundButton;

import com.selrivio.ads_module.billing.pro.legacy.ProActivityLegacy;

/**
 * The legacy pro screen's plan radio buttons: kind 0 chooses the first card, kind 1 the second.
 */
public final class ActionClickListener implements CompoundButton.OnCheckedChangeListener {
    public final ProActivityLegacy activity;
    public final int kind;

    public ActionClickListener(ProActivityLegacy activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!checked) {
            return;
        }
        if (kind == 0) {
            activity.selectCard1();
        } else {
            activity.selectCard2();
        }
    }
}
