package app.auth2;

import android.app.Application;

import viewmodel.SignInViewModel;

/**
 * Adds no members or behaviour to SignInViewModel beyond its constructor.
 */
public final class ProviderViewModel extends SignInViewModel {
    public ProviderViewModel(Application application) {
        super(application);
    }
}
