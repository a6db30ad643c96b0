// Stand-in for the sign-in UI's first screen (sign-in SDK not here): nobody can sign in, so it ends cancelled at once.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;

public final class KickoffActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }

    /** Ends the screen with the result code and data. */
    public void p(int resultCode, android.content.Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
