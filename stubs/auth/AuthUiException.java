// Stand-in for the sign-in UI's error (sign-in SDK not here): an error code with its message.
package auth;

public final class AuthUiException extends Exception {
    public final int errorCode;

    public AuthUiException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
