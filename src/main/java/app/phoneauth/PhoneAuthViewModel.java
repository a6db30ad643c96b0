/*
 * Starts phone-number verification through FirebaseAuth and reports progress through the view
 * model's result. verifyPhoneNumber first posts a loading state. It then builds a
 * VerificationOptions with a 120-second auto-retrieval timeout, a PhoneCallbacks bound to this
 * model, and the main-thread executor, and hands it to FirebaseAuth.m. The callbacks write
 * verificationId and forceResendingToken back into the public fields, so a later resend can reuse
 * the token.
 */
package app.phoneauth;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;

import app.auth3.Resource;

import auth.credential.SignOutResult;
import auth.credential.VerificationOptions;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import viewmodel.BaseAuthViewModel;

public final class PhoneAuthViewModel extends BaseAuthViewModel {
    /**
     * Set by PhoneCallbacks.onCodeSent and passed on only when verifyPhoneNumber is called with
     * state true.
     */
    public SignOutResult forceResendingToken;
    public String verificationId;

    public PhoneAuthViewModel(Application application) {
        super(application);
    }

    public final void verifyPhoneNumber(final FragmentActivity phoneActivity, String phoneNumber, boolean state) {
        this.setResult(Resource.loading());
        FirebaseAuth firebaseAuth = Preconditions.checkNotNull(this.auth);
        Long timeout = Long.valueOf(120L);
        final TimeUnit seconds = TimeUnit.SECONDS;
        // Converting seconds to seconds leaves 120, which passes the inclusive 0..120 range check
        // below.
        final Long convert = seconds.convert(timeout.longValue(), seconds);
        PhoneCallbacks phoneCallbacks = new PhoneCallbacks(this, phoneNumber);
        // state true means a resend, so the token from the previous onCodeSent is used; false
        // sends null.
        SignOutResult token = (!state) ? null : forceResendingToken;
        Preconditions.checkNotNull(firebaseAuth, "FirebaseAuth instance cannot be null");
        Preconditions.checkNotNull(convert, "You must specify an auto-retrieval timeout; please call #setTimeout()");
        Preconditions.checkNotNull(phoneCallbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
        Executor executor = TaskExecutors.MAIN_THREAD;
        if (!(convert >= 0L && convert <= 120L)) {
            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
        }
        // Throws if the number is null or empty, after the loading state has already been posted.
        Preconditions.checkNotEmpty(phoneNumber, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
        // Both checks receive a constant true, so they never throw.
        Preconditions.checkArgument(true, "You cannot require sms validation without setting a multi-factor session.");
        Preconditions.checkArgument(true, "A phoneMultiFactorInfo must be set for second factor sign-in.");
        VerificationOptions phoneAuthOptions = new VerificationOptions(firebaseAuth, convert, phoneCallbacks, executor, phoneNumber, phoneActivity, token, null, null, false);
        Preconditions.checkNotNull(phoneAuthOptions);
        FirebaseAuth.m(phoneAuthOptions);
    }

}
