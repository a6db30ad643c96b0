/*
 * Runs the user messaging platform consent flow when the app is built for the Play store, then
 * hands control to the ad layer. onCreate first drops an outdated stored TC string. It then stores
 * the ConsentInformation in the shared field and requests a consent update. The listener
 * registered there later calls back into deleteTcStringIfOutdated and proceedToNext. proceedToNext
 * publishes the ConsentInformation to AdHelper and launches RedirectCheckJob, so the field must be
 * set before it runs, and AdHelper.appOpenCallback must be set before onCreate.
 */
package app.consent;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import billing.helper.BillingEnabledActivity;

import com.selrivio.ads_module.R;

import ads.AdHelper;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import analytics.AnalyticsTracker;



import java.util.HashMap;
import java.util.List;





public abstract class ConsentActivity extends BillingEnabledActivity {
    public static final String TAG = ConsentActivity.class.getSimpleName();
    /**
     * Assigned in onCreate on the Play store path only; proceedToNext and both listener classes
     * throw an uninitialized property exception while it is null.
     */
    public ConsentInformation consentInformation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // The check runs after super.onCreate but before any consent work, so a missing callback
        // stops the activity before a consent request is made.
        if (AdHelper.appOpenCallback == null) {
            throw new RuntimeException("callback needs to be set before calling onCreate");
        }
        String buildForStore = getResources().getString(R.string.build_for_store);
        Intrinsics.checkNotNullExpressionValue(buildForStore, "resources.getString(R.string.build_for_store)");
        // The comparison ignores case, so a resource value that differs from store_play only in
        // letter case still takes the consent path; any other value goes straight to proceedToNext
        // with the store name in the reason.
        if (StringsKt.equals(buildForStore, getResources().getString(R.string.store_play), true)) {
            Log.d(TAG, "setupGDPR");
            // The debug settings are built but not passed to the consent request.
            ConsentDebugSettings.Builder debugSettings = new ConsentDebugSettings.Builder(this);
            debugSettings.setDebugGeography(1);
            debugSettings.addTestDeviceHashedId("C872774D2E16E5AAE5E129E5D4A510DE");
            debugSettings.build();
            ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
            paramsBuilder.setTagForUnderAgeOfConsent(false);
            // The age check runs before requestConsentInfoUpdate, so a TC string older than 365
            // days is already removed when the update request is made.
            deleteTcStringIfOutdated("before_called_consent");
            ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(this);
            Intrinsics.checkNotNullExpressionValue(consentInfo, "getConsentInformation(this)");
            this.consentInformation = consentInfo;
            ConsentRequestParameters requestParams = paramsBuilder.build();
            // A separate ConsentInfoListener instance is passed for each role, one as the success
            // listener and one as the failure listener.
            ConsentInfoListener consentInfoListener = new ConsentInfoListener(this);
            ConsentInfoListener consentInfoListener2 = new ConsentInfoListener(this);
            consentInfo.requestConsentInfoUpdate(this, requestParams, consentInfoListener, consentInfoListener2);
        } else {
            proceedToNext("GDPR unsupported store - " + buildForStore);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: consentReset");
    }

    /**
     * Sends the reason to analytics, then publishes the ConsentInformation as
     * AdHelper.consentForm. With no app open callback it only records a gdpr_callback_notfound
     * event; otherwise it starts RedirectCheckJob in the activity's lifecycle scope, which the
     * coroutine library cancels when the activity is destroyed. A null reason appears as the text
     * "null" in the log line.
     */
    public final void proceedToNext(String reason) {
        Log.d(TAG, "proceedToNext, reason = " + reason);
        HashMap hashMap = new HashMap();
        hashMap.put("reason", reason);
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        if (tracker != null) {
            tracker.logEvent("event_app_gdpr_move_to_new_screen", hashMap);
        }
        ConsentInformation consentInfo = this.consentInformation;
        if (consentInfo != null) {
            AdHelper.consentForm = consentInfo;
            if (AdHelper.appOpenCallback == null) {
                Log.e("ad_help_main", "callback is null");
                AnalyticsTracker tracker2 = AnalyticsTracker.getInstance();
                if (tracker2 != null) {
                    tracker2.logEvent("gdpr_callback_notfound", (java.util.Map) null);
                }
            } else {
                Log.d(TAG, "proceedToNext: " + consentInfo.canRequestAds());
                Log.d(TAG, "callback is not null");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RedirectCheckJob(this));
            }
        } else {
            // The Kotlin intrinsic always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
    }

    /**
     * Reads IABTCF_TCString from the app's default SharedPreferences file
     * (packageName_preferences, private mode 0). It decodes the string's timestamp and removes the
     * key when the string is more than 365 days old, logging either outcome with the reason and
     * day count. The stored string needs at least seven characters, since characters 1 to 6 are
     * read.
     */
    public final void deleteTcStringIfOutdated(String reason) {
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", 0);
        // A missing key yields "AAAAAAA", whose six timestamp characters each map to digit 0. The
        // age is then counted from the epoch, exceeds 365 days, and the remove below runs on an
        // absent key.
        String savedTcString = prefs.getString("IABTCF_TCString", "AAAAAAA");
        String tcString = "AAAAAAA";
        if (savedTcString != null) {
            tcString = savedTcString;
        }
        // Characters 1 to 6 of the TC string hold a base64-encoded timestamp.
        String timestampChars = tcString.subSequence(1, 7).toString();
        // Radix 64: each character's position in this alphabet is one base-64 digit, most
        // significant first.
        int radix = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".length();
        int count = timestampChars.length();
        long timestamp = 0;
        for (int i = 0; i < count; i++) {
            char charAt = timestampChars.charAt(i);
            int alphabetLength = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".length();
            int index = 0;
            while (true) {
                if (index >= alphabetLength) {
                    index = -1;
                    break;
                } else if (("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(index) == charAt)) {
                    break;
                } else {
                    index++;
                }
            }
            // Horner step: the digits B and C (1 and 2) build the value 0, then 1, then 1 × 64 + 2
            // = 66.
            timestamp = (((long) index) + (((long) radix) * timestamp));
        }
        // The decoded value counts tenths of a second, so multiplying by 100 gives milliseconds,
        // e.g. 17,000,000,000 becomes 1,700,000,000,000 ms.
        long timestampMillis = timestamp * ((long) 100);
        // Whole days elapsed, truncated toward zero at 86,400,000 ms per day, so an age of 400
        // days and 23 hours counts as 400.
        long currentTimeMillis = (System.currentTimeMillis() - timestampMillis) / 86400000;
        Log.d(TAG, "deleteTCStringIfOutdated: timestamp " + (System.currentTimeMillis() - timestampMillis));
        StringBuilder sb = new StringBuilder();
        sb.append("deleteTCStringIfOutdated: days- ");
        sb.append(currentTimeMillis);
        Log.d("GDPRDELETETCF", sb.toString());
        HashMap hashMap = new HashMap();
        hashMap.put("clearTcfString", reason);
        hashMap.put("noOfDays", String.valueOf(currentTimeMillis));
        // Strictly greater: an age of exactly 365 days keeps the string.
        if (currentTimeMillis > ((long) 365)) {
            prefs.edit().remove("IABTCF_TCString").apply();
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.logEvent("event_app_gdpr_clear_tcf_string", hashMap);
            }
        } else {
            AnalyticsTracker tracker2 = AnalyticsTracker.getInstance();
            if (tracker2 != null) {
                tracker2.logEvent("event_app_gdpr_no_need_to_clear_tcf_string", hashMap);
            }
        }
    }
}
