package auth.credential;

/**
 * A credential that a sign-in provider issued: the provider's id and the verification id it was
 * given.
 */
public class BaseCredential {
    public final String providerId;
    public final String verificationId;

    public BaseCredential(String providerId, String verificationId) {
        this.providerId = providerId;
        this.verificationId = verificationId;
    }
}
