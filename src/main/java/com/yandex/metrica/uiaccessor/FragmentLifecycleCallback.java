package com.yandex.metrica.uiaccessor;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import activitylistener.FragmentAttachListener;

/**
 * Tells the listener, with the activity, each time a fragment is attached in it.
 */
public final class FragmentLifecycleCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final FragmentAttachListener listener;
    public final Activity activity;

    public FragmentLifecycleCallback(FragmentAttachListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context) {
        listener.fragmentAttached(activity);
    }
}
