/*
 * Runnable that leaves the splash screen. Action 0 opens MainActivity, any other action opens
 * IntroActivity, and both then finish the splash activity.
 */
package com.pelteno.recover.deleted.messages;

import android.content.Intent;
import android.util.Log;

public final class SplashNavigator implements Runnable {
    public final int action;
    public final SplashActivity activity;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Both branches add the same flag, and calling finish after startActivity keeps
                // Back from returning to the splash.
                this.activity.startActivity((new Intent(this.activity, MainActivity.class)).addFlags(67108864));
                this.activity.finish();
                break;
            default:
                Log.d(this.activity.logTag, "inside go to intro");
                this.activity.startActivity((new Intent(this.activity, IntroActivity.class)).addFlags(67108864));
                this.activity.finish();
        }

    }

    public SplashNavigator(SplashActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

}
