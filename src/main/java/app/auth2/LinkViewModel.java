package app.auth2;

import android.app.Application;

import viewmodel.AppViewModel;

/**
 * Adds no members or behaviour to AppViewModel beyond its constructor.
 */
public final class LinkViewModel extends AppViewModel {
    public LinkViewModel(Application application) {
        super(application);
    }
}
