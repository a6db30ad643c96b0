// Stand-in for the sign-in UI's result (sign-in SDK not here): the intent that reports an error to the caller.
package auth;

import android.content.Intent;

public final class IdentityResponse {
    private IdentityResponse() {
    }

    public static Intent errorIntent(Exception error) {
        return new Intent().putExtra("extra_idp_response_error", error);
    }
}
