package app.beacon

import android.content.SharedPreferences

/** The settings store as the help's code casts it; every member is SdkSettings'. */
class BeaconCore(prefs: SharedPreferences) : SdkSettings(prefs)
