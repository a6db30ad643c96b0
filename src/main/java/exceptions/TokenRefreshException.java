package exceptions;

/**
 * A token refresh failed; the refresher tries again later.
 */
public final class TokenRefreshException extends Exception {
    public TokenRefreshException(String message) {
        super(message);
    }
}
