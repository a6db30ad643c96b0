package auth;

/**
 * The outcome of a token request: the token, or the error that stopped it.
 */
public final class TokenResult {
    public final String requestId;
    public final String token;
    public final Exception error;

    public TokenResult(String requestId, String token, Exception error) {
        this.requestId = requestId;
        this.token = token;
        this.error = error;
    }
}
