package app.consent;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zzl;

import ads.AdHelper;

import ads2.AdMobNetworkBase;

import ads.applovin.AppLovinAdHandler;

import analytics.AnalyticsTracker;

import consentapi.ConsentFormError;
import consentapi.FormDismissedListener;

import java.util.HashMap;

import runtime.Intrinsics;

import analytics.Analytics;

/**
 * Runs once the consent form is closed or skipped. A null formError means there was no error.
 */
public final class ConsentFormCallback implements FormDismissedListener {
    public final ConsentActivity activity;

    public ConsentFormCallback(ConsentActivity consentActivity) {
        this.activity = consentActivity;
    }

    public final void onConsentFormDismissed(ConsentFormError formError) {
        zzl consentInfo = this.activity.consentInformation;
        if (consentInfo == null) {
            Intrinsics.A0("consentInformation");
            throw null;
        }
        // Ads are loaded only when consent allows it and they are not loaded yet. In every other
        // case the app-open splash is shown instead.
        boolean canLoadAds = consentInfo.canRequestAds() && !AdHelper.adsLoaded;
        // With neither ad SDK initialized, nothing is loaded or shown, but the flow still moves on
        // below.
        if (!AdMobNetworkBase.isInitialized && !AppLovinAdHandler.sdkInitialized) {
            Log.d(ConsentActivity.TAG, "loadForm: ads sdks not initialized");
        } else if (canLoadAds) {
            AdHelper.adsLoaded = false;
            AdHelper.loadAds2();
        } else {
            AdHelper.showAppOpenSplash();
            zzl consentInfo2 = this.activity.consentInformation;
            if (consentInfo2 == null) {
                Intrinsics.A0("consentInformation");
                throw null;
            }
            Log.d(ConsentActivity.TAG, "loadForm:lateAppOpenCallForGdprUser " + consentInfo2.canRequestAds() + " && " + AdHelper.adsLoaded);
        }
        // The event is logged even without an error, and the reason is then null.
        HashMap hashMap = new HashMap();
        hashMap.put("reason", formError != null ? formError.message : null);
        AnalyticsTracker tracker = Analytics.getTracker();
        if (tracker != null) {
            tracker.logEvent("event_app_gdpr_form_shown", hashMap);
        }
        // Reached on every path, so the activity always leaves the consent step after the form.
        this.activity.proceedToNext(formError != null ? formError.message : null);
        Integer errorCode = formError != null ? Integer.valueOf(formError.errorCode) : null;
        Log.d(ConsentActivity.TAG, "loadForm: " + errorCode + " + " + (formError != null ? formError.message : null));
    }
}
