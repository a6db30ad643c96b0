/*
 * Routes clicks from the ad debug screen and two subscription screens by an int id fixed at
 * construction. Ids 2 to 8 drive the ad helper: registering a callback and showing a rewarded ad,
 * showing an interstitial or running a callback for two placements, or loading ads under placement
 * names. Id 9 goes to the phone subscriptions fragment, and every id outside 0 to 9 goes to the TV
 * one.
 */
package app.cylanex;

import android.util.Log;
import android.view.View;

import com.selrivio.ads_module.ads.DebugAdActivity;

import adcallbacks.AdCallback;

import ads.AdHelper;

import io.fenteno.views.subscriptions.PLYSubscriptionsFragment;
import io.fenteno.views.subscriptions.tv.PLYSubscriptionsTvFragment;

import java.util.ArrayList;

import registry.CallbackRegistry;

public final class ClickHandler implements View.OnClickListener {

    public final int id;

    public ClickHandler(int id) {
        this.id = id;
    }

    @Override
    public final void onClick(View v) {
        switch (id) {
            case 0:{
                int level = DebugAdActivity.DEFAULT_LEVEL;
                break;
                }
            case 1:{
                int level = DebugAdActivity.DEFAULT_LEVEL;
                break;
                }
            case 2:{
                int level = DebugAdActivity.DEFAULT_LEVEL;
                AdHelper adHelper1 = AdHelper.INSTANCE;
                AdCallback callback = new AdCallback(3);
                ArrayList callbacks = CallbackRegistry.callbacks;
                Log.d("a", "addNewCallback");
                // The callback joins the shared CallbackRegistry list before showRewarded is
                // called, so it is already in the list when the ad runs. Each click adds one more
                // entry.
                CallbackRegistry.callbacks.add(callback);
                AdHelper.showRewarded(0);
                break;
                }

            case 3:{
                int level = DebugAdActivity.DEFAULT_LEVEL;
                AdHelper adHelper1 = AdHelper.INSTANCE;
                // The second argument is false and the placement is APPOPEN. Case 4 makes the same
                // call with AdCallback(1) and placement APPOPENINTENT.
                AdHelper.showInterOrRunCallback(new AdCallback(2), false, "APPOPEN");
                break;
                }

            case 4:{
                int level = DebugAdActivity.DEFAULT_LEVEL;
                AdHelper adHelper1 = AdHelper.INSTANCE;
                AdHelper.showInterOrRunCallback(new AdCallback(1), false, "APPOPENINTENT");
                break;
                }

            case 5:{
                int level = DebugAdActivity.DEFAULT_LEVEL;
                AdHelper adHelper1 = AdHelper.INSTANCE;
                // The load cases differ only in method and placement, each with first argument 0.
                // Cases 5 and 8 load interstitials for APPOPENINTENT and APPOPEN, 7 loads one for
                // DebugAdActivity, and 6 loads a rewarded ad for DebugAdActivity.
                AdHelper.loadInter(0, "APPOPENINTENT");
                break;
                }

            case 6:{
                int level = DebugAdActivity.DEFAULT_LEVEL;
                Log.d("DebugAdActivity", "load_rewarded pressed");
                AdHelper adHelper = AdHelper.INSTANCE;
                AdHelper.loadRewarded(0, "DebugAdActivity");
                break;
                }

            case 7:{
                int level = DebugAdActivity.DEFAULT_LEVEL;
                Log.d("DebugAdActivity", "load_inter pressed");
                AdHelper adHelper3 = AdHelper.INSTANCE;
                AdHelper.loadInter(0, "DebugAdActivity");
                break;
                }
            case 8:{
                int level = DebugAdActivity.DEFAULT_LEVEL;
                AdHelper adHelper3 = AdHelper.INSTANCE;
                AdHelper.loadInter(0, "APPOPEN");
                break;
                }
            case 9:{
                PLYSubscriptionsFragment.t(v);
                break;
            }
            // Any id other than 0 to 9 lands here, so a wrong id quietly routes to the TV
            // subscriptions handler.
            default: {
                PLYSubscriptionsTvFragment.r(v);
                break;
            }

        }

    }

}
