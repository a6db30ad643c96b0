/*
 * Receives the result of the consent update requested in ConsentActivity.onCreate and picks the
 * next step from the consent status. A failure and the unknown, not-required and obtained statuses
 * go straight to proceedToNext. The required status may first show the consent form through
 * ConsentFormCallback. The failure, unknown and required paths first drop an outdated TC string
 * via deleteTcStringIfOutdated.
 */
package app.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;




public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentActivity activity;

    public ConsentInfoListener(ConsentActivity consentActivity) {
        this.activity = consentActivity;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // The error message is appended to the reason, so the age check's analytics event records
        // why the update failed.
        this.activity.deleteTcStringIfOutdated(formError.getMessage() + "__consent_info_load_error");
        Log.d(ConsentActivity.TAG, "formError");
        this.activity.proceedToNext("onConsentInfoUpdateFailure, formError = " + formError.getMessage());
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentInformation consentInfo = this.activity.consentInformation;
        if (consentInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // The numbers are the platform's ConsentStatus constants, matching the log text: 0
        // unknown, 1 not required, 2 required, 3 obtained. Any other value returns without calling
        // proceedToNext.
        switch (consentInfo.getConsentStatus()) {
            case 0:
                this.activity.deleteTcStringIfOutdated("unknown");
                this.activity.proceedToNext("consent unknown");
                Log.d(ConsentActivity.TAG, "setupGDPR: UNKNOWN ");
                return;
            case 1:
                this.activity.proceedToNext("consent not required");
                Log.d(ConsentActivity.TAG, "setupGDPR: NOT_REQUIRED ");
                return;
            case 2:
                this.activity.deleteTcStringIfOutdated("consent status required");
                ConsentInformation consentInfo2 = this.activity.consentInformation;
                if (consentInfo2 != null) {
                    if (consentInfo2.isConsentFormAvailable()) {
                        Log.d(ConsentActivity.TAG, "loadForm");
                        ConsentFormCallback consentFormCallback = new ConsentFormCallback(this.activity);
                        // If ads can already be requested, the form is skipped and the dismissal
                        // handler runs at once with no error. Otherwise the platform loads the
                        // form and calls the same handler when it is dismissed, or right away when
                        // no form is required.
                        if (UserMessagingPlatform.getConsentInformation(this.activity).canRequestAds()) {
                            consentFormCallback.onConsentFormDismissed(null);
                        } else {
                            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, consentFormCallback);
                        }
                    } else {
                        // A required status with no form available still moves on, but ads are
                        // neither loaded nor shown on this path.
                        this.activity.proceedToNext("consent form not available");
                    }
                    Log.d(ConsentActivity.TAG, "setupGDPR: REQUIRED ");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                throw null;
            case 3:
                this.activity.proceedToNext("consent obtained");
                Log.d(ConsentActivity.TAG, "setupGDPR: OBTAINED ");
                return;
            default:
                return;
        }
    }
}
