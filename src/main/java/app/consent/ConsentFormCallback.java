/*
 * Decides what the ad layer does once the consent form is dismissed or skipped, then hands on to
 * ConsentActivity.proceedToNext. It reads the activity's ConsentInformation and static flags in
 * AdHelper, AdMobNetworkBase and AppLovinAdHandler, and reports the outcome to analytics.
 */
package app.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;


import ads.AdHelper;

import ads2.AdMobNetworkBase;

import ads.applovin.AppLovinAdHandler;

import analytics.AnalyticsTracker;


import java.util.HashMap;



public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentActivity activity;

    public ConsentFormCallback(ConsentActivity consentActivity) {
        this.activity = consentActivity;
    }

    /**
     * formError is null when no error occurred, including the direct call from
     * ConsentInfoListener; each null-safe access below then yields a null reason.
     */
    public final void onConsentFormDismissed(FormError formError) {
        ConsentInformation consentInfo = this.activity.consentInformation;
        if (consentInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        boolean canLoadAds = consentInfo.canRequestAds() && !AdHelper.adsLoaded;
        // With neither ad SDK initialized, nothing is loaded or shown, only logged; the analytics
        // event and proceedToNext below still run.
        if (!AdMobNetworkBase.isInitialized && !AppLovinAdHandler.sdkInitialized) {
            Log.d(ConsentActivity.TAG, "loadForm: ads sdks not initialized");
        } else if (canLoadAds) {
            AdHelper.adsLoaded = false;
            AdHelper.loadAds2();
        } else {
            AdHelper.showAppOpenSplash();
            ConsentInformation consentInfo2 = this.activity.consentInformation;
            if (consentInfo2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                throw null;
            }
            Log.d(ConsentActivity.TAG, "loadForm:lateAppOpenCallForGdprUser " + consentInfo2.canRequestAds() + " && " + AdHelper.adsLoaded);
        }
        // The event is logged on every call, including when the form was skipped because ads could
        // already be requested.
        HashMap hashMap = new HashMap();
        hashMap.put("reason", formError != null ? formError.getMessage() : null);
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        if (tracker != null) {
            tracker.logEvent("event_app_gdpr_form_shown", hashMap);
        }
        this.activity.proceedToNext(formError != null ? formError.getMessage() : null);
        Integer errorCode = formError != null ? Integer.valueOf(formError.getErrorCode()) : null;
        Log.d(ConsentActivity.TAG, "loadForm: " + errorCode + " + " + (formError != null ? formError.getMessage() : null));
    }
}
