/*
 * Immutable outcome of a token fetch: the access token, its expiry value and an IAMErrorCodes
 * status. The two-argument constructor sets the status to OK, and toString prints all three.
 */
package app.auth;

import com.zoho.accounts.clientframework.IAMErrorCodes;

public final class TokenResult {
    public final String token;
    public final long expiresIn;
    public final IAMErrorCodes status;

    public TokenResult(String accessToken, long expiresIn) {
        this(accessToken, expiresIn, IAMErrorCodes.OK);
    }

    public TokenResult(String accessToken, long expiresIn, IAMErrorCodes code) {
        this.token = accessToken;
        this.expiresIn = expiresIn;
        this.status = code;
    }

    @Override
    public final String toString() {
        return "token='" + this.token + ", expiresIn=" + this.expiresIn + ", status=" + this.status;
    }
}
