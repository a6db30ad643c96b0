/*
 * Thin subclass passing both tokens straight to BaseProviderCredential.
 */
package auth.credential;

public final class EmailCredential extends BaseProviderCredential {

    public EmailCredential(String accessToken, String idToken) {
        super(accessToken, idToken);
    }
}
