package app.token;

/** Told the result of a token request. */
public interface TokenResultCallback {
    void onResult(Object result);
}
