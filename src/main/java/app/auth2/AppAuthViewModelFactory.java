/*
 * AppViewModel subclass with no behavior of its own; the constructor just hands the Application to
 * the parent.
 */
package app.auth2;

import android.app.Application;

import viewmodel.AppViewModel;

public final class AppAuthViewModelFactory extends AppViewModel {
    public AppAuthViewModelFactory(Application application) {
        super(application);
    }
}
