/*
 * View model that forwards the Application to BaseViewModel; its public repository field stays
 * null until assigned.
 */
package app.viewmodel;

import android.app.Application;

import base.BaseViewModel;

import data.AuthResults;

public final class AppViewModel extends BaseViewModel {
    public AuthResults repository;

    public AppViewModel(Application application) {
        super(application);
    }
}
