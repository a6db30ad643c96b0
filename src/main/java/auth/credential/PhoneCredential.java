package auth.credential;

/**
 * A phone sign-in credential: the verification id the code was sent under and the code.
 */
public class PhoneCredential {
    public final String verificationId;
    public final String smsCode;

    public PhoneCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
