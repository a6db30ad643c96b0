/*
 * Relays FirebaseAuth verification events into PhoneAuthViewModel's result. When a code is sent,
 * it stores the verification id and resend token on the model and reports a
 * PhoneVerificationRequired error carrying the number. Automatic completion reports success with a
 * PhoneVerification marked auto-verified. A failure reports the exception itself.
 */
package app.phoneauth;

import auth.credential.VerificationStateCallbacks;
import auth.credential.SignOutResult;
import auth.credential.PhoneCredential;

import app.auth3.PhoneVerificationRequired;
import app.auth3.Resource;

import errors.ServiceException;

public final class PhoneCallbacks extends VerificationStateCallbacks {
    public final Object phoneNumber;

    public final Object viewModel;

    /**
     * viewModel must be a PhoneAuthViewModel and obj a String, because every callback casts them
     * back.
     */
    public PhoneCallbacks(PhoneAuthViewModel phoneAuthViewModel, Object obj) {
        this.viewModel = phoneAuthViewModel;
        this.phoneNumber = obj;
    }

    @Override
    public final void onCodeSent(String verificationId, SignOutResult token) {
        final PhoneAuthViewModel phoneAuthViewModel = (PhoneAuthViewModel) this.viewModel;
        phoneAuthViewModel.verificationId = verificationId;
        phoneAuthViewModel.forceResendingToken = token;
        phoneAuthViewModel.setResult(Resource.error(new PhoneVerificationRequired((String) this.phoneNumber)));

    }

    @Override
    public final void onCodeAutoRetrievalTimeOut(String str) {
        super.onCodeAutoRetrievalTimeOut(str);
    }

    @Override
    public final void onVerificationCompleted(PhoneCredential phoneAuthCredential) {
        ((PhoneAuthViewModel) this.viewModel).setResult(Resource.success(new PhoneVerification((String) this.phoneNumber, phoneAuthCredential, true)));
    }

    @Override
    public final void onVerificationFailed(ServiceException firebaseException) {
        ((PhoneAuthViewModel) this.viewModel).setResult(Resource.error(firebaseException));
    }
}
