package app.fenteno;

import android.content.SharedPreferences;

import analytics.Analytics;

import io.fenteno.ext.PLYProductViewResult;
import io.fenteno.models.PLYPlan;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.subscription.BillingManager;

import qd.r_2;

import analytics.AnalyticsTracker;

/**
 * Handles a paywall result: the first argument is the view result, the second the plan, which may
 * be null. Always returns Unit.
 */
public final class PurchaseResultHandler implements Function2{
    public final FentenoDialogFragment manager;

    public PurchaseResultHandler(FentenoDialogFragment manager)
    {
        this.manager = manager;
    }

    @Override
    public Object invoke(Object o, Object o2)
    {
        PLYProductViewResult plyProductViewResult = (PLYProductViewResult) o;
        PLYPlan plyPlan = (PLYPlan) o2;
        r_2.r(plyProductViewResult, "plyProductViewResult");
        HashMap<String, Object> attributes = new HashMap();
        if (plyPlan != null) {
            attributes.put("plan", plyPlan.getName());
        } else {
            Analytics analytics = AnalyticsTracker.Companion;
            AnalyticsTracker tracker = Analytics.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_app_fenteno_plan_null", null);
            }
        }
        // Branches follow the enum's declaration order, so reordering its constants shifts them.
        // Any ordinal above 2 logs nothing and leaves premium state untouched.
        switch (plyProductViewResult.ordinal()) {
            case 0: {
                Analytics analytics = AnalyticsTracker.Companion;
                AnalyticsTracker tracker = Analytics.getInstance();
                if (tracker != null) {
                    tracker.logEvent("event_app_fenteno_result_purchased", attributes);
                }
                // Persist the premium state before notifying the dialog
                SharedPreferences.Editor editor = BillingManager.prefsEditor;
                // Without an editor only the in-memory flag below is set; commit() writes
                // synchronously, so the flag is stored before onConfirm runs.
                if (editor != null) {
                    editor.putBoolean("fenteno_premium_user", true).commit();
                }
                BillingManager.premium = true;
                manager.runCallbackAndDismiss();
                break;
            }
            case 1: {
                Analytics analytics = AnalyticsTracker.Companion;
                AnalyticsTracker tracker = Analytics.getInstance();
                if (tracker != null) {
                    // Yields "event_app_fenteno_result_close"; unlike the other results, this
                    // event is sent without attributes.
                    String lowerCase = "close".toLowerCase(Locale.getDefault());
                    r_2.q(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    tracker.logEvent("event_app_fenteno_result_".concat(lowerCase), null);
                }
                break;
            }
            // Restored mirrors purchased: same flag, same onConfirm; only the event name differs.
            case 2: {
                Analytics analytics = AnalyticsTracker.Companion;
                AnalyticsTracker tracker = Analytics.getInstance();
                if (tracker != null) {
                    String lowerCase = "restored".toLowerCase(Locale.getDefault());
                    r_2.q(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    tracker.logEvent("event_app_fenteno_result_".concat(lowerCase), attributes);
                }
                SharedPreferences.Editor editor = BillingManager.prefsEditor;
                if (editor != null) {
                    editor.putBoolean("fenteno_premium_user", true).commit();
                }
                BillingManager.premium = true;
                manager.runCallbackAndDismiss();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
