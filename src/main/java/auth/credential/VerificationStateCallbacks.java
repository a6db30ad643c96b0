package auth.credential;

import errors.ServiceException;

/**
 * Told how a phone number's verification goes: the code was sent, its automatic retrieval timed
 * out, the number is verified, or the verification failed.
 */
public abstract class VerificationStateCallbacks {

    public void onCodeSent(String verificationId, SignOutResult token) {
    }

    public void onCodeAutoRetrievalTimeOut(String verificationId) {
    }

    public abstract void onVerificationCompleted(PhoneCredential credential);

    public abstract void onVerificationFailed(ServiceException exception);
}
