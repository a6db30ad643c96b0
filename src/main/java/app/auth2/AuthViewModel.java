/*
 * SignInViewModel subclass that adds a public, mutable tenantId field, which nothing in this class
 * assigns.
 */
package app.auth2;

import android.app.Application;

import viewmodel.SignInViewModel;

public final class AuthViewModel extends SignInViewModel {
    public String tenantId;

    public AuthViewModel(Application application) {
        super(application);
    }
}
