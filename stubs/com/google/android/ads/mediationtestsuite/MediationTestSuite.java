// Stand-in for the entry point of AdMob's mediation test suite (not served): it opens the suite's home screen where the app has one, else says the suite is not available.
package com.google.android.ads.mediationtestsuite;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public final class MediationTestSuite {
    private MediationTestSuite() {
    }

    public static void launch(Context context) {
        Intent intent = new Intent().setClassName(context, "com.google.android.ads.mediationtestsuite.activities.HomeActivity");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "The mediation test suite is not available", Toast.LENGTH_SHORT).show();
        }
    }
}
