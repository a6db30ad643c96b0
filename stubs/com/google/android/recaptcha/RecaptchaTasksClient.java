// Stand-in for the reCAPTCHA SDK's client (the SDK is not in the build): it answers a token task per action.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
