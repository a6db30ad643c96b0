/*
 * Passes provider and verification ids to BaseCredential; the constructor leaves both public
 * fields null.
 */
package auth.credential;

public final class ProviderCredential extends BaseCredential {

    public AuthTask pendingCredential;
    public String verificationId;

    public ProviderCredential(String providerId, String verificationId) {
        super(providerId, verificationId);
    }
}
