package com.zoho.desk.asap;

import android.app.Activity;
import android.content.Intent;

import com.zoho.desk.asap.activities.DeskMainActivity;

/**
 * Opens the portal home, with the modules the configuration turns on.
 */
public class ZDPortalHome {

    public static void show(Activity activity, ZDPHomeConfiguration configuration) {
        Intent intent = new Intent(activity, DeskMainActivity.class);
        if (configuration != null) {
            intent.putExtra("screenSpecificConfig", configuration.toMap());
        }
        activity.startActivity(intent);
    }
}
