/*
 * Thin view model that only passes the Application to BaseAuthViewModel.
 */
package app.phoneauth;

import android.app.Application;

import viewmodel.BaseAuthViewModel;

public final class AuthAndroidViewModel extends BaseAuthViewModel {
    public AuthAndroidViewModel(Application application) {
        super(application);
    }

}
