// Stand-in for the reCAPTCHA SDK's action (the SDK is not in the build): the name of what is checked.
package com.google.android.recaptcha;

public final class RecaptchaAction {
    public final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }
}
