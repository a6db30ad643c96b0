// Stand-in for the crash reporter's settings reader (crash reporting is not served): turns the settings JSON into settings.
package com.google.firebase.crashlytics.internal.settings;

import org.json.JSONException;
import org.json.JSONObject;

import writers.ModeWriter;

public interface d_2 {
    a_2 d(ModeWriter clock, JSONObject json) throws JSONException;
}
