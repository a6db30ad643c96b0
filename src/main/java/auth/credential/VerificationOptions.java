package auth.credential;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;

/**
 * One phone number's verification: the number, how long the code may be waited for (seconds), the
 * callbacks and the executor they run on, the activity, the token of a resend (or null), and the
 * multi-factor session and info with the SMS-validation flag.
 */
public final class VerificationOptions {
    public final FirebaseAuth auth;
    public final Long timeoutSeconds;
    public final VerificationStateCallbacks callbacks;
    public final Executor executor;
    public final String phoneNumber;
    public final Activity activity;
    public final SignOutResult forceResendingToken;
    public final Object multiFactorSession;
    public final Object multiFactorInfo;
    public final boolean requireSmsValidation;

    public VerificationOptions(FirebaseAuth auth, Long timeoutSeconds, VerificationStateCallbacks callbacks, Executor executor, String phoneNumber, Activity activity, SignOutResult forceResendingToken, Object multiFactorSession, Object multiFactorInfo, boolean requireSmsValidation) {
        this.auth = auth;
        this.timeoutSeconds = timeoutSeconds;
        this.callbacks = callbacks;
        this.executor = executor;
        this.phoneNumber = phoneNumber;
        this.activity = activity;
        this.forceResendingToken = forceResendingToken;
        this.multiFactorSession = multiFactorSession;
        this.multiFactorInfo = multiFactorInfo;
        this.requireSmsValidation = requireSmsValidation;
    }
}
