package auth.credential;

/**
 * The tokens a sign-in provider handed over: an access token and an id token.
 */
public class BaseProviderCredential {
    public final String accessToken;
    public final String idToken;

    public BaseProviderCredential(String accessToken, String idToken) {
        this.accessToken = accessToken;
        this.idToken = idToken;
    }
}
