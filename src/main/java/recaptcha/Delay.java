package recaptcha;

import com.google.android.gms.tasks.Task;

/**
 * Goes on with a call once its reCAPTCHA token has been obtained.
 */
public interface Delay {
    Task fetchToken(String recaptchaToken);
}
