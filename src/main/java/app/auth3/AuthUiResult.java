/*
 * Holds an immutable pairing of an integer result code with a v5.i_2 response object.
 */
package app.auth3;

public final class AuthUiResult {
    public final v5.i_2 idpResponse;
    public final Integer resultCode;

    public AuthUiResult(Integer resultCode, v5.i_2 idpResponse) {
        this.idpResponse = idpResponse;
        this.resultCode = resultCode;
    }

    public String toString() {
        return "FirebaseAuthUIAuthenticationResult{idpResponse=" + this.idpResponse + ", resultCode='" + this.resultCode + "}";
    }


    public int hashCode() {
        // Combines the response hash, or 0 when it is absent, with the code's hash using
        // multiplier 31; a null response with code 5 hashes to 5.
        return (this.idpResponse != null ? this.idpResponse.hashCode() : 0) * 31 + this.resultCode.hashCode();
    }
}
