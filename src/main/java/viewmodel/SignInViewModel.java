package viewmodel;

import android.app.Application;

/**
 * The view model of a sign-in flow: a provider's, the email link's or the whole screen's.
 */
public class SignInViewModel extends BaseAuthViewModel {

    public SignInViewModel(Application application) {
        super(application);
    }
}
