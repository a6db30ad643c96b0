package pro;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.HashMap;

import analytics.AnalyticsTracker;
import app.subscription.BillingManager;

import com.selrivio.ads_module.R;
import com.selrivio.ads_module.billing.pro.legacy.ProActivityLegacy;

/**
 * The legacy pro screen's clicks: 0 shows or hides the feature table, 1 goes back, 2 and 3 choose
 * the yearly (trial) or the monthly card, 4 opens the options menu, 5 buys the chosen plan, 6 writes
 * to support.
 */
public final class ProClickListener implements View.OnClickListener {
    public final ProActivityLegacy activity;
    public final int kind;

    public ProClickListener(ProActivityLegacy activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ProActivityLegacy activity = this.activity;
        switch (kind) {
            case 0: {
                boolean shown = activity.benefitsTableLayout.getVisibility() == View.VISIBLE;
                activity.benefitsTableLayout.setVisibility(shown ? View.GONE : View.VISIBLE);
                activity.benefitDropdownIcon.setRotation(shown ? 0f : 180f);
                return;
            }
            case 1:
                activity.onBackPressed();
                return;
            case 2:
                activity.selectCard1();
                return;
            case 3:
                activity.selectCard2();
                return;
            case 4:
                activity.openOptionsMenu();
                return;
            case 5: {
                String productId = activity.card1RadioButton.isChecked() ? "annual_subscription" : "monthly_subscription";
                HashMap<String, String> params = new HashMap<>();
                params.put("productId", productId);
                AnalyticsTracker.getInstance().logEvent("event_app_subscribe_button_pressed", params);
                BillingManager.launchPurchaseFlow(activity, productId, activity.openedFrom);
                return;
            }
            default: {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.email_feedback)));
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.support_for) + activity.getString(R.string.app_name));
                activity.startActivity(Intent.createChooser(intent, null));
            }
        }
    }
}
