// Stand-in for the sign-in UI's prompt to sign in again with the provider an e-mail already uses (sign-in SDK not here): nobody can sign in here, so its handler ends the flow cancelled.
package com.firebase.ui.auth.ui.idp;

import android.app.Activity;

import authbase.FlowActivity;

public class WelcomeBackIdpPrompt extends FlowActivity {
    /** The flow's settings: the app the user signs in to. */
    public static final class Params {
        public final String b;

        Params(String appName) {
            this.b = appName;
        }
    }

    /** Signs the e-mail's user in with the provider, for the app of the flow. */
    public static final class SignInHandler {
        public void j(String appName, Activity activity, String email) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    public final SignInHandler d = new SignInHandler();

    public Params q() {
        return new Params(getPackageName());
    }
}
